package com.calvafen.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" to epoch millis; 0 when the text is empty or does not parse.
     */
    public static long dateStr2Timestamp(String dateStr) {
        Date date = str2Date(dateStr, PATTERN_DATE_TIME);
        return date == null ? 0 : date.getTime();
    }

    /**
     * Seconds as days, hours and minutes, e.g. 93600 gives "1天2小时0分钟", 7200 gives "2小时0分钟".
     */
    public static String formatSeconds(long seconds) {
        long days = seconds / (60 * 60 * 24);
        long hours = seconds % (60 * 60 * 24) / (60 * 60);
        long minutes = seconds % (60 * 60) / 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        if (days > 0 || hours > 0) {
            sb.append(hours).append("小时");
        }
        sb.append(minutes).append("分钟");
        return sb.toString();
    }

    /**
     * Formats the date with the pattern; "" for a null date.
     */
    public static String date2Str(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Parses the text with the pattern; null when it is empty or does not parse.
     */
    public static Date str2Date(String dateStr, String pattern) {
        if (dateStr == null || dateStr.length() == 0) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(dateStr);
        } catch (ParseException e) {
            return null;
        }
    }
}
