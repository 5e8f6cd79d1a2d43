package com.velnevio.mydefaultpname.images;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.velnevio.HCEAConnect2018.R;

/**
 * How an image is cached, scaled and shown; wraps the image loader's display options.
 */
public final class ImageOptions {

    private final DisplayImageOptions displayOptions;

    private ImageOptions(DisplayImageOptions displayOptions) {
        this.displayOptions = displayOptions;
    }

    public DisplayImageOptions getDisplayOptions() {
        return displayOptions;
    }

    public static class Builder {
        /**
         * Every setter writes into this one builder, so a later call to the same setting overrides
         * an earlier one, including the settings withDefaults applies.
         */
        private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

        public Builder cacheInMemory(boolean cache) {
            builder.cacheInMemory(cache);
            return this;
        }

        public Builder cacheOnDisk(boolean cache) {
            builder.cacheOnDisk(cache);
            return this;
        }

        public Builder imageScaleType(ImageScaleType scaleType) {
            builder.imageScaleType(scaleType);
            return this;
        }

        /**
         * The app's display defaults: the view is cleared before a load, photos keep their EXIF
         * orientation, and a missing or failed image shows the plain placeholder.
         */
        public Builder withDefaults() {
            // RGB_565 has no alpha channel and takes 2 bytes per pixel instead of the 4 of
            // ARGB_8888, which halves bitmap memory.
            builder.resetViewBeforeLoading(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
                    .showImageForEmptyUri(R.drawable.menu_item_default).showImageOnFail(R.drawable.menu_item_default);
            return this;
        }

        /**
         * Each call wraps a new DisplayImageOptions built from the settings made so far.
         */
        public ImageOptions build() {
            return new ImageOptions(builder.build());
        }
    }
}
