/*
 * Applies the two colours to a bar: colorize sets the background on the bar itself, then paint
 * walks its children recursively, colouring text views and tinting image views.
 */
package com.velnevio.mydefaultpname.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Paints a bar in the navigation colours: background on the bar, foreground on every text and
 * icon inside it.
 */
public class NavigationColorizer {

    private final int foregroundColor;
    private final int backgroundColor;

    public NavigationColorizer(int foregroundColor, int backgroundColor) {
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
    }

    public void colorize(ViewGroup bar) {
        bar.setBackgroundColor(backgroundColor);
        paint(bar);
    }

    private void paint(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Checks run in order, so a TextView subclass is coloured as text, and a group is
            // descended into only when it is neither text nor image.
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(foregroundColor);
            } else if (child instanceof ImageView) {
                ViewTinter.tint((ImageView) child, foregroundColor);
            } else if (child instanceof ViewGroup) {
                // Nested groups keep their own background; only their text and images are painted.
                paint((ViewGroup) child);
            }
        }
    }
}
