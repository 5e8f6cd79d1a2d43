package com.velnevio.mydefaultpname.utils;

import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.config.ConfigInfo;

/**
 * Access to an event's gated content (slides, audio, PDFs), and text clean-up for parsed values.
 */
public final class AccessUtils {

    private AccessUtils() {
    }

    /** Gated content needs an account signed in to this event. */
    public static boolean hasAccess(AccountDetails account, ConfigInfo eventConfig) {
        // The config is only tested for null. An account whose id is empty counts as signed out.
        return account != null && eventConfig != null && StringUtils.isNotEmpty(account.getAccountID());
    }

    /** Trims white space; null stays null. */
    public static String trim(String s) {
        return s == null ? null : s.trim();
    }
}
