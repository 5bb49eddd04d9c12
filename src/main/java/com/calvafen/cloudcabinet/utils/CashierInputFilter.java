/*
 * Android calls filter before each edit. It builds the text as it would be after the edit and
 * drops the whole edit unless that text is a valid amount.
 */
package com.calvafen.cloudcabinet.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入：只允许数字和一个小数点，小数点后最多两位，不能以小数点开头
 */
public class CashierInputFilter implements InputFilter {

    private static final int POINT_LENGTH = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        String result = dest.subSequence(0, dstart) + input + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        // Example: "12.3" plus "4" gives "12.34" and passes; one more digit makes three decimals,
        // so "" is returned and the digit is dropped.
        if (!result.matches("\\d+(\\.\\d{0," + POINT_LENGTH + "})?")) {
            return "";
        }
        return null;
    }
}
