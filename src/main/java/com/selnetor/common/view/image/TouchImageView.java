/*
 * Feeds every touch to a GestureDetector with a do-nothing base listener, so only the
 * OnDoubleTapListener set later hears of taps and double taps.
 */
package com.selnetor.common.view.image;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * A full-screen picture view that reports taps and double taps to its OnDoubleTapListener.
 */
public class TouchImageView extends ImageView {
    private final GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener());
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        gestureDetector.setOnDoubleTapListener(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Claiming every event, including ACTION_DOWN, keeps the whole gesture arriving for the
        // detector.
        return true;
    }
}
