/*
 * Wraps a single DatePicker that fills the width. init copies a Calendar's date into the picker,
 * and getDateTime reads the picked date back as zero-padded year-month-day text.
 */
package com.selnetor.common.dialog;

import android.content.Context;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import java.util.Calendar;
import java.util.Locale;

/**
 * A date picker whose date reads back as "yyyy-MM-dd" (DateUtil's format).
 */
public class DateTimeView extends FrameLayout {
    private final DatePicker datePicker;

    public DateTimeView(Context context) {
        super(context);
        datePicker = new DatePicker(context);
        addView(datePicker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the calendar's date. */
    public void init(Calendar calendar) {
        // Calendar.MONTH is zero-based, as DatePicker expects, so it passes through unchanged.
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    public String getDateTime() {
        // getMonth is zero-based, hence the +1. Month index 2 with day 5 gives "-03-05" after the
        // year.
        return String.format(Locale.CHINA, "%04d-%02d-%02d", datePicker.getYear(),
                datePicker.getMonth() + 1, datePicker.getDayOfMonth());
    }
}
