package com.velnevio.mydefaultpname.listable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.velnevio.mydefaultpname.images.ImageLoader;
import com.velnevio.mydefaultpname.images.ImageOptions;

import java.util.List;

/**
 * List adapter that inflates one row layout per item and lets the row factory fill it.
 */
public class ESListableAdapter<T> extends ArrayAdapter<T> {

    /**
     * Fills an inflated row with one item; position is the item's place in the list.
     */
    public interface RowFactory<T> {
        /**
         * Rows are reused, so this must set every view it touches, not only the ones with values.
         */
        void bindRow(View row, T item, int position, ImageLoader imageLoader, ImageOptions options);
    }

    private final int rowLayoutResId;
    private final RowFactory<T> factory;
    private final ImageLoader imageLoader;
    private final ImageOptions options;
    private final LayoutInflater inflater;

    public ESListableAdapter(Context context, int rowLayoutResId, List<T> items, RowFactory<T> factory,
                             ImageLoader imageLoader, ImageOptions options) {
        super(context, rowLayoutResId, items);
        this.rowLayoutResId = rowLayoutResId;
        this.factory = factory;
        this.imageLoader = imageLoader;
        this.options = options;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when given; inflating with the parent and false takes its
        // layout params without attaching, since the list adds the row itself.
        View row = convertView != null ? convertView : inflater.inflate(rowLayoutResId, parent, false);
        factory.bindRow(row, getItem(position), position, imageLoader, options);
        return row;
    }
}
