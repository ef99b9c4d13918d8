package com.selnetor.common.sys;

import android.content.Context;

/**
 * Sizes of the system's own UI.
 */
public class RuleUtils {

    /** The status bar height in pixels, from the framework's status_bar_height dimension. */
    public static int getStatusBarHeight(Context context) {
        return context.getResources().getDimensionPixelSize(
                context.getResources().getIdentifier("status_bar_height", "dimen", "android"));
    }
}
