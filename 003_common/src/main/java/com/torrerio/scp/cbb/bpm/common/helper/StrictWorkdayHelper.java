/*
 * Computes due and start times by counting working days while keeping the time of day, so the
 * result lands at the matching point inside the target day's morning or afternoon period. The
 * given instant is classified by the inherited checkWorkTimeType, its date is located through
 * indexMap, and that index is used both in workDayList for period bounds and in workMinutesList
 * for period lengths. The offset in minutes from the period start on the start day is replayed on
 * the target day and capped at that period's end; a lunch-break instant maps to the target morning
 * end. Instants outside working time move to a day chosen by getNearWorkTime or getRealEndTime and
 * resolve to its afternoon end.
 */
package com.torrerio.scp.cbb.bpm.common.helper;

import com.torrerio.scp.cbb.bpm.common.domain.define.WorkDay;
import com.torrerio.scp.cbb.bpm.common.utils.DateUtils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.List;

/**
 * 严格算头算尾的时间计算
 */
public class StrictWorkdayHelper extends  AbstractWorkdayHelper{

    /**
     * Passes the work days and type codes to the inherited init; both calculation methods rely on
     * the inherited state it prepares.
     */
    public StrictWorkdayHelper(List<WorkDay> list, List<Integer> type) {
        init(list,type);
    }

    /**
     * Description:给定一个起始时间Calendar，天数days，最终获取一个结束时间的Calendar
     * 算头算尾
     */
    @Override
    public Calendar addDateByWorkDay(Calendar calendar,int day) throws ParseException {
        //算头算尾
        WorkDayTimeType workDayTimeType = checkWorkTimeType(calendar);
        // The method returns null when the in-period branch sees a type other than lunch break,
        // morning work time or afternoon work time.
        Calendar dueCalendar = null;
        if(workDayTimeType != WorkDayTimeType.NOT_WORKDAY && workDayTimeType != WorkDayTimeType.BEFORE_MORNING_STRAT && workDayTimeType!=WorkDayTimeType.AFTER_AFTERNOON_END) {
            String dateStr = dateFormat.format(calendar.getTime());
            //获取初始日期
            int indexInWorkDay = indexMap.get(dateStr);
            //要定位的时间的index位置
            int dueIndexInWorkDay = indexInWorkDay +day;
            // The start day supplies the period start used to measure the offset; the due day, day
            // entries later, is where that offset is replayed.
            WorkDay startWorkDay = workDayList.get(indexInWorkDay);
            WorkDay dueWorkDay = workDayList.get(dueIndexInWorkDay);
            // A lunch-break instant has no offset into a period, so the result is pinned to the
            // due day's morning end.
            if(workDayTimeType == WorkDayTimeType.LUNCH_BREAK){
                dueCalendar = DateUtils.toCalendar(dueWorkDay.getWorkDay()+" "+dueWorkDay.getMorningTimeEnd(),DateUtils.DateFormatType.DATETIME);
            }else if(workDayTimeType == WorkDayTimeType.MORNING_WORKTIME){
                // Minutes elapsed since this day's morning start, e.g. morning start 08:30 and
                // instant 10:00 give 90.
                int temp = DateUtils.getTimeDifferenceInMinutesByTime(startWorkDay.getMorningTimeStart(),timeFormat.format(calendar.getTime()));
                // Caps the offset by the due day's morning length: with a due morning of 08:30 to
                // 12:00 (210 minutes), 90 gives 08:30 plus 90, i.e. 10:00 on the due day, while
                // 240 gives 12:00.
                if(temp >= workMinutesList.get(dueIndexInWorkDay).getMorningMinutes()){
                    dueCalendar = DateUtils.toCalendar(dueWorkDay.getWorkDay()+" "+dueWorkDay.getMorningTimeEnd(),DateUtils.DateFormatType.DATETIME);
                }else{
                    dueCalendar = DateUtils.addMinutes(DateUtils.toCalendar(dueWorkDay.getWorkDay()+" "+dueWorkDay.getMorningTimeStart(),DateUtils.DateFormatType.DATETIME),temp);
                }

            }else if(workDayTimeType == WorkDayTimeType.AFTERNOON_WORKTIME){
                // Same scheme for the afternoon, e.g. afternoon start 13:30 and instant 15:00 give
                // 90 minutes, replayed from the due day's afternoon start and capped at its
                // afternoon end.
                int temp = DateUtils.getTimeDifferenceInMinutesByTime(startWorkDay.getAfternoonTimeStart(),timeFormat.format(calendar.getTime()));
                if(temp >= workMinutesList.get(dueIndexInWorkDay).getAfternoonMinutes()){
                    dueCalendar = DateUtils.toCalendar(dueWorkDay.getWorkDay()+" "+dueWorkDay.getAfternoonTimeEnd(),DateUtils.DateFormatType.DATETIME);
                }else{
                    dueCalendar = DateUtils.addMinutes(DateUtils.toCalendar(dueWorkDay.getWorkDay()+" "+dueWorkDay.getAfternoonTimeStart(),DateUtils.DateFormatType.DATETIME),temp);
                }

            }
        }
        else{
            // The instant is first moved to a working day that counts as day one, so index plus
            // day minus one is used, e.g. 5 with 3 days gives 7, and the result is that day's
            // afternoon end.
            Calendar realStartTime = getNearWorkTime(calendar,workDayTimeType);
            String realStartDateStr = dateFormat.format(realStartTime.getTime());
            int indexInWorkDay = indexMap.get(realStartDateStr)+(day-1);
            WorkDay workDay = workDayList.get(indexInWorkDay);
            dueCalendar=  DateUtils.toCalendar(workDay.getWorkDay()+" "+workDay.getAfternoonTimeEnd(),DateUtils.DateFormatType.DATETIME);
        }
        return dueCalendar;
    }

