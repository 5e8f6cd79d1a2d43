// Stand-in for uk.co.senab.photoview.PhotoViewAttacher (PhotoView, not served): attaches to an ImageView; cleanup() detaches it.
package uk.co.senab.photoview;

import android.widget.ImageView;

public class PhotoViewAttacher {

    private ImageView imageView;

    /**
     * No zoom handling, unlike PhotoView.
     */
    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
    }

    /** Detaches from the ImageView. */
    public void cleanup() {
        imageView = null;
    }
}
