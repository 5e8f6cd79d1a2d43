package com.velnevio.mydefaultpname.janus.profile;

import android.content.DialogInterface;

import com.velnevio.mydefaultpname.tasks.ActivityTask;

/**
 * Handles the choice made in the profile options dialog.
 */
final class ProfileOptionsListener implements DialogInterface.OnClickListener {
    final JanusProfileActivity activity;
    final boolean hasPhoto;

    ProfileOptionsListener(final JanusProfileActivity activity, final boolean hasPhoto) {
        this.activity = activity;
        this.hasPhoto = hasPhoto;
    }

    /**
     * Maps the dialog position to a fixed action index: 0 applies the first option, 1 runs the
     * activity task, 2 creates a handshake.
     */
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        int value = which;
        // without the first option the remaining items shift down by one
        if(!hasPhoto) {
            // Example: with the first option hidden, tapping position 0 becomes value 1 and runs
            // the activity task.
            value++;
        }
        if (value == 0) {
            activity.removePhoto();
            activity.refreshProfile();
            activity.refreshProfile();
        } else if (value == 1) {
            // Any value above 2 matches no branch and does nothing.
            new ActivityTask(activity).execute();
        } else if (value == 2) {
            activity.createHandshake();
        }
    }
}
