package com.velnevio.mydefaultpname.images;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * The image loader's disk cache, by image url: look up, store, decode and delete the cached file.
 */
public final class ImageFiles {

    private ImageFiles() {
    }

    /** The cache's file of the url; it exists only when the url is cached. */
    public static File getFile(String url) {
        return ImageLoader.getInstance().getDiskCache().get(url);
    }

    /** The cached file of the url, or null when it is not cached. */
    public static File getCachedFile(String url) {
        return DiskCacheUtils.findInCache(url, ImageLoader.getInstance().getDiskCache());
    }

    /** Stores a downloaded image as the cached file of the url. */
    public static void save(String url, InputStream in) throws IOException {
        // The disk cache reports failure only by returning false. Turning that into an IOException
        // means callers cannot miss it.
        if (!ImageLoader.getInstance().getDiskCache().save(url, in, null)) {
            throw new IOException("Could not cache " + url);
        }
    }

    /** Decodes the cached file of the url; null when it is not cached. */
    public static Bitmap loadBitmap(String url, ImageOptions options) {
        File file = getCachedFile(url);
        if (file == null) {
            return null;
        }
        return ImageLoader.getInstance().loadImageSync("file://" + file.getAbsolutePath(), options.getDisplayOptions());
    }

    /**
     * Both caches are cleared, so the next load of this url fetches it again instead of showing
     * the copy held in memory.
     */
    public static void delete(String url) {
        DiskCacheUtils.removeFromCache(url, ImageLoader.getInstance().getDiskCache());
        MemoryCacheUtils.removeFromCache(url, ImageLoader.getInstance().getMemoryCache());
    }
}
