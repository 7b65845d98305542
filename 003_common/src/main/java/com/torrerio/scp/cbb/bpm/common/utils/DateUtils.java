/*
 * Static date helpers: parse strings into Date or Calendar, shift a Calendar by minutes, and
 * measure whole-minute differences. The time-of-day path runs getTimeDifferenceInMinutesByTime
 * through toTime into getTimeDifferenceInMinutesByDate, so both "HH:mm:ss" strings land on the
 * same epoch day and subtract directly.
 */
package com.torrerio.scp.cbb.bpm.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtils {

    /**
     * Milliseconds in one minute, the divisor that turns a millisecond difference into minutes.
     */
    private static final long MINUTE_MILLI_SEC = 60000L;

    private static final String TIME_PATTERN = "HH:mm:ss";

    /**
     * 日期格式
     */
    public enum DateFormatType {
        /**
         * 日期时间
         */
        DATETIME("yyyy-MM-dd HH:mm:ss");

        private final String pattern;

        DateFormatType(String pattern) {
            this.pattern = pattern;
        }

        public String getPattern() {
            return pattern;
        }
    }

    /**
     * 日期转Calendar
     */
    public static Calendar toCalendar(Date date) {
        // Starts from the current time in the default time zone and locale, then overwrites the
        // instant with the given date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * 字符串按格式转Calendar
     */
    public static Calendar toCalendar(String str, DateFormatType dateFormatType) throws ParseException {
        // Parse failures propagate as checked ParseException here, unlike toTime, which wraps
        // them.
        return toCalendar(toDate(str, dateFormatType));
    }

    /**
     * 字符串按格式转日期
     */
    public static Date toDate(String str, DateFormatType dateFormatType) throws ParseException {
        // A new SimpleDateFormat per call, because that class is not thread-safe and a shared
        // instance would corrupt concurrent parses; parsing is lenient by default.
        return new SimpleDateFormat(dateFormatType.getPattern()).parse(str);
    }

    /**
     * "HH:mm:ss"转时间（1970-01-01当天的时刻）
     */
    public static Date toTime(String str) {
        try {
            return new SimpleDateFormat(TIME_PATTERN).parse(str);
        } catch (ParseException e) {
            // Rethrown unchecked with the rejected input as the message, so callers need no throws
            // clause.
            throw new IllegalArgumentException(str, e);
        }
    }

    /**
     * Calendar加减分钟，返回同一个Calendar
     */
    public static Calendar addMinutes(Calendar calendar, int minutes) {
        // Mutates and returns the caller's Calendar, so the caller's original value is lost;
        // negative minutes move it backwards.
        calendar.add(Calendar.MINUTE, minutes);
        return calendar;
    }

    /**
     * 两个"HH:mm:ss"时刻相差的分钟数（end - start）
     */
    public static int getTimeDifferenceInMinutesByTime(String start, String end) {
        // Example: "08:30:00" to "12:00:00" gives 210; swapping the arguments gives -210.
        return getTimeDifferenceInMinutesByDate(toTime(start), toTime(end));
    }

    /**
     * 两个日期相差的分钟数（end - start）
     */
    public static int getTimeDifferenceInMinutesByDate(Date start, Date end) {
        // Integer division truncates toward zero: a 90-second gap gives 1, a 30-second gap 0, and
        // -90 seconds gives -1; gaps over about 4085 years of minutes would overflow the int cast.
        return (int) ((end.getTime() - start.getTime()) / MINUTE_MILLI_SEC);
    }
}
