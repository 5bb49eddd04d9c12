package com.calvafen.utils;

import android.widget.TextView;

import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Running count kept by countStr; callers reset it to 0 before counting.
     */
    public static int counter = 0;

    /** A mainland mobile number; isMobile matches it against the whole text. */
    public static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");

    /**
     * Mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * 138 0013 8000: spaces after the 3rd and 7th digit of an 11-digit number in the view.
     */
    public static void phoneNumFormat(TextView textView) {
        String phone = textView.getText().toString().replace(" ", "");
        if (phone.length() == 11) {
            textView.setText(phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7));
        }
    }

    /**
     * 138 00138000: one space after the 3rd digit.
     */
    public static void phoneNumAddSpaceOne(TextView textView) {
        String phone = textView.getText().toString().replace(" ", "");
        if (phone.length() > 3) {
            textView.setText(phone.substring(0, 3) + " " + phone.substring(3));
        }
    }

    /**
     * 138****8000: the middle four digits of an 11-digit number hidden.
     */
    public static String blurPhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * Adds the occurrences of sub in str to counter and returns it.
     */
    public static int countStr(String str, String sub) {
        if (str == null || sub == null || sub.length() == 0) {
            return counter;
        }
        int index = str.indexOf(sub);
        while (index != -1) {
            counter++;
            index = str.indexOf(sub, index + sub.length());
        }
        return counter;
    }
}
