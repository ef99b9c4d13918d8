package com.selnetor.common.view.dialogplus;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog that shows a content view (built by DialogUtils from a Holder) across the window's
 * width, at the given gravity.
 */
public class DialogPlus extends Dialog {

    /** Builds the view shown as the dialog's content. */
    public interface Holder {
        View getView(Context context);
    }

    public DialogPlus(Context context, View contentView, int gravity) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(gravity);
    }
}
