package com.velnevio.mydefaultpname.janus;

import android.content.Intent;
import android.os.Bundle;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.database.QueryParams;
import com.velnevio.mydefaultpname.janus.apps.JanusAppData;
import com.velnevio.mydefaultpname.janus.apps.JanusAppDataDao;
import com.velnevio.mydefaultpname.qrcodes.SimpleScannerActivity;
import com.velnevio.mydefaultpname.utils.ToastUtils;

import javax.inject.Inject;

/**
 * Scans an event's QR code (its unlock code), looks the event up in the stored list and starts
 * loading it; an empty or unknown code is reported as the unlock popup does.
 */
public class JanusQrScannerActivity extends com.velnevio.mydefaultpname.base.DagBaseActivity {

    static final int SCAN_REQUEST = 1;

    @Inject
    JanusAppDataDao appDataDao;

    @Override
    protected int getLayoutId() {
        return R.layout.janus_qr_scanner;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on the first creation; after a recreate the result still arrives through
        // onActivityResult, so no second scan starts.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(this, SimpleScannerActivity.class), SCAN_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SCAN_REQUEST && resultCode == RESULT_OK && data != null) {
            // SCAN_RESULT is the extra in which the scanner returns the code.
            handleScan(data.getStringExtra("SCAN_RESULT"));
        }
        // Finishes in every case, including cancel and an unknown code, after any toast has been
        // shown.
        finish();
    }

    void handleScan(String code) {
        // A result with no code is ignored without a message.
        if (code == null) {
            return;
        }
        String trimmed = code.trim();
        if (trimmed.isEmpty()) {
            ToastUtils.show(this, getString(R.string.no_event_code_entered));
            return;
        }
        // Codes are stored lower-case, so the trimmed code is lowered to match: " AB12 " looks up
        // "ab12".
        JanusAppData app = appDataDao.queryForFirst(new QueryParams().add("unlockCode", trimmed.toLowerCase()));
        if (app == null) {
            ToastUtils.show(this, getString(R.string.invalid_unlock_code, trimmed));
            return;
        }
        // the launcher, opened anew for the event, starts its load and shows the loading dialog
        startActivity(JanusLoadActivity.createIntentForEvent(this, app.getEventId())
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
