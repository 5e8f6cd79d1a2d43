/*
 * Recolours an ImageView's drawable with SRC_IN, so the colour fills only the icon's opaque pixels
 * and keeps its shape.
 */
package com.velnevio.mydefaultpname.utils;

import android.graphics.PorterDuff;
import android.widget.ImageView;

/**
 * Tints icons.
 */
public final class ViewTinter {

    private ViewTinter() {
    }

    public static void tint(ImageView view, int color) {
        view.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
