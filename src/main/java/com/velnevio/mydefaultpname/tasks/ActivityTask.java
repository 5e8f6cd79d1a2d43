package com.velnevio.mydefaultpname.tasks;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.conference.Conference;

/**
 * Opens the user's activity (the current event's task list) once the current event is read; with
 * no event loaded it says so.
 */
public class ActivityTask extends AsyncTask<Void, Void, Conference> {

    private final Activity activity;

    public ActivityTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected Conference doInBackground(Void... params) {
        // Read off the main thread; onPostExecute then runs on the UI thread, where toasts and
        // activity starts belong.
        return Conference.getCurrent();
    }

    @Override
    protected void onPostExecute(Conference conference) {
        // Null means no event is loaded.
        if (conference == null) {
            Toast.makeText(activity, activity.getString(R.string.no_event_loaded), Toast.LENGTH_SHORT).show();
        } else {
            activity.startActivity(new Intent(activity, TaskSearchActivity.class));
        }
    }
}
