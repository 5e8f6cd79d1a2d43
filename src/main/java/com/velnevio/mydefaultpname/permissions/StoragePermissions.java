package com.velnevio.mydefaultpname.permissions;

import android.Manifest;

/**
 * The permissions needed to write to shared storage.
 */
public final class StoragePermissions {

    /**
     * An array, so it can be passed straight to the varargs permission check.
     */
    public static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private StoragePermissions() {
    }
}
