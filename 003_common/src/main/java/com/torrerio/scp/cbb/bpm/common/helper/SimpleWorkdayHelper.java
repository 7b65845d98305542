/*
 * Computes due and start dates by counting working days in the inherited workDayList, and both
 * methods place the result at 23:59:59 on the target day rather than at a time within work hours.
 * Each method classifies the given instant with the inherited checkWorkTimeType, looks its date up
 * in indexMap to get a position in workDayList, then steps forward or back by the day count. When
 * the instant is on a non-working day, before morning start or after afternoon end, the inherited
 * getNearWorkTime or getRealEndTime first picks the day to count from, and that day counts as one
 * of the days.
 */
package com.torrerio.scp.cbb.bpm.common.helper;

import com.torrerio.scp.cbb.bpm.common.domain.define.WorkDay;
import com.torrerio.scp.cbb.bpm.common.utils.DateUtils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.List;

/**
 * 简单工作日计算，结果时间固定为当天的最后时刻
 */
public class SimpleWorkdayHelper extends AbstractWorkdayHelper {

    /**默认算尾的时间*/
    private static final String LAST_TIME = "23:59:59";

    /**
     * 构造函数
     */
    public SimpleWorkdayHelper(List<WorkDay> list, List<Integer> type) {
        init(list,type);
    }
    /**
     * Description:给定一个起始时间Calendar，天数days，最终获取一个结束时间的Calendar
     */
    @Override
    public Calendar addDateByWorkDay(Calendar calendar,int day) throws ParseException {
        // The type decides whether the instant's own date is the base day or the counting day must
        // be moved first; a lunch-break instant takes the first branch.
        WorkDayTimeType workDayTimeType = checkWorkTimeType(calendar);
        Calendar dueCalendar = null;
        if(workDayTimeType != WorkDayTimeType.NOT_WORKDAY && workDayTimeType != WorkDayTimeType.BEFORE_MORNING_STRAT && workDayTimeType!=WorkDayTimeType.AFTER_AFTERNOON_END) {
            // The formatted date must match a key of indexMap; a missing date unboxes null and
            // throws NullPointerException.
            String dateStr = dateFormat.format(calendar.getTime());
            //获取初始日期
            int indexInWorkDay = indexMap.get(dateStr);
            //要定位的时间的index位置
            int dueIndexInWorkDay = indexInWorkDay +day;
            // A target beyond the list end throws IndexOutOfBoundsException; e.g. index 5 plus 3
            // days reads index 8, and the result is that date at 23:59:59.
            WorkDay dueWorkDay = workDayList.get(dueIndexInWorkDay);
            dueCalendar = DateUtils.toCalendar(dueWorkDay.getWorkDay()+" "+LAST_TIME,DateUtils.DateFormatType.DATETIME);
        }else{
            Calendar realStartTime = getNearWorkTime(calendar,workDayTimeType);
            String realStartDateStr = dateFormat.format(realStartTime.getTime());
            // Subtracting one makes the moved start day itself the first counted day: index 5 with
            // 3 days gives index 7, not 8.
            int indexInWorkDay = indexMap.get(realStartDateStr)+(day-1);
            WorkDay workDay = workDayList.get(indexInWorkDay);
            dueCalendar= DateUtils.toCalendar(workDay.getWorkDay()+" "+LAST_TIME,DateUtils.DateFormatType.DATETIME);
        }
        return dueCalendar;
    }

    /**
     * Description:给定结束时间Calendar，天数days，获取一个起始时间的Calendar
     */
    @Override
    public Calendar minusDateByWorkDay(Calendar calendar, int day) throws ParseException {
        WorkDayTimeType workDayTimeType = checkWorkTimeType(calendar);
        Calendar startCalendarTime = null;
        if(workDayTimeType != WorkDayTimeType.NOT_WORKDAY && workDayTimeType != WorkDayTimeType.BEFORE_MORNING_STRAT && workDayTimeType!=WorkDayTimeType.AFTER_AFTERNOON_END) {
            String dateStr = dateFormat.format(calendar.getTime());
            //获取结束日期
            int indexInWorkDay = indexMap.get(dateStr);
            //要定位的时间的index位置
            int dueIndexInWorkDay = indexInWorkDay - day;
            WorkDay startWorkDay = workDayList.get(dueIndexInWorkDay);
            startCalendarTime = DateUtils.toCalendar(startWorkDay.getWorkDay()+" "+LAST_TIME,DateUtils.DateFormatType.DATETIME);
        }else{
            Calendar realEndTime=getRealEndTime(calendar,workDayTimeType);
            String realEndDateStr = dateFormat.format(realEndTime.getTime());
            // Mirrors the forward case: moved end at index 10 with 3 days gives index 8, so the
            // end day counts as one of the three.
            int indexInWorkDay = indexMap.get(realEndDateStr)-(day-1);
            WorkDay workDay = workDayList.get(indexInWorkDay);
            startCalendarTime= DateUtils.toCalendar(workDay.getWorkDay()+" "+LAST_TIME,DateUtils.DateFormatType.DATETIME);
        }
        return startCalendarTime;
    }
}
