/*
 * Fills the feed_row layout for each item. It reuses the recycled row when the list offers one and
 * loads the photo through the injected image loader.
 */
package com.velnevio.mydefaultpname.feed.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.feed.FeedData;
import com.velnevio.mydefaultpname.images.ImageLoader;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.util.List;

/**
 * Feed rows: author, date, text and the photo when there is one.
 */
class FeedListAdapter extends ArrayAdapter<FeedData> {

    private final ImageLoader imageLoader;

    FeedListAdapter(Context context, List<FeedData> items, ImageLoader imageLoader) {
        super(context, R.layout.feed_row, items);
        this.imageLoader = imageLoader;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The child views are looked up on every call; no view holder is kept.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.feed_row, parent, false);
        FeedData feed = getItem(position);
        ((TextView) row.findViewById(R.id.feed_name)).setText(feed.getName());
        ((TextView) row.findViewById(R.id.feed_date)).setText(feed.getDate());
        ((TextView) row.findViewById(R.id.feed_text)).setText(feed.getCommentText());
        ImageView photo = (ImageView) row.findViewById(R.id.feed_photo);
        // Visibility is set in both branches because a recycled row may come from an item with a
        // photo. Without the GONE branch, a text-only item would show the previous item's picture.
        if (StringUtils.isNotEmpty(feed.getPhoto())) {
            photo.setVisibility(View.VISIBLE);
            imageLoader.displayImage(photo, feed.getPhoto());
        } else {
            photo.setVisibility(View.GONE);
        }
        return row;
    }
}
