/*
 * Checks runtime permissions through ContextCompat against PackageManager.PERMISSION_GRANTED.
 */
package com.velnevio.mydefaultpname.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permission checks.
 */
public final class AppPermissions {

    private AppPermissions() {
    }

    /** True when every one of the permissions is granted. */
    public static boolean hasPermission(Context context, String... permissions) {
        // Returns false at the first permission not granted. When no permissions are passed, the
        // loop never runs and the result is true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
