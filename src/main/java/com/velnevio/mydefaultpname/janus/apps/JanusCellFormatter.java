/*
 * Fills an event cell's name, location and date range from a JanusAppData, formatting the start
 * and end from Unix-second strings.
 */
package com.velnevio.mydefaultpname.janus.apps;

import android.view.View;
import android.widget.TextView;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.recycler.ViewBinder;

import java.text.DateFormat;
import java.util.Date;

/**
 * Writes an event cell's name, location and dates.
 */
public class JanusCellFormatter implements ViewBinder {

    @Override
    public void bindView(Object item, View view, int position) {
        JanusAppData app = (JanusAppData) item;
        ((TextView) view.findViewById(R.id.event_name)).setText(app.getName());
        ((TextView) view.findViewById(R.id.event_location)).setText(app.getLocation());
        ((TextView) view.findViewById(R.id.event_dates)).setText(formatDate(app.getStart()) + " - " + formatDate(app.getEnd()));
    }

    /**
     * Seconds are multiplied by 1000 to get Date's milliseconds. For example, "86400" gives
     * 86,400,000 ms, one day after the epoch, shown in the locale's medium style. Text that is not
     * a long, including null, yields "", so missing dates leave just " - " in the cell.
     */
    static String formatDate(String unixSeconds) {
        try {
            return DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(Long.parseLong(unixSeconds) * 1000L));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    @Override
    public void bound(View view) {
    }
}
