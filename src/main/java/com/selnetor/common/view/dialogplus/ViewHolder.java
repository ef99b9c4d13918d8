/*
 * Hands back the one view given to the constructor on every call, ignoring the context passed in.
 */
package com.selnetor.common.view.dialogplus;

import android.content.Context;
import android.view.View;

/**
 * Dialog content that is a ready-made view.
 */
public class ViewHolder implements DialogPlus.Holder {
    private final View contentView;

    public ViewHolder(View contentView) {
        this.contentView = contentView;
    }

    @Override
    public View getView(Context context) {
        return contentView;
    }
}
