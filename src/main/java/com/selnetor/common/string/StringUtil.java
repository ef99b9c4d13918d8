package com.selnetor.common.string;

import java.util.Locale;

public class StringUtil {

    /** null, "" or only blanks. */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.toString().trim().length() == 0;
    }

    /** "128.00" gives "128", "128.5" gives "128.50"; empty input gives "". */
    public static String getFormatPrice(String price) {
        return isEmpty(price) ? "" : getFormatPrice(Double.parseDouble(price));
    }

    /** 128.0 gives "128", 128.5 gives "128.50". */
    public static String getFormatPrice(double price) {
        return price == Math.rint(price) ? String.valueOf((long) price) : String.format(Locale.US, "%.2f", price);
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhoneNumber(String phone) {
        return phone.matches("1\\d{10}");
    }

    public static boolean isEmailNumber(String email) {
        return email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    /** An English name: letters and spaces only. */
    public static boolean isOverseaRightNameEn(String name) {
        return name.matches("[A-Za-z][A-Za-z ]*");
    }
}
