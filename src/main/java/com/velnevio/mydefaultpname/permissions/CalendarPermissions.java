package com.velnevio.mydefaultpname.permissions;

import android.Manifest;

import com.velnevio.mydefaultpname.EventScribeApplication;

/**
 * Calendar read/write permissions, needed to sync bookmarks to the device calendar.
 */
public final class CalendarPermissions {

    public static final String[] CALENDAR = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};

    private CalendarPermissions() {
    }

    public static boolean isEnabled() {
        // Uses the application instance, so it can be called with no activity at hand. Both
        // permissions must be granted.
        return AppPermissions.hasPermission(EventScribeApplication.getInstance(), CALENDAR);
    }
}
