/*
 * Shows a message bar at the top of the window's content frame. make finds that frame from any
 * view in the window, and the constructor builds a vertical layout holding one TextView. show adds
 * the layout, slides it down, and posts its removal to the main thread. Show each instance once,
 * because show adds the same view every time and a view can have only one parent.
 */
package com.selnetor.common.view.topsnackbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A snackbar that slides in at the top of the window's content (the android.R.id.content frame
 * holding the given view) and removes itself when its duration has passed.
 */
public class TSnackbar {
    /**
     * This is in milliseconds. show passes it to postDelayed, so the time counts from show and
     * includes the 250 ms slide.
     */
    public static final int LENGTH_LONG = 2750;

    private final FrameLayout mParent;
    private final SnackbarLayout mView;
    private final int mDuration;

    /** The snackbar's view: a vertical layout holding the message text. */
    public static class SnackbarLayout extends LinearLayout {
        public SnackbarLayout(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }
    }

    private TSnackbar(FrameLayout parent, CharSequence text, int duration) {
        mParent = parent;
        mDuration = duration;
        mView = new SnackbarLayout(parent.getContext());
        TextView message = new TextView(parent.getContext());
        message.setText(text);
        // A null or empty text hides the TextView and leaves an empty bar.
        message.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        mView.addView(message);
    }

    public static TSnackbar make(View view, CharSequence text, int duration) {
        return new TSnackbar((FrameLayout) view.getRootView().findViewById(android.R.id.content), text, duration);
    }

    public View getView() {
        return mView;
    }

    public void show() {
        mParent.addView(mView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // The view starts one full height of its own above its place (a Y delta of -1 relative to
        // self) and ends at its place, so it slides down into view.
        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, -1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        animation.setDuration(250);
        mView.startAnimation(animation);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                mParent.removeView(mView);
            }
        }, mDuration);
    }
}
