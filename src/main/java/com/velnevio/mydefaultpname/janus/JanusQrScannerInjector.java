package com.velnevio.mydefaultpname.janus;

import com.velnevio.mydefaultpname.janus.apps.JanusAppDataDao;

/**
 * Sets the injected event-list DAO of the QR scanner screen.
 */
public final class JanusQrScannerInjector {

    private JanusQrScannerInjector() {
    }

    public static void inject(JanusQrScannerActivity activity, JanusAppDataDao dao) {
        // Sets the field directly; this must run before any scan result is handled.
        activity.appDataDao = dao;
    }
}
