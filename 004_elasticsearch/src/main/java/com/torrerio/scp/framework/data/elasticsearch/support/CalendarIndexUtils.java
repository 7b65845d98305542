/*
 * Shares three FastDateFormat instances, by day, month and year, for date-suffixed index names.
 * FastDateFormat is thread-safe, so these static instances can be used from any thread.
 */
package com.torrerio.scp.framework.data.elasticsearch.support;

import org.apache.commons.lang3.time.FastDateFormat;

/**
 * <p>Title: CalendarIndexUtils</p>
 * <p>Description: 按日期分索引使用的日期格式(线程安全)</p>
 */
public final class CalendarIndexUtils {

    /**
     * 按天
     */
    public static final FastDateFormat sdf = FastDateFormat.getInstance("yyyy-MM-dd");

    /**
     * 按月
     */
    public static final FastDateFormat smf = FastDateFormat.getInstance("yyyy-MM");

    /**
     * 按年
     */
    public static final FastDateFormat syf = FastDateFormat.getInstance("yyyy");

    /**
     * The private constructor leaves only the static formats for use.
     */
    private CalendarIndexUtils() {
    }
}
