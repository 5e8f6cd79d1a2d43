package com.velnevio.mydefaultpname.images;

import android.widget.ImageView;

/**
 * Loads an image (http, file or drawable:// uri) into a view in the background.
 */
public interface ImageLoader {

    void displayImage(ImageView view, String uri);

    void displayImage(ImageView view, String uri, ImageOptions options);

    void displayImage(ImageView view, String uri, ImageLoadListener listener);

    /**
     * A null listener means no callbacks at all for this load.
     */
    void displayImage(ImageView view, String uri, ImageOptions options, ImageLoadListener listener);
}
