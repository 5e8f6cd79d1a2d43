package com.velnevio.mydefaultpname.images.callbacks;

import com.velnevio.mydefaultpname.images.ImageLoadListener;

/**
 * The default load callback: it takes every outcome of a load without acting on it.
 */
public class ImageLoadCallback implements ImageLoadListener {
}
