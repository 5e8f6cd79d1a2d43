package com.velnevio.mydefaultpname.utils.views;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

/**
 * View colouring and sizing helpers.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Tints the view's background drawable (keeping its shape); a view without one gets the colour. */
    public static void tintBackground(View view, int color) {
        Drawable background = view.getBackground();
        if (background == null) {
            view.setBackgroundColor(color);
        } else {
            // mutate() keeps the filter off other views that share this drawable's state.
            background.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            // Invalidated so that the new filter is drawn.
            view.invalidate();
        }
    }

    /** Collapses the view to 0x0 while it stays in the layout. */
    public static void setZeroSize(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            // A view without params, for example one not yet added to a parent, gets plain
            // ViewGroup params here.
            params = new ViewGroup.LayoutParams(0, 0);
        }
        params.width = 0;
        params.height = 0;
        view.setLayoutParams(params);
    }
}
