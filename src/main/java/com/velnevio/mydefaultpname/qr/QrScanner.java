package com.velnevio.mydefaultpname.qr;

import android.app.Activity;
import android.content.Intent;

import com.velnevio.mydefaultpname.janus.JanusQrScannerActivity;

/**
 * Opens the launcher's QR scanner, which loads the scanned event.
 */
public class QrScanner {

    private final Activity activity;

    public QrScanner(Activity activity) {
        this.activity = activity;
    }

    /**
     * Started without a result request, so nothing comes back here; the scanner activity acts on
     * the code itself.
     */
    public void start() {
        activity.startActivity(new Intent(activity, JanusQrScannerActivity.class));
    }
}
