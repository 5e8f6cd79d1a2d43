/*
 * Shows a message as a short-duration toast in the given context, building and displaying it in
 * one call.
 */
package com.velnevio.mydefaultpname.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
