package com.velnevio.mydefaultpname.reporting;

import android.util.Log;

/**
 * Writes analytics lines to the log.
 */
public final class AnalyticsLogger {

    private static final String TAG = "Analytics";

    private AnalyticsLogger() {
    }

    /**
     * Logged at info level under tag "Analytics"; this method does nothing else.
     */
    public static void log(String message) {
        Log.i(TAG, message);
    }
}
