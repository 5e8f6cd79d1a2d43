/*
 * Loads the URL passed as an intent extra into an in-app WebView with JavaScript enabled.
 * createIntent stores the URL under the URL key. onCreate reads it back to load the page, and
 * setupActionBar reads it again to hand it to WebViewActionBar.
 */
package com.velnevio.mydefaultpname.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.actionbar.factory.WebViewActionBar;
import com.velnevio.mydefaultpname.base.BaseActivity;

/**
 * Shows a web page inside the app; its bar can open the page in the browser.
 */
public class WebViewActivity extends BaseActivity {

    /**
     * The extra key shared by createIntent, onCreate and setupActionBar.
     */
    static final String URL = "urlExtra";

    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(URL, url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = (WebView) findViewById(R.id.web_view);
        // With a WebViewClient set, link taps load inside this WebView instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra(URL));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_view_activity;
    }

    @Override
    protected void setupActionBar() {
        actionBar = new WebViewActionBar(getConference(), getIntent().getStringExtra(URL));
    }
}
