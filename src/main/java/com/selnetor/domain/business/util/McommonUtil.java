/*
 * Builds styled SpannableStrings for display. One method colors a given character range. The other
 * wraps a formatted price in a currency prefix and a trailing character and enlarges only the
 * number between them.
 */
package com.selnetor.domain.business.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.selnetor.common.string.StringUtil;

public class McommonUtil {

    /**
     * 设置字符串中部分字符自定义颜色
     */
    public static SpannableString getColorString(String string, int color, int start, int end) {


        if (string == null)
            return null;
        int length = string.length();
        SpannableString coloredString = new SpannableString(string);

        // Only end is compared with the length; when it runs past the string, the text is returned
        // uncolored.
        if (end <= length) {
            coloredString.setSpan(new ForegroundColorSpan(color),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return coloredString;
    }

    public static SpannableString getRedPrice(String price, double textSize) {
        if (price == null)
            return null;

        price = "￥" + StringUtil.getFormatPrice(price) + "起";
        int priceLength = price.length();
        SpannableString redPrice = new SpannableString(price);

        // Example: a formatted "99" gives "￥99起", length 4, so the span covers indexes 1 to 3,
        // just the digits; a length of 2 means an empty number, and nothing is resized.
        if (priceLength > 2) {
            // The cast truncates the double size toward zero before it is used as an absolute
            // size.
            redPrice.setSpan(new AbsoluteSizeSpan((int) textSize),
                    1, priceLength - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return redPrice;
    }
}
