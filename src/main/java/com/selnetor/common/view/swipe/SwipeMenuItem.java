/*
 * Collects a button's look through chained setters. createView then builds a fresh TextView from
 * those values each time it is called, so every row gets its own button.
 */
package com.selnetor.common.view.swipe;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One swipe menu button: background, image above the text, and its size in pixels.
 */
public class SwipeMenuItem {
    private final Context context;
    private int background, image, width, height;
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
        // The second slot is the top one, so the image sits above the text; an id of 0 shows no
        // image.
        view.setCompoundDrawablesWithIntrinsicBounds(0, image, 0, 0);
        view.setBackgroundResource(background);
        // Width and height are raw pixels; one left unset stays 0.
        view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        return view;
    }
}
