/*
 * Submit handler for a task question in TaskDisplayActivity. With an answer chosen, it debounces
 * taps, detaches itself from the view, then checks and saves the answer once. With none chosen, it
 * shows a toast with label 16.
 */
package com.velnevio.mydefaultpname.tasks;

import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

final class TaskDisplayClickListener implements View.OnClickListener {

        final TaskDisplayActivity activity;
        final TextView view;

        TaskDisplayClickListener(TaskDisplayActivity activity, TextView view) {
            this.activity = activity;
            this.view = view;
        }

        @Override
        public final void onClick(View v) {

            // NO_ID means no radio button in the answer group is checked.
            if(activity.answerGroup.getCheckedRadioButtonId() != View.NO_ID) {
                // Ignore repeated clicks within one second
                if ((SystemClock.elapsedRealtime() - activity.lastClickTime < 1000)) {
                    return;
                }    

                activity.lastClickTime = SystemClock.elapsedRealtime();
                // Unhooked so that later taps on this view do nothing; a listener must be set
                // again before another answer can be submitted.
                view.setOnClickListener(null);

                if (!activity.answered) {
                    activity.checkAnswer();
                    activity.saveAnswer();
                }
            } else {
                // RADIO BUTTON HAS NOT BEEN SELECTED
                Toast.makeText(activity, activity.taskText.getLabel(16), Toast.LENGTH_LONG).show();
            }

        }

}
