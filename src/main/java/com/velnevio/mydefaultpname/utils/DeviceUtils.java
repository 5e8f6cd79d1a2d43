/*
 * Asks the package manager through the application instance whether the device has any camera,
 * front or external, so callers pass no Context.
 */
package com.velnevio.mydefaultpname.utils;

import android.content.pm.PackageManager;

import com.velnevio.mydefaultpname.EventScribeApplication;

/**
 * Device feature tests.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static boolean hasCamera() {
        return EventScribeApplication.getInstance().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }
}
