// Stand-in for com.crashlytics.android.Crashlytics (crash reporting service, not served): log and logException write to android.util.Log.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    private static final String TAG = "Crashlytics";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    /**
     * Only logs to logcat; Crashlytics would record a report.
     */
    public static void logException(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }
}
