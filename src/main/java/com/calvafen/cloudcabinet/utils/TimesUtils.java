package com.calvafen.cloudcabinet.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * yyyy-MM-dd 日期的天数计算
 */
public class TimesUtils {

    private static final String PATTERN = "yyyy-MM-dd";

    /**
     * Number of days from begin to end, both counted: the same day gives 1, an end before the
     * begin gives 0 or less. Unparsable dates give 0.
     */
    public static int getTimeDay(String begin, String end) {
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.CHINA);
        try {
            long days = (format.parse(end).getTime() - format.parse(begin).getTime()) / (24L * 60 * 60 * 1000);
            return (int) days + 1;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The date day days after begin, e.g. ("2023-01-31", 1) gives "2023-02-01".
     */
    public static String getDateStr(String begin, int day) {
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(begin));
        } catch (ParseException e) {
            e.printStackTrace();
            return begin;
        }
        calendar.add(Calendar.DAY_OF_MONTH, day);
        return format.format(calendar.getTime());
    }
}
