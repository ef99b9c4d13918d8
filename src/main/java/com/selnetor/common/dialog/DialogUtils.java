/*
 * Each builder call stores one setting and returns the same instance. showCompleteDialog then
 * reads all the settings at once to assemble a vertical LinearLayout of title, content and
 * optional footer, wraps it in a DialogPlus at the chosen gravity and shows it. The content comes
 * from the holder when one was set, with the adapter handed to a ListHolder first. Otherwise the
 * message text is used. Settings changed after showCompleteDialog do not affect the dialog already
 * shown.
 */
package com.selnetor.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnetor.common.view.dialogplus.DialogPlus;
import com.selnetor.common.view.dialogplus.ListHolder;

/**
 * Builds a DialogPlus: a title, the holder's content (or a plain message) and a footer with
 * 取消 / 确定. 确定 calls the confirm listener, which decides whether to dismiss. Start with
 * DialogUtils.Builder(context), end with showCompleteDialog().
 */
public class DialogUtils {
    private final Context context;
    private String titleName;
    private String message;
    /**
     * Takes precedence over message when both are set.
     */
    private DialogPlus.Holder holder;
    private RecyclerView.Adapter adapter;
    /**
     * When true, the content's height is half of heightPixels, for example 960 px on a 1920 px
     * tall display.
     */
    private boolean isExpanded;
    /**
     * The footer is on unless setIsFooter(false) turns it off.
     */
    private boolean isFooter = true;
    private int gravity = Gravity.CENTER;
    private int backgroundResource; // 0: a plain white background
    /**
     * With the footer on, 确定 calls this listener with the dialog and the tapped view.
     */
    private OnConfirmListener onConfirmListener;

    public interface OnConfirmListener {
        void confirmListener(DialogPlus dialog, View view);
    }

    private DialogUtils(Context context) {
        this.context = context;
    }

    /**
     * A static factory named Builder; the instance itself serves as the builder.
     */
    public static DialogUtils Builder(Context context) {
        return new DialogUtils(context);
    }

    public DialogUtils setTitleName(String titleName) {
        this.titleName = titleName;
        return this;
    }

    /** The content, e.g. 1001 with a ListHolder or 1003 with a ViewHolder; the holder builds it. */
    public DialogUtils setHolder(int holderType, DialogPlus.Holder holder) {
        this.holder = holder;
        return this;
    }

    /** The rows of a ListHolder's list. */
    public DialogUtils setAdapter(RecyclerView.Adapter adapter) {
        // The adapter is passed on at show time, so setHolder and setAdapter may be called in
        // either order.
        this.adapter = adapter;
        return this;
    }

    /** Expanded content takes half the screen's height (a long list scrolls inside it). */
    public DialogUtils setIsExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
        return this;
    }

    public DialogUtils setIsFooter(boolean isFooter) {
        // Without the footer there are no 取消 or 确定 buttons, and the confirm listener is never
        // called.
        this.isFooter = isFooter;
        return this;
    }

    public DialogUtils setGravity(int gravity) {
        // A Gravity constant handed unchanged to DialogPlus when the dialog is built.
        this.gravity = gravity;
        return this;
    }

    public DialogUtils setContentBackgroundResource(int backgroundResource) {
        // A resource id; any non-zero id replaces the white background.
        this.backgroundResource = backgroundResource;
        return this;
    }

    public DialogUtils setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
        return this;
    }

    /** A plain message as the content. */
    public DialogUtils basisDialogPlus(String message) {
        // Used only when no holder is set.
        this.message = message;
        return this;
    }

    public DialogPlus showCompleteDialog() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (backgroundResource != 0) {
            root.setBackgroundResource(backgroundResource);
        } else {
            root.setBackgroundColor(Color.WHITE);
        }
        // The title is 17 sp; a null title still adds an empty, padded row.
        root.addView(text(titleName, 17));
        View content;
        if (holder != null) {
            // The adapter setter exists only on ListHolder, hence the type check before handing it
            // over.
            if (holder instanceof ListHolder) {
                ((ListHolder) holder).setAdapter(adapter);
            }
            content = holder.getView(context);
        } else {
            // The plain message is 15 sp, centred and padded like the title.
            content = text(message, 15);
        }
        // Full width. The height is either half the display or just what the content needs.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                isExpanded ? context.getResources().getDisplayMetrics().heightPixels / 2
                        : ViewGroup.LayoutParams.WRAP_CONTENT));
        // The dialog is built before the footer is added, so the click listeners can capture it.
        // The footer added below to root still appears, because root is the same object.
        final DialogPlus dialog = new DialogPlus(context, root, gravity);
        if (isFooter) {
            LinearLayout footer = new LinearLayout(context);
            TextView cancel = text("取消", 16);
            TextView confirm = text("确定", 16);
            // Zero width with weight 1 on each button splits the footer evenly between them.
            footer.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            footer.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            root.addView(footer);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 取消 always dismisses, with no callback.
                    dialog.dismiss();
                }
            });
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog stays open unless the listener dismisses it.
                    onConfirmListener.confirmListener(dialog, v);
                }
            });
        }
        dialog.show();
        // Returned so the caller can dismiss the dialog or inspect it later.
        return dialog;
    }

    private TextView text(String text, int sp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setGravity(Gravity.CENTER);
        // 12 dp converted to pixels; at density 2.0 this is 24 px on each side.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }
}
