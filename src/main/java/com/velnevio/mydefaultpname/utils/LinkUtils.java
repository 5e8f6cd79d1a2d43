package com.velnevio.mydefaultpname.utils;

import com.velnevio.mydefaultpname.config.EventInfo;

/**
 * The parts of an event's URL-based feed link.
 */
public final class LinkUtils {

    private LinkUtils() {
    }

    /** The event's feed id; the event id when none is set. */
    public static String getFeedId(EventInfo info) {
        // An empty or missing feed id falls back to the event id.
        return StringUtils.isNotEmpty(info.getFeedId()) ? info.getFeedId() : info.getAppEventID();
    }

    public static String getFeedBaseUrl(EventInfo info) {
        return info.getFeedBaseUrl();
    }
}
