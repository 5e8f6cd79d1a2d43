// Stand-in for uk.co.senab.photoview.PhotoViewAttacher (PhotoView, not served): attaches a double-tap zoom to an ImageView; cleanup() detaches it.
package uk.co.senab.photoview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    private static final float ZOOM = 2f;

    private ImageView imageView;
    private final GestureDetector detector;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        this.detector = new GestureDetector(imageView.getContext(), this);
        imageView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        float scale = imageView.getScaleX() > 1f ? 1f : ZOOM;
        imageView.setScaleX(scale);
        imageView.setScaleY(scale);
        return true;
    }

    /** Detaches from the ImageView: removes the touch handling and the zoom. */
    public void cleanup() {
        if (imageView != null) {
            imageView.setOnTouchListener(null);
            imageView.setScaleX(1f);
            imageView.setScaleY(1f);
            imageView = null;
        }
    }
}
