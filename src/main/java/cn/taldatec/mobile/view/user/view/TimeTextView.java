package cn.taldatec.mobile.view.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * The code button. setIsCode(true) starts a 60 s countdown: the button is disabled and shows the
 * seconds left, then shows its own text again. setIsCode(false) ends a running countdown.
 */
public class TimeTextView extends TextView {
    private static final int SECONDS = 60;
    private CharSequence text;
    private int left;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (--left > 0) {
                setText(left + "s");
                postDelayed(this, 1000);
            } else {
                setIsCode(false);
            }
        }
    };

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Hands a click on to the view model's listener, then counts down when a phone was typed,
     * since a code has then been asked for.
     */
    public void countDownOnClick(final View.OnClickListener listener, final TextView phone) {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                if (phone.length() > 0) setIsCode(true);
            }
        });
    }

    public void setIsCode(boolean isCode) {
        removeCallbacks(tick);
        if (isCode) {
            if (left <= 0) text = getText();
            left = SECONDS;
            setEnabled(false);
            setText(left + "s");
            postDelayed(tick, 1000);
        } else if (text != null) {
            left = 0;
            setEnabled(true);
            setText(text);
        }
    }
}
