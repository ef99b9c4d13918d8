package com.selnetor.common.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as "yyyy-MM-dd" strings.
 */
public class DateUtil {
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    public static String getDate(Date date) {
        return new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).format(date);
    }

    /**
     * True when date falls strictly before compareDate; false when either cannot be parsed.
     */
    public static boolean isBeforeDate(String date, String compareDate) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.CHINA);
        try {
            return format.parse(date).before(format.parse(compareDate));
        } catch (ParseException e) {
            return false;
        }
    }
}
