package com.selnetor.common.view.swipe;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One swipe menu button: background, image above the text, and its size in pixels (by default as
 * wide as its content and as high as the row).
 */
public class SwipeMenuItem {
    private final Context context;
    private int background, image, width = LinearLayout.LayoutParams.WRAP_CONTENT, height = LinearLayout.LayoutParams.MATCH_PARENT;
    private String text;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public SwipeMenuItem setBackgroundDrawable(int resId) {
        background = resId;
        return this;
    }

    public SwipeMenuItem setImage(int resId) {
        image = resId;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    /**
     * A new button view for one row.
     */
    TextView createView() {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        if (image != 0) view.setCompoundDrawablesWithIntrinsicBounds(0, image, 0, 0);
        if (background != 0) view.setBackgroundResource(background);
        view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        return view;
    }
}
