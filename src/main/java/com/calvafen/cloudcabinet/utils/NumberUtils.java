/*
 * Takes decimal strings; input that BigDecimal cannot parse throws NumberFormatException. Results
 * are rounded half up and printed without exponent notation.
 */
package com.calvafen.cloudcabinet.utils;

import java.math.BigDecimal;

/**
 * 金额计算，用 BigDecimal 保证精度，结果按 scale 位小数四舍五入
 */
public class NumberUtils {

    public static String testAdd(String v1, String v2, int scale) {
        // Example: "0.125" plus "0" at scale 2 gives "0.13".
        return new BigDecimal(v1).add(new BigDecimal(v2)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String subtract(String v1, String v2, int scale) {
        return new BigDecimal(v1).subtract(new BigDecimal(v2)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String multiply(String v1, String v2, int scale) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * True when v1 is less than v2, e.g. a balance of "2.50" against "3.00".
     */
    public static boolean testCompare(String v1, String v2) {
        // compareTo ignores scale, so "3.0" against "3.00" is equal and gives false.
        return new BigDecimal(v1).compareTo(new BigDecimal(v2)) < 0;
    }
}
