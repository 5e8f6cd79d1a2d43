package com.velnevio.mydefaultpname.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.CalendarContract;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.account.Settings;
import com.velnevio.mydefaultpname.presentations.Presentation;

import java.util.TimeZone;

/**
 * Puts bookmarked presentations into the device calendar chosen in the settings
 * (calendarFavsOption is that calendar's id) and takes them out again.
 */
public final class CalendarSyncUtils {

    private CalendarSyncUtils() {
    }

    /** Adds the presentation as a calendar event and keeps the new event's id on it. */
    public static void sync(Presentation p, AccountDetails account, Settings settings, String eventName) {
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, (long) settings.getCalendarFavsOption());
        values.put(CalendarContract.Events.TITLE, p.getTitle());
        values.put(CalendarContract.Events.DESCRIPTION, eventName);
        values.put(CalendarContract.Events.EVENT_LOCATION, p.getRoom());
        try {
            // Server times are in seconds and the calendar wants ms: 1500000000 becomes
            // 1500000000000. Both times are parsed before the insert, so a bad value inserts
            // nothing and leaves the stored id unchanged.
            values.put(CalendarContract.Events.DTSTART, Long.parseLong(p.getStartUNIX()) * 1000L);
            values.put(CalendarContract.Events.DTEND, Long.parseLong(p.getEndUnix()) * 1000L);
        } catch (NumberFormatException e) {
            // a time that is not a number ("TBD") has no calendar entry
            return;
        }
        // The calendar provider requires a time zone for a non-recurring event.
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri uri = resolver().insert(CalendarContract.Events.CONTENT_URI, values);
        // A null URI means nothing was inserted, and the stored id is left as it was.
        if (uri != null) {
            // Kept so unsync can delete exactly this event.
            p.setEventCalendarID(String.valueOf(ContentUris.parseId(uri)));
        }
    }

    /** Deletes the presentation's calendar event. */
    public static void unsync(Presentation p, AccountDetails account, String eventName) {
        // Needs the id stored by sync. A null or non-numeric id throws NumberFormatException.
        long id = Long.parseLong(p.getEventCalendarId());
        resolver().delete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id), null, null);
    }

    private static ContentResolver resolver() {
        return EventScribeApplication.getInstance().getContentResolver();
    }
}
