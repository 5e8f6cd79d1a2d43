package com.velnevio.mydefaultpname.utils;

/**
 * Null-safe string tests. Flags are text: "1" or "true" is on.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Null and zero-length text both count as empty; whitespace-only text does not.
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /**
     * Only exactly "1", or "true" in any case, is on; null, " 1" and "yes" are off.
     */
    public static boolean isTrue(String s) {
        return "1".equals(s) || "true".equalsIgnoreCase(s);
    }

    /** Not on: "0", "false", empty or missing. */
    public static boolean isFalse(String s) {
        return !isTrue(s);
    }
}
