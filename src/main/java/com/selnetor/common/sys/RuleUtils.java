package com.selnetor.common.sys;

import android.content.Context;

/**
 * Sizes of the system's own UI.
 */
public class RuleUtils {

    /**
     * The status bar height in pixels, from the framework's status_bar_height dimension; 0 when it
     * has none.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
