package com.velnevio.mydefaultpname.capture;

import android.content.Intent;

import com.velnevio.mydefaultpname.base.BaseActivity;
import com.velnevio.mydefaultpname.qrcodes.QrScanEvent;
import com.velnevio.mydefaultpname.qrcodes.ScanHandlers;
import com.velnevio.mydefaultpname.qrcodes.SimpleScannerActivity;

/**
 * Opens the QR scanner; the scanned code arrives as a QrScanEvent, which only the screen that opened
 * the scanner handles.
 */
public class QrScanLauncher {

    /** The screen whose QR item opened the scanner last, until it handles the scan. */
    private static BaseActivity waiting;

    private final BaseActivity activity;

    public QrScanLauncher(BaseActivity activity) {
        this.activity = activity;
    }

    public void launch() {
        // Only the latest screen waits. Opening the scanner from another screen replaces it.
        waiting = activity;
        activity.startActivity(new Intent(activity, SimpleScannerActivity.class));
    }

    /** Runs the handler the scanned code's URL names, when this screen opened the scanner. */
    public static void handle(BaseActivity activity, QrScanEvent event) {
        // Compared by identity, so only the waiting screen acts. Clearing it makes any later
        // delivery of the same scan do nothing.
        if (activity == waiting) {
            waiting = null;
            ScanHandlers.forUrl(event.getCode()).handle(activity, event.getCode(), activity.getConference());
        }
    }
}
