package com.velnevio.mydefaultpname.capture;

import android.content.Intent;
import android.provider.MediaStore;

import com.velnevio.mydefaultpname.base.BaseActivity;

/**
 * Opens the device camera to take a photo (the action bar's camera item).
 */
public class CameraLauncher {

    private final BaseActivity activity;

    public CameraLauncher(BaseActivity activity) {
        this.activity = activity;
    }

    public void launch() {
        // Started without asking for a result, so the photo is not returned to this screen.
        activity.startActivity(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
    }
}
