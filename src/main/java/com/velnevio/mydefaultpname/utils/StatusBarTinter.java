/*
 * Sets the window's status bar colour and picks dark or light status icons from the foreground
 * colour's brightness.
 */
package com.velnevio.mydefaultpname.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colours the status bar with the navigation colours.
 */
public final class StatusBarTinter {

    private StatusBarTinter() {
    }

    /** Background colour for the bar; a dark foreground gets dark status icons. */
    public static void tint(Activity activity, int foregroundColor, int backgroundColor) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(backgroundColor);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Weighted brightness 299R+587G+114B ranges from 0 for black to 255000 for white; below
        // 128000, about half, counts as dark.
        boolean darkIcons = Color.red(foregroundColor) * 299 + Color.green(foregroundColor) * 587
                + Color.blue(foregroundColor) * 114 < 128000;
        // Other visibility flags are kept; only the light status bar bit is set or cleared.
        decor.setSystemUiVisibility(darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
