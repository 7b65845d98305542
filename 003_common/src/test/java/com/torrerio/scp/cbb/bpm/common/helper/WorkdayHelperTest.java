/*
 * Checks StrictWorkdayHelper, SimpleWorkdayHelper and WorkDayUtil against a fixed three-week
 * calendar built by days(). The first test gives each helper its own days() list and work types
 * [0]. It then checks due dates, elapsed working minutes, hours and days, and text output. On the
 * asserted cases the strict helper keeps the time of day while the simple one lands on 23:59:59.
 * The second test checks how WorkDayUtil encodes due limits as date strings, and its date
 * arithmetic.
 */
package com.torrerio.scp.cbb.bpm.common.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.torrerio.scp.cbb.bpm.common.domain.define.WorkDay;
import com.torrerio.scp.cbb.bpm.common.utils.DateUtils;
import com.torrerio.scp.cbb.bpm.common.utils.WorkDayUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class WorkdayHelperTest {

    /**
     * Formats results to the second, so each assertion compares a full date-time string.
     */
    private static final SimpleDateFormat FMT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * 2024-03-04 (Mon) .. 2024-03-24: weekends type 1, Wed 03-13 a holiday (type 2), sessions
     * 09:00-12:00 / 13:30-17:30 (420 min), except Tue 03-12 whose afternoon is 14:00-18:00.
     */
    private static List<WorkDay> days() {
        // Holds 21 entries from Monday 03-04, which is exactly three whole weeks ending Sunday
        // 03-24.
        List<WorkDay> list = new ArrayList<>();
        Calendar c = cal("2024-03-04 00:00:00");
        // The loop's update both counts entries and moves c forward one calendar day.
        for (int i = 0; i < 21; i++, c.add(Calendar.DATE, 1)) {
            WorkDay d = new WorkDay();
            d.setWorkDay(new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
            int dow = c.get(Calendar.DAY_OF_WEEK);
            // The weekend test comes first, so a Saturday or Sunday is always type 1. Only 03-13
            // is type 2 and every other day is type 0, which is the only type the tests pass as
            // working.
            d.setDayType(dow == Calendar.SATURDAY || dow == Calendar.SUNDAY ? 1 : "2024-03-13".equals(d.getWorkDay()) ? 2 : 0);
            boolean late = "2024-03-12".equals(d.getWorkDay());
            d.setMorningTimeStart("09:00:00");
            d.setMorningTimeEnd("12:00:00");
            d.setAfternoonTimeStart(late ? "14:00:00" : "13:30:00");
            d.setAfternoonTimeEnd(late ? "18:00:00" : "17:30:00");
            // Seven hours matches every day's sessions: 180 + 240 = 420 minutes, and the late
            // Tuesday also gives 180 + 240 = 420.
            d.setDuraction(7);
            list.add(d);
        }
        return list;
    }

    /**
     * Wraps the checked parse exception so the helper can be used inline inside assertions.
     */
    private static Calendar cal(String s) {
        try {
            return DateUtils.toCalendar(s, DateUtils.DateFormatType.DATETIME);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String str(Calendar c) {
        return FMT.format(c.getTime());
    }

    @Test
    void dueDatesAndElapsedWorkingTime() throws Exception {
        // Only dayType 0 counts as working, so weekends (1) and the 03-13 holiday (2) are skipped.
        List<Integer> workTypes = Collections.singletonList(0);
        StrictWorkdayHelper strict = new StrictWorkdayHelper(days(), workTypes);
        // Gets a separate list, so the later re-init of strict does not touch this helper.
        SimpleWorkdayHelper simple = new SimpleWorkdayHelper(days(), workTypes);

        // Three working days from Mon 10:00 are Tue, Wed and Thu, and the time of day is kept.
        assertEquals("2024-03-07 10:00:00", str(strict.addDateByWorkDay(cal("2024-03-04 10:00:00"), 3)));
        assertEquals("2024-03-07 23:59:59", str(simple.addDateByWorkDay(cal("2024-03-04 10:00:00"), 3)));
        // the holiday is skipped
        assertEquals("2024-03-14 10:00:00", str(strict.addDateByWorkDay(cal("2024-03-12 10:00:00"), 1)));
        // Counting back from Thu 03-14 skips the Wed 03-13 holiday: Tue 03-12, then Mon 03-11.
        assertEquals("2024-03-11 10:00:00", str(strict.minusDateByWorkDay(cal("2024-03-14 10:00:00"), 2)));
        assertEquals("2024-03-11 23:59:59", str(simple.minusDateByWorkDay(cal("2024-03-14 10:00:00"), 2)));

        // Monday after 10:00 gives 120 + 240 = 360 minutes, and the remaining 120 run from Tue
        // 09:00 to 11:00.
        assertEquals("2024-03-05 11:00:00", str(strict.addMinuteByWorkDay(cal("2024-03-04 10:00:00"), 480)));
        assertEquals("2024-03-05 11:00:00", str(strict.addHourByWorkDay(cal("2024-03-04 10:00:00"), 8)));
        // counted back into Tue 03-12 with that day's own afternoon (14:00), not the start day's
        assertEquals("2024-03-12 15:00:00", str(strict.minusMinuteByWorkDay(cal("2024-03-14 10:00:00"), 240)));
        // Four hours is 240 minutes. Thu 09:00-10:00 gives 60, Wed is skipped, and the remaining
        // 180 come off Tuesday's 18:00 end, giving 15:00.
        assertEquals("2024-03-12 15:00:00", str(strict.minusHourByWorkDay(cal("2024-03-14 10:00:00"), 4)));

        // Mon 10:00-12:00 is 120, plus 240 for the afternoon, plus Tue 09:00-10:00 at 60, for 420
        // in total.
        assertEquals(420, strict.getBetweenMinis(cal("2024-03-04 10:00:00"), cal("2024-03-05 10:00:00")));
        assertEquals(7, strict.getBetweenHours(cal("2024-03-04 10:00:00"), cal("2024-03-05 10:00:00")));
        // The working minutes are 360 (Mon) + 420 (Tue) + 180 + 90 (Wed until 15:00) = 1050, and
        // 1050 / 420 = 2.5 days.
        assertEquals(2.5, strict.getDoubleBetweenDays(cal("2024-03-04 10:00:00"), cal("2024-03-06 15:00:00")), 1e-9);
        // The same 2.5 days gives 3 under mode D2405 but 2 under D0000.
        assertEquals(3, strict.getBetweenDays(cal("2024-03-04 10:00:00"), cal("2024-03-06 15:00:00"), DaysMode.D2405.name()));
        assertEquals(2, strict.getBetweenDays(cal("2024-03-04 10:00:00"), cal("2024-03-06 15:00:00"), DaysMode.D0000.name()));
        // Swapping start and end flips the sign.
        assertEquals(-2, strict.getBetweenDays(cal("2024-03-06 15:00:00"), cal("2024-03-04 10:00:00"), DaysMode.D0000.name()));
        // a whole working day, lunch break left out, is one day
        assertEquals(1, strict.getBetweenDays(cal("2024-03-04 09:00:00"), cal("2024-03-04 17:30:00"), DaysMode.D0005.name()));
        // The span holds 360 minutes on Tue and 60 on Thu, 420 in all, yet mode D2403 yields 0.
        assertEquals(0, strict.getBetweenDays(cal("2024-03-12 10:00:00"), cal("2024-03-14 10:00:00"), DaysMode.D2403.name()));
        // The minutes are Tue 360 + Thu 420 + Fri 60 = 840, two 420-minute days, with the holiday
        // skipped.
        assertEquals(2, strict.getTimeOutDays(cal("2024-03-12 10:00:00"), cal("2024-03-15 10:00:00")));
        assertEquals(-2, strict.getTimeOutDays(cal("2024-03-15 10:00:00"), cal("2024-03-12 10:00:00")));
        // 960 minutes of a 480-minute day become 840 on a 420-minute day
        assertEquals(840, strict.conventDueLimitMin(cal("2024-03-04 10:00:00").getTime(), 960));
        // 480 working minutes on a 420-minute day
        assertEquals("1天1小时", strict.getStrSameDayBetWeenDays(cal("2024-03-04 10:00:00"), cal("2024-03-05 11:00:00")));
        // a second init answers from its own days only
        strict.init(days().subList(7, 21), workTypes);
        // days().subList(7, 21) starts at Mon 03-11. A type-0 day queried at 10:00 ends at 12:00,
        // the end of the morning session.
        assertEquals("2024-03-11 12:00:00", FMT.format(strict.getEndTimeByWorkDayType(cal("2024-03-11 10:00:00").getTime(), 0)));
    }

    @Test
    void dueLimitsAreEncodedAsDates() throws Exception {
        // Encodes a five-hour limit as a date string and decodes it back into its mode and number.
        Map<String, Object> hour = WorkDayUtil.getDueDateNum(WorkDayUtil.getDueDate(WorkDayUtil.ComputeMode.HOUR.getValue(), 5));
        assertEquals(WorkDayUtil.ComputeMode.HOUR, hour.get("type"));
        assertEquals(5, hour.get("num"));
        // A plain date string decodes as DAY mode; this one gives 3.
        Map<String, Object> day = WorkDayUtil.getDueDateNum("2000-01-04");
        assertEquals(WorkDayUtil.ComputeMode.DAY, day.get("type"));
        assertEquals(3, day.get("num"));
        // Adding days steps over the 2024 leap day: 02-28, 02-29, 03-01.
        assertEquals("2024-03-01", WorkDayUtil.getDateByAddDays("2024-02-28", 2));
        assertEquals("2024-02-28", WorkDayUtil.getDateByDelDays("2024-03-01", 2));
        // In this case the minutes and seconds are dropped, keeping the hour.
        assertEquals("2024-03-04 10:00:00", FMT.format(WorkDayUtil.getNextReckonTime(cal("2024-03-04 10:42:13").getTime())));
    }
}
