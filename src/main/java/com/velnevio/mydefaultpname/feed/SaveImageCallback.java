/*
 * Saves the feed photo that is currently shown to public storage. The source is the file held by
 * the activity's shareable; when there is none, the user is told the photo is not loaded and
 * nothing is written.
 */
package com.velnevio.mydefaultpname.feed;

import android.media.MediaScannerConnection;
import android.os.Environment;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.interfaces.Callback;
import com.velnevio.mydefaultpname.utils.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * Runs once storage permission is granted: copies the cached feed photo into the device's
 * Pictures folder, makes it known to the gallery and tells the user.
 */
class SaveImageCallback implements Callback {

    private final FeedImageActivity activity;

    SaveImageCallback(FeedImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        File source = activity.shareable.getShareFile();
        if (source == null) {
            activity.showMessage(activity.getString(R.string.feed_image_not_loaded));
            return;
        }
        // The copy takes the cached file's name plus .jpg, so saving the same photo twice targets
        // the same file.
        File target = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                source.getName() + ".jpg");
        try {
            FileUtils.prepareFile(target);
            FileUtils.copyFile(source, target);
            // Without the scan, the new file would not show in gallery apps until the next media
            // scan.
            MediaScannerConnection.scanFile(activity, new String[] {target.getAbsolutePath()}, null, null);
            activity.showMessage(activity.getString(R.string.feed_image_saved));
        } catch (IOException e) {
            activity.showMessage(activity.getString(R.string.feed_image_not_saved));
        }
    }
}
