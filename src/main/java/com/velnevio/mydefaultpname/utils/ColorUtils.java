package com.velnevio.mydefaultpname.utils;

import android.graphics.Color;

/**
 * Colour parsing.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    /** Parses "#RRGGBB" (the "#" may be left out); a missing or bad value gives the fallback. */
    public static int parseColor(String hex, String fallbackHex) {
        if (StringUtils.isNotEmpty(hex)) {
            try {
                // "00FF00" becomes "#00FF00". A name such as "red" becomes "#red", which throws
                // and falls back.
                return Color.parseColor(hex.startsWith("#") ? hex : "#" + hex);
            } catch (IllegalArgumentException e) {
                // bad value: the fallback below
            }
        }
        // The fallback is not guarded: a bad fallback throws IllegalArgumentException.
        return Color.parseColor(fallbackHex);
    }
}
