/*
 * Date helpers for workflow due dates: they shift yyyy-MM-dd strings by whole days, cut a time
 * down to the hour, and encode a due interval as a Date. getDueDate and getDueDateNum work as a
 * pair. A count is stored as that many days past one of two fixed base days, where the later base
 * means hour mode, and getDueDateNum reads the mode and count back. ComputeMode maps numeric
 * codes, letters and keys to modes, falling back to NONE. getMinutesOfDay reads the working-day
 * length from a Spring bean cached in a static field, or uses 480 when that fails.
 */
package com.torrerio.scp.cbb.bpm.common.utils;

import cn.hutool.extra.spring.SpringUtil;

import com.torrerio.scp.cbb.bpm.common.property.WorkdayProperties;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import lombok.extern.slf4j.Slf4j;
import org.springframework.context.ApplicationContext;
import org.springframework.util.StringUtils;

@Slf4j
public class WorkDayUtil {
    private static final String ERROR_DATE_FORMAT = "日期格式不正确";
    /**
     * The value 86,400,000 fits in an int, but the field is long, so multiplying it by an int day
     * count is done in long and large counts do not overflow.
     */
    private static final long DAY_TO_MILLISECOND = 24 * 60 * 60 * 1000;

    public enum ComputeMode {
        MIN(3, "按分钟计算", "M"),
        DAY(2, "按天计算", "D"),
        HOUR(1, "按小时计算", "H"),
        NONE(0, "不计算", "N");

        private int value;
        private String remark;
        private String name;

        private ComputeMode(int value, String remark, String name) {
            this.value = value;
            this.remark = remark;
            this.name = name;
        }

        public int getValue() {
            return this.value;
        }

        public String getRemark() {
            return this.remark;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Scans every constant; an unmatched code such as 7 gives NONE, never null.
         */
        public static ComputeMode getByValue(int value) {
            for (ComputeMode computeMode : ComputeMode.values()) {
                if (computeMode.value == value) {
                    return computeMode;
                }
            }
            return ComputeMode.NONE;
        }

        /**
         * The match is case-sensitive on the one-letter code; null or unknown input gives NONE,
         * because name.equals(null) is false.
         */
        public static ComputeMode getByName(String name) {
            for (ComputeMode computeMode : ComputeMode.values()) {
                if (computeMode.name.equals(name)) {
                    return computeMode;
                }
            }
            return ComputeMode.NONE;
        }

        /**
         * Only lowercase "day" and "hour" are recognised; MIN has no key, and "Day", "min", null
         * or empty all give NONE.
         */
        public static ComputeMode getByKey(String key) {
            if (StringUtils.isEmpty(key)) {
                return ComputeMode.NONE;
            }
            if ("day".equals(key)) {
                return ComputeMode.DAY;
            }
            if ("hour".equals(key)) {
                return ComputeMode.HOUR;
            }
            return ComputeMode.NONE;
        }
    }

    /**
     * 获取指定日期后num天的日期
     *
     * @param day : 指定日期
     * @param num : 间隔天数
     * @return String
     */
    public static String getDateByAddDays(String day, int num) {
        // A new formatter is made on each call, so no instance is shared, and a date-only parse
        // yields local midnight of that day.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date nowDate;
        Date newDate2;
        try {
            nowDate = df.parse(day);
        } catch (ParseException e) {
            log.error(WorkDayUtil.ERROR_DATE_FORMAT, e);
            // Unparseable input returns null instead of throwing, so callers must null-check the
            // result.
            return null;
        }
        // Adds whole 24-hour spans, so num 3 moves three days forward before the result is
        // reformatted as yyyy-MM-dd; a negative num moves backward.
        newDate2 = new Date(nowDate.getTime() + num * DAY_TO_MILLISECOND);
        return df.format(newDate2);
    }

    /**
     * 获取指定日期前num天的日期
     *
     * @param day : 指定日期
     * @param num : 间隔天数
     * @return String
     */
    public static String getDateByDelDays(String day, int num) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date nowDate = null;
        Date newDate2;
        try {
            nowDate = df.parse(day);
        } catch (ParseException e) {
            log.error(WorkDayUtil.ERROR_DATE_FORMAT, e);
            return null;
        }
        // Same as getDateByAddDays but subtracting, so a negative num moves forward.
        newDate2 = new Date(nowDate.getTime() - num * DAY_TO_MILLISECOND);
        return df.format(newDate2);
    }

