package com.velnevio.mydefaultpname.qrcodes;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;

/**
 * Runs the action of a scanned code.
 */
public interface ScanHandler {

    /**
     * url is the scanned text; conference supplies the event for lookups.
     */
    void handle(Context context, String url, Conference conference);
}
