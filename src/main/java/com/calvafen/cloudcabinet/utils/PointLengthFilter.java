/*
 * Drops an edit when the text after it would contain a second point or more than pointLength
 * digits after the first point. Otherwise the edit stays as typed; non-digits are not checked.
 */
package com.calvafen.cloudcabinet.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 小数位数限制：小数点后最多 pointLength 位
 */
public class PointLengthFilter implements InputFilter {

    private final int pointLength;

    public PointLengthFilter(int pointLength) {
        this.pointLength = pointLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        int point = result.indexOf(".");
        // Example with pointLength 2: "3.14" passes, while "3.141" and "3.1.4" are rejected.
        if (point >= 0 && (result.indexOf(".", point + 1) >= 0 || result.length() - point - 1 > pointLength)) {
            return "";
        }
        return null;
    }
}
