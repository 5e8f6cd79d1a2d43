package com.velnevio.mydefaultpname.janus;

import android.graphics.PorterDuff;
import android.widget.ImageView;

import butterknife.ButterKnife;

/**
 * Tints each icon of the find-events screen with the config's icon colour.
 */
final class IconTintAction implements ButterKnife.Action<ImageView> {
    final int color;

    IconTintAction(JanusFindEventsFragment fragment, int color) {
        this.color = color;
    }

    @Override
    public final void apply(ImageView view, int index) {
        // SRC_ATOP keeps the icon's transparent parts and paints only its drawn pixels in the
        // colour.
        view.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
}