    /**
     * 计算当前DueDate的类型以及截止天数/小时数
     *
     * @param dueDate 附带时分秒
     */
    public static Map<String, Object> getDueDateNum(Date dueDate) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Map<String, Object> result = new HashMap<String, Object>(2);
        Date dayDate = null;
        Date hourDate = null;
        try {
            // These are the fixed bases: day-mode counts are measured from the first and hour-mode
            // counts from the second, and getDueDate uses the same two.
            dayDate = df.parse("2000-01-01");
            hourDate = df.parse("2100-01-01");
        } catch (ParseException e) {
            log.error(WorkDayUtil.ERROR_DATE_FORMAT, e);
            return null;
        }

        // 按小时计算
        if (dueDate.getTime() > hourDate.getTime()) {
            result.put("type", ComputeMode.HOUR);
            // Integer division drops the time of day, so a due date 3 days and 5 hours past the
            // base gives num 3.
            int num = (int) ((dueDate.getTime() - hourDate.getTime()) / DAY_TO_MILLISECOND);
            result.put("num", num);
        } else {
            result.put("type", ComputeMode.DAY);
            // Due dates before the day base give a negative count.
            int num = (int) ((dueDate.getTime() - dayDate.getTime()) / DAY_TO_MILLISECOND);
            result.put("num", num);
        }
        return result;
    }

    /**
     * 根据类型与间隔天数计算出DueDate
     *
     * @param type 1:按小时,2:按天
     * @param num  间隔天数
     */
    public static Date getDueDate(int type, int num) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        Date dayDate = null;
        Date hourDate = null;
        try {
            dayDate = df.parse("2000-01-01");
            hourDate = df.parse("2100-01-01");
        } catch (ParseException e) {
            log.error(WorkDayUtil.ERROR_DATE_FORMAT, e);
            return null;
        }
        // 按小时计算
        if (ComputeMode.HOUR.value == type) {
            date = new Date(hourDate.getTime() + DAY_TO_MILLISECOND * num);
        } else {
            date = new Date(dayDate.getTime() + DAY_TO_MILLISECOND * num);
        }
        return date;
    }

    /**
     * Parses the string to local midnight and delegates to the Date overload; unparseable text
     * yields null.
     */
    public static Map<String, Object> getDueDateNum(String dueDate) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = df.parse(dueDate);
            return getDueDateNum(date);
        } catch (ParseException e) {
            log.error(WorkDayUtil.ERROR_DATE_FORMAT, e);
            return null;
        }
    }

    /**
     * Returns the start of the hour containing date, so 14:37:12.450 becomes 14:00:00.000; a null
     * date means the current time.
     */
    public static Date getNextReckonTime(Date date) {
        if (null == date) {
            date = new Date();
        }
        Calendar reckonTime = DateUtils.toCalendar(date);
        //截取到整点
        reckonTime.set(Calendar.MINUTE, 0);
        reckonTime.set(Calendar.SECOND, 0);
        reckonTime.set(Calendar.MILLISECOND, 0);
        return reckonTime.getTime();
    }


    /**
     * Filled lazily by getMinutesOfDay from the Spring context and reused afterwards; it stays
     * null while the lookup fails.
     */
    private static WorkdayProperties workdayProperties = null;

    /**
     * Any exception during the lookup or read is logged at info level and the 480-minute (8-hour)
     * default is returned; because nothing is cached on failure, the lookup is retried on the next
     * call.
     */
    public static int getMinutesOfDay() {
        try {
            if (Objects.isNull(workdayProperties)) {
                ApplicationContext applicationContext = SpringUtil.getApplicationContext();
                workdayProperties = applicationContext.getBean(WorkdayProperties.class);
            }
            return workdayProperties.getMinutesOfDay();
        } catch (Exception e) {
            log.info("未找到 每天的分钟数 设置", e);
        }
        return 60 * 8;
    }

}
