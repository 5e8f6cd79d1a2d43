package com.velnevio.mydefaultpname.capture;

import android.content.Intent;

import com.velnevio.mydefaultpname.base.BaseActivity;
import com.velnevio.mydefaultpname.qrcodes.SimpleScannerActivity;

/**
 * Opens the QR scanner; the scanned code arrives as a QrScanEvent.
 */
public class QrScanLauncher {

    private final BaseActivity activity;

    public QrScanLauncher(BaseActivity activity) {
        this.activity = activity;
    }

    public void launch() {
        activity.startActivity(new Intent(activity, SimpleScannerActivity.class));
    }
}
