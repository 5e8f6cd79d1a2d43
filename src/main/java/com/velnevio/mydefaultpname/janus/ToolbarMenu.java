/*
 * Holds a title, a menu resource and two colours, and applies them to a toolbar and its menu in
 * one setUp call.
 */
package com.velnevio.mydefaultpname.janus;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;

/**
 * Fills a toolbar: inflates the menu, sets the title and paints the bar and its icons.
 */
public class ToolbarMenu {

    private final String title;
    private final int menuResId;
    private final int foregroundColor;
    private final int backgroundColor;

    public ToolbarMenu(String title, int menuResId, int foregroundColor, int backgroundColor) {
        this.title = title;
        this.menuResId = menuResId;
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
    }

    public void setUp(Toolbar toolbar, Menu menu, MenuInflater inflater) {
        // Inflating comes first so the loop below can reach the new items' icons; items already in
        // the menu are tinted too.
        inflater.inflate(menuResId, menu);
        toolbar.setTitle(title);
        toolbar.setTitleTextColor(foregroundColor);
        toolbar.setBackgroundColor(backgroundColor);
        for (int i = 0; i < menu.size(); i++) {
            Drawable icon = menu.getItem(i).getIcon();
            if (icon != null) {
                // mutate gives this icon its own state, so the filter does not change other places
                // that draw the same drawable. SRC_ATOP keeps the icon's shape and paints it in
                // the foreground colour; items without an icon are skipped.
                icon.mutate().setColorFilter(foregroundColor, PorterDuff.Mode.SRC_ATOP);
            }
        }
    }
}
