package com.velnevio.mydefaultpname.qrcodes;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.tasks.TaskManager;
import com.velnevio.mydefaultpname.tasks.TaskSearchActivity;

/**
 * Picks the handler for a scanned code: web links open in the app, task codes open the task list
 * with the event's task of that code tapped (when one is found), anything else is shown as unknown.
 */
public final class ScanHandlers {

    private ScanHandlers() {
    }

    /**
     * Prefix checks are case-sensitive, and a null url gets the unknown-code handler.
     */
    public static ScanHandler forUrl(String url) {
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            // Each returned handler acts on the url given to handle, not on the one passed here.
            return new ScanHandler() {
                @Override
                public void handle(Context context, String url, Conference conference) {
                    Navigator.openInApp(context, url);
                }
            };
        }
        if (url != null && url.startsWith("task")) {
            return new ScanHandler() {
                @Override
                public void handle(Context context, String url, Conference conference) {
                    Intent intent = new Intent(context, TaskSearchActivity.class);
                    // Needed when context is not an Activity, where startActivity would otherwise
                    // throw.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The code is the text after the first "=", trimmed: "task=42 " gives "42".
                    // With no "=", the whole url is used.
                    intent.putExtra("taskExtra", new TaskManager(context).findTask(
                            url.substring(url.indexOf("=") + 1).trim(), conference.getAppEventId()));
                    context.startActivity(intent);
                }
            };
        }
        return new ScanHandler() {
            @Override
            public void handle(Context context, String url, Conference conference) {
                Toast.makeText(context, context.getString(R.string.unknown_qr_code, url), Toast.LENGTH_LONG).show();
            }
        };
    }
}
