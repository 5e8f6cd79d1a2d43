package com.velnevio.mydefaultpname.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

/**
 * Activity and screen state tests.
 */
public final class ActivityStateUtils {

    private ActivityStateUtils() {
    }

    /** True when there is no activity or it is finishing. */
    public static boolean isFinishing(Activity activity) {
        // A null activity counts as finishing, so callers can skip UI work with one test.
        return activity == null || activity.isFinishing();
    }

    /** True when there is no activity or it has been destroyed. */
    public static boolean isDestroyed(Activity activity) {
        // A null activity counts as destroyed. Activity.isDestroyed needs API 17.
        return activity == null || activity.isDestroyed();
    }

    public static boolean isLandscape(Context context) {
        // Portrait and undefined orientations both give false.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