    /**
     * Description:给定结束时间Calendar，天数days，获取一个起始时间的Calendar
     * 算头算尾
     */
    @Override
    public Calendar minusDateByWorkDay(Calendar calendar, int day) throws ParseException {
        WorkDayTimeType workDayTimeType = checkWorkTimeType(calendar);
        Calendar startCalendar = null;
        if(workDayTimeType != WorkDayTimeType.NOT_WORKDAY && workDayTimeType != WorkDayTimeType.BEFORE_MORNING_STRAT && workDayTimeType!=WorkDayTimeType.AFTER_AFTERNOON_END) {
            String dateStr = dateFormat.format(calendar.getTime());
            //获取结束日期
            int indexInWorkDay = getIndexInWorkDay(indexMap.get(dateStr));
            //要定位的时间的index位置
            int dueIndexInWorkDay = getIndexInWorkDay(indexInWorkDay-day);
            // Here startWorkDay is the given end day, whose period start measures the offset, and
            // dueWorkDay is the earlier day where the offset is replayed.
            WorkDay startWorkDay = workDayList.get(indexInWorkDay);
            WorkDay dueWorkDay = workDayList.get(dueIndexInWorkDay);
            // Mirrors addDateByWorkDay, including the lunch-break pin to morning end and the cap
            // by the earlier day's period length from workMinutesList.
            if(workDayTimeType == WorkDayTimeType.LUNCH_BREAK){
                startCalendar = DateUtils.toCalendar(dueWorkDay.getWorkDay()+" "+dueWorkDay.getMorningTimeEnd(),DateUtils.DateFormatType.DATETIME);
            }else if(workDayTimeType == WorkDayTimeType.MORNING_WORKTIME){
                int temp = DateUtils.getTimeDifferenceInMinutesByTime(startWorkDay.getMorningTimeStart(),timeFormat.format(calendar.getTime()));
                if(temp >= workMinutesList.get(dueIndexInWorkDay).getMorningMinutes()){
                    startCalendar = DateUtils.toCalendar(dueWorkDay.getWorkDay()+" "+dueWorkDay.getMorningTimeEnd(),DateUtils.DateFormatType.DATETIME);
                }else{
                    startCalendar = DateUtils.addMinutes(DateUtils.toCalendar(dueWorkDay.getWorkDay()+" "+dueWorkDay.getMorningTimeStart(),DateUtils.DateFormatType.DATETIME),temp);
                }

            }else if(workDayTimeType == WorkDayTimeType.AFTERNOON_WORKTIME){
                int temp = DateUtils.getTimeDifferenceInMinutesByTime(startWorkDay.getAfternoonTimeStart(),timeFormat.format(calendar.getTime()));
                if(temp >= workMinutesList.get(dueIndexInWorkDay).getAfternoonMinutes()){
                    startCalendar = DateUtils.toCalendar(dueWorkDay.getWorkDay()+" "+dueWorkDay.getAfternoonTimeEnd(),DateUtils.DateFormatType.DATETIME);
                }else{
                    startCalendar = DateUtils.addMinutes(DateUtils.toCalendar(dueWorkDay.getWorkDay()+" "+dueWorkDay.getAfternoonTimeStart(),DateUtils.DateFormatType.DATETIME),temp);
                }

            }
        }
        else{
            // Unlike the forward case the full day count is subtracted: moved index 10 with 3 days
            // gives 7, clamped at zero, and the result is that day's afternoon end.
            Calendar realEndTime = getRealEndTime(calendar,workDayTimeType);
            String realStartDateStr = dateFormat.format(realEndTime.getTime());
            int indexInWorkDay = indexMap.get(realStartDateStr)-day;
            indexInWorkDay = getIndexInWorkDay(indexInWorkDay);
            WorkDay workDay = workDayList.get(indexInWorkDay);
            startCalendar=  DateUtils.toCalendar(workDay.getWorkDay()+" "+workDay.getAfternoonTimeEnd(),DateUtils.DateFormatType.DATETIME);
        }
        return startCalendar;
    }

    /**
     * Description:索引小于0时，矫正索引为0
     */
    private int getIndexInWorkDay(int indexInWorkDay){
        // Only the lower bound is corrected; an index past the list end is returned unchanged.
        if(indexInWorkDay<0) {
            indexInWorkDay = 0;
        }
        return indexInWorkDay;
    }
}
