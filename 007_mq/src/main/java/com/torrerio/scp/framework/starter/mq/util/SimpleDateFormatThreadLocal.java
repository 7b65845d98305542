/*
 * Parses and formats "yyyy-MM-dd HH:mm:ss" dates through a per-thread SimpleDateFormat, because
 * SimpleDateFormat is not thread-safe.
 */
package com.torrerio.scp.framework.starter.mq.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * yyyy-MM-dd HH:mm:ss SimpleDateFormatThreadLocal
 *
 */
public class SimpleDateFormatThreadLocal {

    /**
     * Each thread builds its own formatter on its first get(), so concurrent callers never share
     * one formatter's mutable state.
     */
    private static final ThreadLocal<SimpleDateFormat> threadLocalFormatter =
            ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

    public static Date parseDate(String string) throws ParseException {
        // Parsing starts at the beginning of the text and may ignore trailing characters. A
        // ParseException is thrown only if the text's start does not fit the pattern.
        return threadLocalFormatter.get().parse(string);
    }

    public static String format(Date date) {
        return threadLocalFormatter.get().format(date);
    }

}
