/*
 * Shows the consent layout, and only the accept button gets a listener.
 */
package com.velnevio.mydefaultpname.gdpr;

import android.os.Bundle;
import android.view.View;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.base.DagBaseActivity;
import com.velnevio.mydefaultpname.utils.PrefUtils;

/**
 * The data-protection consent screen: accepting records the time of consent and closes it.
 */
public class GdprActivity extends DagBaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.gdpr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.gdpr_accept).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The stored value is epoch milliseconds at the moment of acceptance, and the screen
        // closes right after the put call.
        PrefUtils.putLong("gdprAcceptedTime", System.currentTimeMillis());
        finish();
    }
}
