package com.velnevio.mydefaultpname.listeners;

import android.view.MotionEvent;
import android.view.View;

/**
 * Press feedback for text buttons: the view dims while pressed. The touch is not consumed, so the
 * click still reaches the click listener.
 */
public class ButtonTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.setAlpha(0.5f);
                break;
            // Cancel also restores the view, for example when a scroll takes the gesture;
            // otherwise it would stay dimmed.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.setAlpha(1f);
                break;
            default:
                break;
        }
        return false;
    }
}
