/*
 * Shows an event cell's logo by passing the item's logo and the options given at construction to
 * the image loader. The search fragment supplies its own loader and options when it builds the
 * adapter.
 */
package com.velnevio.mydefaultpname.janus.apps;

import android.view.View;
import android.widget.ImageView;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.images.ImageOptions;
import com.velnevio.mydefaultpname.images.loader.ImageLoaderImpl;
import com.velnevio.mydefaultpname.recycler.ViewBinder;

/**
 * Loads an event cell's logo.
 */
public class JanusCellRenderer implements ViewBinder {

    private final ImageLoaderImpl imageLoader;
    private final ImageOptions options;

    public JanusCellRenderer(ImageLoaderImpl imageLoader, ImageOptions options) {
        this.imageLoader = imageLoader;
        this.options = options;
    }

    @Override
    public void bindView(Object item, View view, int position) {
        // The item must be a JanusAppData and the cell layout must contain an event_logo
        // ImageView.
        imageLoader.displayImage((ImageView) view.findViewById(R.id.event_logo), ((JanusAppData) item).getLogo(), options);
    }

    @Override
    public void bound(View view) {
    }
}
