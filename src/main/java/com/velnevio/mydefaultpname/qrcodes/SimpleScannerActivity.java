package com.velnevio.mydefaultpname.qrcodes;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.velnevio.HCEAConnect2018.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Scans a QR code through the device's barcode scanner app (the ZXing SCAN intent, QR mode, with
 * the optional "titleExtra" as prompt). The code is posted as a QrScanEvent and returned to the
 * caller as the "SCAN_RESULT" extra.
 */
public class SimpleScannerActivity extends Activity {

    static final String SCAN_ACTION = "com.google.zxing.client.android.SCAN";
    static final String SCAN_RESULT = "SCAN_RESULT";
    static final int SCAN_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scans only on first creation. After recreation the pending result still arrives, so
        // launching again would open a second scanner.
        if (savedInstanceState == null) {
            Intent scan = new Intent(SCAN_ACTION);
            scan.putExtra("SCAN_MODE", "QR_CODE_MODE");
            if (getIntent().getStringExtra("titleExtra") != null) {
                scan.putExtra("PROMPT_MESSAGE", getIntent().getStringExtra("titleExtra"));
            }
            try {
                startActivityForResult(scan, SCAN_REQUEST);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, R.string.scanner_app_required, Toast.LENGTH_LONG).show();
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Anything but an OK answer to this request counts as a cancel, including a missing data
        // intent.
        if (requestCode == SCAN_REQUEST && resultCode == RESULT_OK && data != null) {
            String code = data.getStringExtra(SCAN_RESULT);
            Intent result = new Intent();
            result.putExtra(SCAN_RESULT, code);
            setResult(RESULT_OK, result);
            // Posted after the result is set; code may be null if the scanner sent no text.
            EventBus.getDefault().post(new QrScanEvent(code));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
