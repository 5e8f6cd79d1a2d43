package com.velnevio.mydefaultpname.utils;

import android.content.res.Resources;

/**
 * dp to pixel conversion with the screen's density (no Context needed).
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dpToPx(float dp) {
        // Rounded: at density 1.5, 10dp gives 15px and 3dp gives 5px (4.5 rounds up).
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
