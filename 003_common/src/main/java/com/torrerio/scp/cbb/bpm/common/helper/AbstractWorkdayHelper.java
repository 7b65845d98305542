/*
 * Does working-time arithmetic over a calendar of days loaded by init. It sorts an instant into a
 * phase of its day, moves a time forward or back by working minutes, and measures working minutes,
 * hours, fractional days and day counts between two instants. init fills the shared structures:
 * workDayList and workMinutesList hold each working day at the same position, indexMap maps that
 * day's "yyyy-MM-dd" string to the position, and workDayEndTime holds two end instants per working
 * day. Most methods look days up through indexMap, so init must run first, and the dates they
 * touch must be loaded. Subclasses supply whole-day addition and subtraction.
 */
package com.torrerio.scp.cbb.bpm.common.helper;

import com.torrerio.scp.cbb.bpm.common.domain.define.WorkDay;
import com.torrerio.scp.cbb.bpm.common.utils.DateUtils;
import com.torrerio.scp.cbb.bpm.common.utils.WorkDayUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Subclasses implement addDateByWorkDay and minusDateByWorkDay on top of the loaded state and the
 * helpers below.
 */
public abstract class AbstractWorkdayHelper {

	protected static final Logger LOG = LoggerFactory.getLogger(AbstractWorkdayHelper.class);

	/**
	 * Accepted working days in the order init received them. getNextWorkDay and getBeforeWorkDay
	 * scan this order, so it must be ascending by date for them to find the nearest day.
	 */
	protected List<WorkDay> workDayList = new LinkedList<WorkDay>();
	/**
	 * Morning and afternoon session lengths in minutes, one entry per working day, at the same
	 * position as in workDayList.
	 */
	protected List<WorkMinutes> workMinutesList = new LinkedList<WorkMinutes>();
	/**
	 * Maps a working day's date string to its position in workDayList and workMinutesList. Lookups
	 * format instants with dateFormat, so WorkDay.getWorkDay must yield the same "yyyy-MM-dd"
	 * form.
	 */
	protected Map<String, Integer> indexMap = new HashMap<String, Integer>();
	/**
	 * Two instants per working day, morning end then afternoon end, so working day k sits at
	 * positions 2k and 2k+1.
	 */
	protected List<Date> workDayEndTime = new LinkedList<Date>();
	/**
	 * Every date given to init, whether or not its type was accepted.
	 */
	protected List<String> allDaysList = new LinkedList<String>();
	/**
	 * These formatters are shared by all methods of an instance, and SimpleDateFormat objects are
	 * not synchronized.
	 */
	protected SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	protected SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
	protected SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	protected static final String A_BLANK = " ";
	private static final int MINUTE_MILLI_SEC = 60000;
	private static final int HOUR_MILLI_SEC = 3600000;
	private static final int DAY_MILLI_SEC = 86400000;

	//获取工作时长
	public float getDuration() {
		// Reads only the first loaded working day, in hours (other methods multiply it by
		// HOUR_MILLI_SEC). Returns 0 before init or when no day was accepted.
		return CollectionUtils.isEmpty(workDayList) ? 0 : workDayList.get(0).getDuraction();
	}

	//获取工作分钟数
	public int getAllMin() {
		// Sums the first working day's two sessions, e.g. 210 morning plus 240 afternoon gives
		// 450. Returns 0 when nothing is loaded.
		return CollectionUtils.isEmpty(workMinutesList) ? 0 : workMinutesList.get(0).getAfternoonMinutes()
				+ workMinutesList.get(0).getMorningMinutes();
	}

	/**
	 * True for MORNING_WORKTIME, LUNCH_BREAK and AFTERNOON_WORKTIME, so a time in the lunch break
	 * counts as working time here.
	 */
	public boolean checkWorkTime(Calendar calendar) {
		WorkDayTimeType workDayTimeType = checkWorkTimeType(calendar);
		if (WorkDayTimeType.BEFORE_MORNING_STRAT.value != workDayTimeType.value
				&& WorkDayTimeType.AFTER_AFTERNOON_END.value != workDayTimeType.value
				&& WorkDayTimeType.NOT_WORKDAY.value != workDayTimeType.value) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns null when nothing is loaded, where getAllMin returns 0 for the same sum.
	 */
	public Integer getWorkMinutes() {
		if (!CollectionUtils.isEmpty(workMinutesList)) {
			return workMinutesList.get(0).getDayMinutes();
		}
		return null;
	}

	/**
	 * Formats the working time between two instants as a days, hours and minutes string. Units
	 * that come out zero are left out, so a zero span yields an empty string. Worked case: a
	 * result of 2.25 days on a start day of 480 minutes gives day 2 and round(0.25 * 480) = 120
	 * minutes, hence 2 hours and the text "2天2小时". The fractional part is priced with the start
	 * day's minutes, not the end day's.
	 */
	public String getStrSameDayBetWeenDays(Calendar start, Calendar end) throws ParseException {
		String dateStr = "";
		int day = 0, hour = 0, min = 0;
		double days = 0;
		start = getNearWorkTime(start, null); // 计算起始时间
		end = getRealEndTime(end, null); // 计算终止时间
		days = getDoubleNoSameDayBetWeenDays(start, end); // 以天为单位的经过时间
		if (days != 0) {
			day = (int) days;
			// After getNearWorkTime the start date is normally a loaded working day. If it is not,
			// only whole days are reported.
			if (indexMap.containsKey(dateFormat.format(start.getTime()))) {
				int dayMinutes = 0;
				WorkDay workDay = workDayList.get(indexMap.get(dateFormat.format(start.getTime())));
				if (workDay != null) {
					WorkMinutes workMinutes = workMinutesList.get(indexMap.get(workDay.getWorkDay()));
					if (workMinutes != null) {
						dayMinutes = workMinutes.getAfternoonMinutes() + workMinutes.getMorningMinutes();
					}
				}
				if (dayMinutes != 0) {
					// Rounds the remainder to whole minutes before splitting it into hours and
					// minutes.
					min = (int) Math.round((days - day) * dayMinutes);
					if (min != 0) {
						hour = min / 60;
						min = min % 60;
					}
				}
			}
		}
		if (day != 0) {
			dateStr = dateStr + day + "天";
		}
		if (hour != 0) {
			dateStr = dateStr + hour + "小时";
		}
		if (min != 0) {
			dateStr = dateStr + min + "分";
		}
		return dateStr;
	}

	/**
	 * Works on the two Dates after converting them to Calendars. Any exception, including a
	 * ParseException from the minute walk, is logged and yields 0, so a failure and a zero span
	 * look the same to callers.
	 */
	public int getBetweenMinisForDate(Date date, Date taskDueDate) {
		try {
			return getBetweenMinis(DateUtils.toCalendar(date), DateUtils.toCalendar(taskDueDate));
		} catch (Exception e) {
			LOG.error("[日期转换异常]");
			return 0;
		}
	}

	/**
	 * Holds a date string together with a position and a type code.
	 */
	protected class DayIndexData {
		private String date;
		private int index;
		private int type;

		public DayIndexData(String date, int index, int type) {
			this.date = date;
			this.index = index;
			this.type = type;
		}

		public String getDate() {
			return date;
		}

		public void setDate(String date) {
			this.date = date;
		}

		public int getIndex() {
			return index;
		}

		public void setIndex(int index) {
			this.index = index;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

	}

	/**
	 * Session lengths of one working day in minutes, built by init from the WorkDay's start and
	 * end times.
	 */
	protected class WorkMinutes {
		private int morningMinutes;
		private int afternoonMinutes;

		public WorkMinutes() {

		}

		public WorkMinutes(int morningMinutes, int afternoonMinutes) {
			this.morningMinutes = morningMinutes;
			this.afternoonMinutes = afternoonMinutes;
		}

		public int getMorningMinutes() {
			return morningMinutes;
		}

		public void setMorningMinutes(int morningMinutes) {
			this.morningMinutes = morningMinutes;
		}

		public int getAfternoonMinutes() {
			return afternoonMinutes;
		}

		public void setAfternoonMinutes(int afternoonMinutes) {
			this.afternoonMinutes = afternoonMinutes;
		}

		public int getDayMinutes() {
			return afternoonMinutes + morningMinutes;
		}

	}

	/**
	 * The phases of a day in time order. checkWorkTime compares their value codes, and NOT_WORKDAY
	 * is the only negative code.
	 */
	protected enum WorkDayTimeType {
		NOT_WORKDAY(-1, "非工作日"), BEFORE_MORNING_STRAT(0, "早晨工作时间以前"), MORNING_WORKTIME(1, "早晨工作时间内"), LUNCH_BREAK(
				2, "午休时间"), AFTERNOON_WORKTIME(3, "下午工作时间内"), AFTER_AFTERNOON_END(4, "下午下班以后");

		private int value;
		private String remark;

		private WorkDayTimeType(int value, String remark) {
			this.value = value;
			this.remark = remark;
		}
	}

	/**
	 * Clears every structure and rebuilds it from dates. Only days whose day type is in type
	 * become working days. Worked case: if the second of three dates is rejected, the first and
	 * third get positions 0 and 1, and all three go into allDaysList. A morning or afternoon end
	 * time that DateUtils cannot parse stops the loop with a RuntimeException, leaving the
	 * structures holding only the days processed so far.
	 */
	public void init(List<WorkDay> dates, List<Integer> type) {
		workDayList.clear();
		workMinutesList.clear();
		indexMap.clear();
		allDaysList.clear();
		workDayEndTime.clear();
		int index = 0;
		for (WorkDay workDay : dates) {
			if (type.contains(workDay.getDayType())) {
				// 初始化工作日数据
				workDayList.add(workDay);
				workMinutesList.add(new WorkMinutes(
						DateUtils.getTimeDifferenceInMinutesByTime(workDay.getMorningTimeStart(),
								workDay.getMorningTimeEnd()), DateUtils.getTimeDifferenceInMinutesByTime(
								workDay.getAfternoonTimeStart(), workDay.getAfternoonTimeEnd())));

				try {
					// The morning end is added before the afternoon end; getEndTimeByWorkDayType
					// depends on this order.
					Date morningTimeEnd = DateUtils.toDate(workDay.getWorkDay() + A_BLANK + workDay.getMorningTimeEnd(),
							DateUtils.DateFormatType.DATETIME);
					Date afternoonTimeEnd = DateUtils.toDate(workDay.getWorkDay() + A_BLANK
							+ workDay.getAfternoonTimeEnd(), DateUtils.DateFormatType.DATETIME);
					workDayEndTime.add(morningTimeEnd);
					workDayEndTime.add(afternoonTimeEnd);
				} catch (ParseException e) {
					throw new RuntimeException(e);
				}
				// The counter advances only for accepted days, keeping indexMap positions equal to
				// workDayList positions.
				indexMap.put(workDay.getWorkDay(), index++);
			}

			// 初始化所有日期数据（不管是工作日还是非工作日）
			allDaysList.add(workDay.getWorkDay());
		}
	}

	/**
	 * Times are compared as "HH:mm:ss" strings, which sort chronologically only when the WorkDay
	 * times use the same zero-padded form. Each session includes its start and excludes its end.
	 * Worked case with sessions 08:30:00 to 12:00:00 and 13:30:00 to 17:30:00: 12:00:00 is
	 * LUNCH_BREAK and 17:30:00 is AFTER_AFTERNOON_END.
	 */
	public WorkDayTimeType checkWorkTimeType(Calendar calendar) {
		if (!checkWorkDay(calendar)) {
			return WorkDayTimeType.NOT_WORKDAY;
		}

		Date date = calendar.getTime();
		String timeStr = timeFormat.format(date);

		// 获取时间属于什么工作节点
		WorkDay workDay = workDayList.get(indexMap.get(dateFormat.format(date)));

		if (timeStr.compareTo(workDay.getMorningTimeStart()) < 0) {
			return WorkDayTimeType.BEFORE_MORNING_STRAT;
		} else if (timeStr.compareTo(workDay.getMorningTimeStart()) >= 0
				&& timeStr.compareTo(workDay.getMorningTimeEnd()) < 0) {
			return WorkDayTimeType.MORNING_WORKTIME;
		} else if (timeStr.compareTo(workDay.getMorningTimeEnd()) >= 0
				&& timeStr.compareTo(workDay.getAfternoonTimeStart()) < 0) {
			return WorkDayTimeType.LUNCH_BREAK;
		} else if (timeStr.compareTo(workDay.getAfternoonTimeStart()) >= 0
				&& timeStr.compareTo(workDay.getAfternoonTimeEnd()) < 0) {
			return WorkDayTimeType.AFTERNOON_WORKTIME;
		} else {
			return WorkDayTimeType.AFTER_AFTERNOON_END;
		}

	}

	/**
	 * The Calendar is formatted in the formatter's time zone, and the resulting date string is
	 * looked up.
	 */
	public boolean checkWorkDay(Calendar calendar) {
		return indexMap.containsKey(dateFormat.format(calendar.getTime()));
	}

	/**
	 * Expects a string in dateFormat's "yyyy-MM-dd" form; any other form is reported as a
	 * non-working day.
	 */
	public boolean checkWorkDay(String str) {
		return indexMap.containsKey(str);
	}

	/**
	 * Returns null for a date that is not a loaded working day.
	 */
	protected WorkDay getWorkDay(Calendar calendar) {
		Integer index = indexMap.get(dateFormat.format(calendar.getTime()));
		return isNull(index) ? null : workDayList.get(index);
	}

	/**
	 * Returns the earliest working instant at or after the given one; passing a known type skips
	 * the reclassification. Inside a session the argument itself is returned, not a new Calendar.
	 * Before the morning start or during lunch, the result is that day's next session start. After
	 * the afternoon end or on a non-working day, it is the morning start of the next loaded
	 * working day, which must exist.
	 */
	protected Calendar getNearWorkTime(Calendar calendar, WorkDayTimeType workDayTimeType) throws ParseException {
		if (workDayTimeType == null) {
			workDayTimeType = checkWorkTimeType(calendar);
		}
		Date date = calendar.getTime();
		String dateStr = dateFormat.format(date);
		Calendar result = null;
		String temp = "";
		switch (workDayTimeType) {
		case NOT_WORKDAY:
			WorkDay workDay = getNextWorkDay(dateStr);
			temp = workDay.getWorkDay() + A_BLANK + workDay.getMorningTimeStart();
			result = DateUtils.toCalendar(dateTimeFormat.parse(temp));
			break;
		case BEFORE_MORNING_STRAT:
			workDay = workDayList.get(indexMap.get(dateStr));
			temp = dateStr + A_BLANK + workDay.getMorningTimeStart();
			result = DateUtils.toCalendar(dateTimeFormat.parse(temp));
			break;
		case MORNING_WORKTIME:
			result = calendar;
			break;
		case LUNCH_BREAK:
			workDay = workDayList.get(indexMap.get(dateStr));
			temp = dateStr + A_BLANK + workDay.getAfternoonTimeStart();
			result = DateUtils.toCalendar(dateTimeFormat.parse(temp));
			break;
		case AFTERNOON_WORKTIME:
			result = calendar;
			break;
		case AFTER_AFTERNOON_END:
			// Both getNextWorkDay calls return the same day, so date and time come from one
			// WorkDay.
			temp = getNextWorkDay(dateStr).getWorkDay() + A_BLANK + getNextWorkDay(dateStr).getMorningTimeStart();
			result = DateUtils.toCalendar(dateTimeFormat.parse(temp));
			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * Selects from workDayEndTime by position, counting from the first loaded working day rather
	 * than from start's own day. Even positions are morning ends and odd positions are afternoon
	 * ends, so adding 1 moves from a morning end to the same day's afternoon end and adding 2
	 * moves a whole day. Worked case: day 3 with start at lunch gives position 4, the morning end
	 * of the third loaded working day.
	 */
	public Date getEndTimeByWorkDayType(Date start, int day) {
		Calendar startCalendar = DateUtils.toCalendar(start);
		WorkDayTimeType workDayTimeType = checkWorkTimeType(startCalendar);
		if (workDayTimeType != WorkDayTimeType.NOT_WORKDAY
				&& workDayTimeType != WorkDayTimeType.BEFORE_MORNING_STRAT
				&& workDayTimeType != WorkDayTimeType.MORNING_WORKTIME) {
			if (workDayTimeType == WorkDayTimeType.LUNCH_BREAK
					|| workDayTimeType == WorkDayTimeType.AFTERNOON_WORKTIME) {
				day = day + 1;
			} else {
				day = day + 2;
			}
		}
		// Positions past the end fall back to the last afternoon end loaded.
		int endDayIndex = Math.min(day, workDayEndTime.size() - 1);
		return workDayEndTime.get(endDayIndex);
	}

	/**
	 * Returns the latest working instant at or before the given one; passing a known type skips
	 * the reclassification. Inside a session the argument itself is returned. During lunch the
	 * result is the morning end, and after the afternoon end it is that day's afternoon end.
	 * Before the morning start or on a non-working day, it is the afternoon end of the previous
	 * loaded working day, which must exist.
	 */
	protected Calendar getRealEndTime(Calendar calendar, WorkDayTimeType workDayTimeType) throws ParseException {
		if (workDayTimeType == null) {
			workDayTimeType = checkWorkTimeType(calendar);
		}
		WorkDay workDay;
		Date date = calendar.getTime();
		String dateStr = dateFormat.format(date);
		Calendar result = null;
		String temp = "";
		switch (workDayTimeType) {
		case NOT_WORKDAY:
			workDay = getBeforeWorkDay(dateStr);
			temp = workDay.getWorkDay() + A_BLANK + workDay.getAfternoonTimeEnd();
			result = DateUtils.toCalendar(dateTimeFormat.parse(temp));
			break;
		case BEFORE_MORNING_STRAT:
			WorkDay beforeWorkDay = getBeforeWorkDay(dateStr);
			temp = beforeWorkDay.getWorkDay() + A_BLANK + beforeWorkDay.getAfternoonTimeEnd();
			result = DateUtils.toCalendar(dateTimeFormat.parse(temp));
			break;
		case MORNING_WORKTIME:
		case AFTERNOON_WORKTIME:
			result = calendar;
			break;
		case LUNCH_BREAK:
			workDay = workDayList.get(indexMap.get(dateStr));
			temp = dateStr + A_BLANK + workDay.getMorningTimeEnd();
			result = DateUtils.toCalendar(dateTimeFormat.parse(temp));
			break;
		case AFTER_AFTERNOON_END:
			workDay = workDayList.get(indexMap.get(dateStr));
			temp = dateStr + A_BLANK + workDay.getAfternoonTimeEnd();
			result = DateUtils.toCalendar(dateTimeFormat.parse(temp));
			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * Date strings in "yyyy-MM-dd" form sort chronologically, so with an ascending list the first
	 * match is the nearest later working day. Returns null when no later day is loaded.
	 */
	protected WorkDay getNextWorkDay(String date) {
		for (WorkDay workDay : workDayList) {
			if (workDay.getWorkDay().compareTo(date) > 0) {
				return workDay;
			}
		}
		return null;
	}

	/**
	 * Scans from the end, so with an ascending list it returns the nearest earlier working day, or
	 * null when none is loaded.
	 */
	protected WorkDay getBeforeWorkDay(String date) {
		for (int i = workDayList.size() - 1; i >= 0; i--) {
			WorkDay workDay = workDayList.get(i);
			if (workDay.getWorkDay().compareTo(date) < 0) {
				return workDay;
			}
		}
		return null;
	}

	public abstract Calendar addDateByWorkDay(Calendar calendar, int day) throws ParseException;

	public abstract Calendar minusDateByWorkDay(Calendar calendar, int day) throws ParseException;

	/**
	 * Moves back by the given number of working minutes. It snaps to the latest working instant,
	 * counts the minutes already worked on that day, and then adds whole earlier days until the
	 * total covers the request. temp is then the offset from the final day's morning start. Worked
	 * case with sessions 08:30-12:00 (210) and 13:30-17:30 (240): from 10:00, asking for 120 gives
	 * 90, then 540 with the previous day. temp is 420, so the result is 13:30 + 210 = 17:00 on
	 * that day.
	 */
	public Calendar minusMinuteByWorkDay(Calendar calendar, int minute) throws ParseException {
		Calendar start = getRealEndTime(calendar, null); // 计算经过时间的起始时间
		WorkDayTimeType workDayTimeType = checkWorkTimeType(start);

		int minutes = getExpenditureMinutes(start, workDayTimeType);

		String dateStr = dateFormat.format(start.getTime());
		WorkDay workDay = workDayList.get(indexMap.get(dateStr));

		// The comparison is strict, so a request that exactly fits stays on the current day.
		while (minute > minutes) {
			workDay = getBeforeWorkDay(dateStr);
			WorkMinutes workMinutes = workMinutesList.get(indexMap.get(workDay.getWorkDay()));
			minutes += workMinutes.getMorningMinutes() + workMinutes.getAfternoonMinutes();
			dateStr = workDay.getWorkDay();
		}

		int temp = minutes - minute;
		WorkMinutes workMinutes = workMinutesList.get(indexMap.get(dateStr));
		// When temp equals the morning length, the else branch yields the morning end rather than
		// the afternoon start.
		if (temp > workMinutes.getMorningMinutes()) {
			return DateUtils.addMinutes(
					DateUtils.toCalendar(dateTimeFormat.parse(dateStr + A_BLANK + workDay.getAfternoonTimeStart())),
					temp - workMinutes.getMorningMinutes());
		} else {
			return DateUtils.addMinutes(
					DateUtils.toCalendar(dateTimeFormat.parse(dateStr + A_BLANK + workDay.getMorningTimeStart())), temp);
		}
	}

	/**
	 * Rescales count by the ratio of the working minutes on the first working day at or after
	 * startTime to WorkDayUtil.getMinutesOfDay(). It does this only when the two differ by more
	 * than 10 minutes; otherwise count is returned unchanged. Worked case: if getMinutesOfDay
	 * returned 480 and the day has 420 minutes, the gap is 60, so 960 becomes round(960 / 480 *
	 * 420) = 840.
	 */
	public Integer conventDueLimitMin(Date startTime, int count) throws Exception {
		int dayMins;
		int b;
		Calendar startCalendar = DateUtils.toCalendar(startTime);
		Calendar start = getNearWorkTime(startCalendar, null);
		String dateStr = dateFormat.format(start.getTime());
		WorkMinutes workMinutes = workMinutesList.get(indexMap.get(dateStr));
		if (null != workMinutes) {
			dayMins = workMinutes.getMorningMinutes() + workMinutes.getAfternoonMinutes();
			b = WorkDayUtil.getMinutesOfDay() - dayMins;
			if (b < 0) {
				b = 0 - b;
			}
			if (b > 10) {
				count = Math.round(((float) count) / WorkDayUtil.getMinutesOfDay() * dayMins);
			}
		}
		return count;
	}

	/**
	 * Moves forward by the given number of working minutes. It snaps to the nearest working
	 * instant, counts the minutes left on that day, and then adds whole later days until the total
	 * covers the request. temp is then the distance back from the final day's afternoon end.
	 * Worked case with sessions 08:30-12:00 and 13:30-17:30: from 16:30, asking for 120 gives 60,
	 * then 510 with the next day. temp is 390, which exceeds 240, so the result is 12:00 - 150 =
	 * 09:30.
	 */
	public Calendar addMinuteByWorkDay(Calendar calendar, int minute) throws ParseException {
		int totalMinutes = minute;
		Calendar start = getNearWorkTime(calendar, null); // 计算经过时间的起始时间
		WorkDayTimeType workDayTimeType = checkWorkTimeType(start);

		int minutes = getRemainningMinutes(start, workDayTimeType);

		String dateStr = dateFormat.format(start.getTime());
		WorkDay workDay = workDayList.get(indexMap.get(dateStr));

		while (totalMinutes > minutes) {
			workDay = getNextWorkDay(dateStr);
			WorkMinutes workMinutes = workMinutesList.get(indexMap.get(workDay.getWorkDay()));
			minutes += workMinutes.getMorningMinutes() + workMinutes.getAfternoonMinutes();
			dateStr = workDay.getWorkDay();
		}

		int temp = minutes - totalMinutes;
		WorkMinutes workMinutes = workMinutesList.get(indexMap.get(dateStr));
		// When temp equals the afternoon length, the result is the afternoon start rather than the
		// morning end; a temp of 0 yields the afternoon end itself.
		if (temp > workMinutes.getAfternoonMinutes()) {
			return DateUtils.addMinutes(
					DateUtils.toCalendar(dateTimeFormat.parse(dateStr + A_BLANK + workDay.getMorningTimeEnd())),
					-(temp - workMinutes.getAfternoonMinutes()));
		} else {
			return DateUtils.addMinutes(
					DateUtils.toCalendar(dateTimeFormat.parse(dateStr + A_BLANK + workDay.getAfternoonTimeEnd())),
					-temp);
		}
	}

	public Calendar addHourByWorkDay(Calendar calendar, int hour) throws ParseException {
		// hour * 60 is int arithmetic and wraps for very large hour counts.
		int totalMinutes = hour * 60;
		return addMinuteByWorkDay(calendar, totalMinutes);
	}

	public Calendar minusHourByWorkDay(Calendar calendar, int hour) throws ParseException {
		int totalMinutes = hour * 60;
		return minusMinuteByWorkDay(calendar, totalMinutes);
	}

	/**
	 * Gives the working minutes from the instant to the day's afternoon end, leaving out lunch.
	 * Differences are taken between times parsed by DateUtils.toTime and truncated to whole
	 * minutes. Before the morning start it uses the duration in hours times 60, truncated. A
	 * non-working day yields -1. Worked case with the sessions above: 10:15 gives 240 + 105 = 345.
	 */
	private int getRemainningMinutes(Calendar start, WorkDayTimeType workDayTimeType) {
		int result = 0;
		WorkDay workDay = getWorkDay(start);
		String timeStr = timeFormat.format(start.getTime());

		switch (workDayTimeType) {
		case BEFORE_MORNING_STRAT:
			result = (int) (60 * workDay.getDuraction());
			break;
		case MORNING_WORKTIME:
			result = (int) ((DateUtils.toTime(workDay.getAfternoonTimeEnd()).getTime() - DateUtils
					.toTime(workDay.getAfternoonTimeStart()).getTime()) / MINUTE_MILLI_SEC);
			result += (int) ((DateUtils.toTime(workDay.getMorningTimeEnd()).getTime() - DateUtils.toTime(timeStr)
					.getTime()) / MINUTE_MILLI_SEC);
			break;
		case LUNCH_BREAK:
			result = (int) ((DateUtils.toTime(workDay.getAfternoonTimeEnd()).getTime() - DateUtils
					.toTime(workDay.getAfternoonTimeStart()).getTime()) / MINUTE_MILLI_SEC);
			break;
		case AFTERNOON_WORKTIME:
			result = (int) ((DateUtils.toTime(workDay.getAfternoonTimeEnd()).getTime() - DateUtils.toTime(timeStr)
					.getTime()) / MINUTE_MILLI_SEC);
			break;
		case AFTER_AFTERNOON_END:
			result = 0;
			break;
		default:
			result = -1;
			break;
		}

		return result;
	}

	/**
	 * Gives the working minutes from the morning start up to the instant, leaving out lunch. A
	 * time before the morning start yields 0, after the afternoon end the whole day's sessions,
	 * and a non-working day -1. Worked case: 15:00 gives 210 + 90 = 300.
	 */
	private int getExpenditureMinutes(Calendar start, WorkDayTimeType workDayTimeType) {
		int result = 0;
		WorkDay workDay = getWorkDay(start);
		String timeStr = timeFormat.format(start.getTime());
		switch (workDayTimeType) {
		case BEFORE_MORNING_STRAT:
			result = 0;
			break;
		case MORNING_WORKTIME:
			result = (int) ((DateUtils.toTime(timeStr).getTime() - DateUtils.toTime(
					workDay.getMorningTimeStart()).getTime()) / MINUTE_MILLI_SEC);
			break;
		case LUNCH_BREAK:
			result = (int) ((DateUtils.toTime(workDay.getMorningTimeEnd()).getTime() - DateUtils.toTime(
					workDay.getMorningTimeStart()).getTime()) / MINUTE_MILLI_SEC);
			break;
		case AFTERNOON_WORKTIME:
			int morningInt = (int) ((DateUtils.toTime(workDay.getMorningTimeEnd()).getTime() - DateUtils.toTime(
					workDay.getMorningTimeStart()).getTime()) / MINUTE_MILLI_SEC);
			int afternoonInt = (int) ((DateUtils.toTime(timeStr).getTime() - DateUtils.toTime(
					workDay.getAfternoonTimeStart()).getTime()) / MINUTE_MILLI_SEC);
			result = morningInt + afternoonInt;
			break;
		case AFTER_AFTERNOON_END:
			morningInt = (int) ((DateUtils.toTime(workDay.getMorningTimeEnd()).getTime() - DateUtils.toTime(
					workDay.getMorningTimeStart()).getTime()) / MINUTE_MILLI_SEC);
			afternoonInt = (int) ((DateUtils.toTime(workDay.getAfternoonTimeEnd()).getTime() - DateUtils.toTime(
					workDay.getAfternoonTimeStart()).getTime()) / MINUTE_MILLI_SEC);
			result = morningInt + afternoonInt;
			break;
		default:
			result = -1;
			break;
		}

		return result;
	}

	/**
	 * 计算日期超过多少个工作日，一般用于告警
	 *
	 * @param start
	 *            起始时间
	 * @param now
	 *            结束时间
	 * @return 超过的天数
	 */
	@Deprecated
	public int getBetweenDays(Calendar start, Calendar now) {
		// Uses mode D2405, the 24-hour variant counted from the two instants themselves.
		return getBetweenDays(start, now, DaysMode.D2405.name());
	}

	/**
	 * Counts days between two instants under a DaysMode named by mode. An unknown name makes
	 * DaysMode.valueOf throw IllegalArgumentException. When start is later than now the arguments
	 * are swapped and the count is negated. Each mode combines the days strictly between the dates
	 * (getMiddleWorkDays) with a rule for the two end days. The D000x and D240x branches for x
	 * from 0 to 3 have identical bodies.
	 */
	public int getBetweenDays(Calendar start, Calendar now, String mode) {

		int result = 0;
		boolean timeout = start.getTimeInMillis() > now.getTimeInMillis();
		if (timeout) {
			Calendar temp = start;
			start = now;
			now = temp;
		}

		DaysMode daysMode = DaysMode.valueOf(mode);
		double usedTime = 0;
		switch (daysMode) {
		case D0000:
			result = checkWorkDay(start) ? 1 : 0;
			if (!isSameDate(start, now)) {
				result += getMiddleWorkDays(start, now);
			}
			break;
		case D0001:
			result = checkWorkDay(now) ? 1 : 0;
			if (!isSameDate(start, now)) {
				result += getMiddleWorkDays(start, now);
			}
			break;
		case D0002:
			result = checkWorkDay(start) ? 1 : 0;
			if (!isSameDate(start, now)) {
				// On different dates this replaces the start-day count, so only the end day is
				// added to the middle days.
				result = checkWorkDay(now) ? 1 : 0;
				result += getMiddleWorkDays(start, now);
			}
			break;
		case D0003:
			if (!isSameDate(start, now)) {
				result += getMiddleWorkDays(start, now);
			}
			break;
		case D0004:
			// Start contributes the share of its working day still ahead and now the share already
			// worked. A sum of at least one day counts one extra day, even when both dates
			// coincide.
			usedTime = getStartUsedTime(start) + getEndUsedTime(now);
			result = (usedTime >= 1) ? 1 : 0;
			if (!isSameDate(start, now)) {
				result += getMiddleWorkDays(start, now);
			}
			break;
		case D0005:
			if (isSameDate(start, now)) {
				usedTime = getUsedTimeInSameDay(start, now);
			} else {
				usedTime = getStartUsedTime(start) + getEndUsedTime(now);
				result += getMiddleWorkDays(start, now);
			}
			// A sum above one day counts two, a sum in (0, 1] counts one, and zero counts nothing.
			if (usedTime > 1) {
				result += 2;
			} else if (usedTime > 0 && usedTime <= 1) {
				result++;
			}
			break;
		case D2400:
			result = checkWorkDay(start) ? 1 : 0;
			if (!isSameDate(start, now)) {
				result += getMiddleWorkDays(start, now);
			}
			break;
		case D2401:
			result = checkWorkDay(now) ? 1 : 0;
			if (!isSameDate(start, now)) {
				result += getMiddleWorkDays(start, now);
			}
			break;
		case D2402:
			result = checkWorkDay(start) ? 1 : 0;
			if (!isSameDate(start, now)) {
				result = checkWorkDay(now) ? 1 : 0;
				result += getMiddleWorkDays(start, now);
			}
			break;
		case D2403:
			if (!isSameDate(start, now)) {
				result += getMiddleWorkDays(start, now);
			}
			break;
		case D2404:
			// The 24-hour shares ignore sessions and measure from midnight, but they are still 0
			// on non-working days. Here the sum must exceed 1, not merely reach it.
			usedTime = getStartUsedTimeOf24(start) + getEndUsedTimeOf24(now);
			result = (usedTime > 1) ? 1 : 0;
			if (!isSameDate(start, now)) {
				result += getMiddleWorkDays(start, now);
			}
			break;
		case D2405:
			if (isSameDate(start, now)) {
				// After the swap, now is not earlier than start, so any nonzero gap on one date
				// counts one day; whether that date is a working day is not checked.
				result = now.getTimeInMillis() - start.getTimeInMillis() > 0L ? 1 : 0;
			} else {
				// 按24小时计算起止两日的占用时间
				usedTime = getStartUsedTimeOf24(start) + getEndUsedTimeOf24(now);
				if (usedTime > 1) {
					result = 2;
				} else if (usedTime > 0 && usedTime <= 1) {
					result = 1;
				}
				result += getMiddleWorkDays(start, now);
			}
			break;
		default:
			break;
		}

		if (timeout) {
			result = 0 - result;
		}
		return result;
	}

	/**
	 * Compares calendar fields, so each Calendar is read in its own time zone.
	 */
	private boolean isSameDate(Calendar time1, Calendar time2) {
		return (time1.get(Calendar.YEAR) == time2.get(Calendar.YEAR))
				&& (time1.get(Calendar.MONTH) == time2.get(Calendar.MONTH))
				&& (time1.get(Calendar.DATE) == time2.get(Calendar.DATE));
	}

	/**
	 * Gives the share of the start date's working duration that falls between the two instants,
	 * leaving out lunch. A non-working date or a parse failure yields 0. Worked case with sessions
	 * 08:30-12:00 and 13:30-17:30 and a 7.5-hour duration: 11:00 to 14:30 is min(14:30, 17:30) -
	 * max(11:00, 08:30) - 1.5 h = 2 h, giving about 0.267.
	 */
	private double getUsedTimeInSameDay(Calendar start, Calendar end) {
		String dateStr = dateFormat.format(start.getTime());
		if (indexMap.containsKey(dateStr)) {
			long startTime = start.getTimeInMillis();
			long endTime = end.getTimeInMillis();
			long usedTime = 0;
			WorkDay workDay = workDayList.get(indexMap.get(dateStr));
			try {
				Date morningTimeStart = dateTimeFormat.parse(workDay.getWorkDay() + A_BLANK
						+ workDay.getMorningTimeStart());
				Date morningTimeEnd = dateTimeFormat.parse(workDay.getWorkDay() + A_BLANK + workDay.getMorningTimeEnd());
				Date afternoonTimeStart = dateTimeFormat.parse(workDay.getWorkDay() + A_BLANK
						+ workDay.getAfternoonTimeStart());
				Date afternoonTimeEnd = dateTimeFormat.parse(workDay.getWorkDay() + A_BLANK
						+ workDay.getAfternoonTimeEnd());

				// 非正常工作时间，返回0
				if (morningTimeStart.getTime() > endTime || afternoonTimeEnd.getTime() < startTime
						|| morningTimeEnd.getTime() < startTime && afternoonTimeStart.getTime() > endTime) {
					usedTime = 0;
				} else {
					if (startTime > morningTimeEnd.getTime()) {
						usedTime = Math.min(endTime, afternoonTimeEnd.getTime())
								- Math.max(startTime, afternoonTimeStart.getTime());
					} else if (endTime <= afternoonTimeStart.getTime()) {
						usedTime = Math.min(endTime, morningTimeEnd.getTime())
								- Math.max(startTime, morningTimeStart.getTime());
					} else {
						usedTime = Math.min(endTime, afternoonTimeEnd.getTime())
								- Math.max(startTime, morningTimeStart.getTime()) - afternoonTimeStart.getTime()
								+ morningTimeEnd.getTime();
					}
				}
				float total = workDay.getDuraction() * HOUR_MILLI_SEC;
				return ((usedTime) / (total));
			} catch (Exception e) {
				return 0;
			}
		} else {
			return 0;
		}
	}

	/**
	 * Gives the share of the day's working duration still ahead of the instant, as (total -
	 * worked) / total. Worked case with the same sessions: 15:30 has 3.5 + 2 = 5.5 hours worked,
	 * giving (7.5 - 5.5) / 7.5, about 0.267.
	 */
	private double getStartUsedTime(Calendar calendar) {
		String dateStr = dateFormat.format(calendar.getTime());
		if (indexMap.containsKey(dateStr)) {
			long time = calendar.getTimeInMillis();
			long usedTime = 0;
			WorkDay workDay = workDayList.get(indexMap.get(dateStr));
			try {
				Date morningTimeStart = dateTimeFormat.parse(workDay.getWorkDay() + A_BLANK
						+ workDay.getMorningTimeStart());
				Date morningTimeEnd = dateTimeFormat.parse(workDay.getWorkDay() + A_BLANK + workDay.getMorningTimeEnd());
				Date afternoonTimeStart = dateTimeFormat.parse(workDay.getWorkDay() + A_BLANK
						+ workDay.getAfternoonTimeStart());
				Date afternoonTimeEnd = dateTimeFormat.parse(workDay.getWorkDay() + A_BLANK
						+ workDay.getAfternoonTimeEnd());
				if (time < morningTimeStart.getTime()) {
					usedTime = 0;
				} else if (time >= morningTimeStart.getTime() && time <= morningTimeEnd.getTime()) {
					usedTime += time - morningTimeStart.getTime();
				} else if (time > morningTimeEnd.getTime() && time < afternoonTimeStart.getTime()) {
					usedTime += morningTimeEnd.getTime() - morningTimeStart.getTime();
				} else if (time >= afternoonTimeStart.getTime() && time <= afternoonTimeEnd.getTime()) {
					usedTime += morningTimeEnd.getTime() - morningTimeStart.getTime() + time
							- afternoonTimeStart.getTime();
				} else if (time > afternoonTimeEnd.getTime()) {
					usedTime += morningTimeEnd.getTime() - morningTimeStart.getTime() + afternoonTimeEnd.getTime()
							- afternoonTimeStart.getTime();
				}
				float total = workDay.getDuraction() * HOUR_MILLI_SEC;
				return ((total - usedTime) / (total));
			} catch (Exception e) {
				return 0;
			}
		} else {
			return 0;
		}
	}

	/**
	 * Uses the same session ladder as getStartUsedTime, but returns the share already worked
	 * before the instant. Worked case: 10:00 gives 1.5 / 7.5 = 0.2.
	 */
	private double getEndUsedTime(Calendar calendar) {
		String dateStr = dateFormat.format(calendar.getTime());
		if (indexMap.containsKey(dateStr)) {
			long time = calendar.getTimeInMillis();
			long usedTime = 0;
			WorkDay workDay = workDayList.get(indexMap.get(dateStr));
			try {
				Date morningTimeStart = dateTimeFormat.parse(workDay.getWorkDay() + A_BLANK
						+ workDay.getMorningTimeStart());
				Date morningTimeEnd = dateTimeFormat.parse(workDay.getWorkDay() + A_BLANK + workDay.getMorningTimeEnd());
				Date afternoonTimeStart = dateTimeFormat.parse(workDay.getWorkDay() + A_BLANK
						+ workDay.getAfternoonTimeStart());
				Date afternoonTimeEnd = dateTimeFormat.parse(workDay.getWorkDay() + A_BLANK
						+ workDay.getAfternoonTimeEnd());
				if (time < morningTimeStart.getTime()) {
					usedTime = 0;
				} else if (time >= morningTimeStart.getTime() && time <= morningTimeEnd.getTime()) {
					usedTime += time - morningTimeStart.getTime();
				} else if (time > morningTimeEnd.getTime() && time < afternoonTimeStart.getTime()) {
					usedTime += morningTimeEnd.getTime() - morningTimeStart.getTime();
				} else if (time >= afternoonTimeStart.getTime() && time <= afternoonTimeEnd.getTime()) {
					usedTime += morningTimeEnd.getTime() - morningTimeStart.getTime() + time
							- afternoonTimeStart.getTime();
				} else if (time > afternoonTimeEnd.getTime()) {
					usedTime += morningTimeEnd.getTime() - morningTimeStart.getTime() + afternoonTimeEnd.getTime()
							- afternoonTimeStart.getTime();
				}
				float total = workDay.getDuraction() * HOUR_MILLI_SEC;
				return ((usedTime) / (total));
			} catch (Exception e) {
				return 0;
			}
		} else {
			return 0;
		}
	}

	/**
	 * Gives the share of a 24-hour day left after the instant, or 0 on a non-working day. Worked
	 * case: 18:00 gives (24 - 18) / 24 = 0.25.
	 */
	private double getStartUsedTimeOf24(Calendar calendar) {
		String dateStr = dateFormat.format(calendar.getTime());
		if (checkWorkDay(dateStr)) {
			long usedTime;
			usedTime = calendar.get(Calendar.HOUR_OF_DAY) * HOUR_MILLI_SEC + calendar.get(Calendar.MINUTE)
					* MINUTE_MILLI_SEC + calendar.get(Calendar.SECOND) * 1000 + calendar.get(Calendar.MILLISECOND);
			return ((DAY_MILLI_SEC - usedTime) * 1.0 / (DAY_MILLI_SEC));
		}
		return 0;
	}

	/**
	 * Gives the share of a 24-hour day elapsed since midnight, or 0 on a non-working day. Worked
	 * case: 06:00 gives 0.25.
	 */
	private double getEndUsedTimeOf24(Calendar calendar) {
		String dateStr = dateFormat.format(calendar.getTime());
		if (checkWorkDay(dateStr)) {
			long usedTime;
			usedTime = calendar.get(Calendar.HOUR_OF_DAY) * HOUR_MILLI_SEC + calendar.get(Calendar.MINUTE)
					* MINUTE_MILLI_SEC + calendar.get(Calendar.SECOND) * 1000 + calendar.get(Calendar.MILLISECOND);
			return (usedTime * 1.0 / (DAY_MILLI_SEC));
		}
		return 0;
	}

	/**
	 * Counts loaded working days strictly between the two instants' dates, in either argument
	 * order. Worked case: one instant on the first day of a week and the other three days later
	 * leaves two days to check.
	 */
	private int getMiddleWorkDays(Calendar time1, Calendar time2) {
		int days = 0;
		// 防止修改到传入的参数导致bug
		Calendar loopCalendar = Calendar.getInstance();
		Calendar endCalendar = Calendar.getInstance();
		// 先判断时间大小
		if (time1.getTimeInMillis() > time2.getTimeInMillis()) {
			loopCalendar.setTime(time2.getTime());
			endCalendar.setTime(time1.getTime());
		} else {
			loopCalendar.setTime(time1.getTime());
			endCalendar.setTime(time2.getTime());
		}
		// 这一步是防止时0点到24点之间的差值不够一天
		loopCalendar.set(Calendar.HOUR_OF_DAY, 0);
		loopCalendar.set(Calendar.MINUTE, 0);
		loopCalendar.set(Calendar.SECOND, 0);
		endCalendar.set(Calendar.HOUR_OF_DAY, 0);
		endCalendar.set(Calendar.MINUTE, 0);
		endCalendar.set(Calendar.SECOND, 0);
		// 不够两天的情况
		if (endCalendar.getTimeInMillis() / 1000 < (loopCalendar.getTimeInMillis() + DAY_MILLI_SEC * 2) / 1000) {
			return days;
		}
		String endText = dateFormat.format(endCalendar.getTime());
		// 开始日期往后延一天
		loopCalendar.add(Calendar.DATE, 1);
		// 开始日期已不早于结束日期
		if (loopCalendar.getTimeInMillis() >= endCalendar.getTimeInMillis()) {
			return days;
		}

		String loopText = dateFormat.format(loopCalendar.getTime());

		// 日期循环
		while (!loopText.equals(endText)) {
			// 工作日累加
			if (checkWorkDay(loopText)) {
				days++;
			}
			// 继续循环
			loopCalendar.add(Calendar.DATE, 1);
			loopText = dateFormat.format(loopCalendar.getTime());
		}
		return days;
	}

	/**
	 * 获取同一天内指定时间之后的超时分钟数
	 *
	 * @param start
	 *            起始时间
	 * @return 超时分钟数
	 * @throws ParseException
	 */
	private int getBetweenOnDayMins(Calendar start) throws ParseException {
		// Measures working minutes from start to 23:59 of the same date.
		// getTimeOutMinutesInSameDay clamps 23:59 back to the afternoon end whenever that end is
		// earlier. start's date must be a loaded working day.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(start.getTime());
		calendar.set(Calendar.HOUR_OF_DAY, 23);
		calendar.set(Calendar.MINUTE, 59);

		return getTimeOutMinutesInSameDay(start, calendar);
	}

	/**
	 * 计算两个日期之间的经过时间
	 *
	 * @param start
	 *            起始时间Calendar
	 * @param end
	 *            结束时间Calendar
	 * @return 经过时间
	 * @throws ParseException
	 */
	public double getDoubleBetweenDays(Calendar start, Calendar end) throws ParseException {
		// Gives the working time between two instants in fractional days, with each day weighted
		// by its own working minutes. The order of the arguments does not change the sign. A start
		// on a non-working day moves forward to the next morning start, and an end on a
		// non-working day moves back to the previous afternoon end.
		double result = 0;
		// 按大小顺防止传反序导致问题
		if (end.compareTo(start) <= 0) {
			Calendar temp = start;
			start = end;
			end = temp;
		}

		String startDayStr = dateFormat.format(start.getTime());
		String endDayStr = dateFormat.format(end.getTime());
		if (checkWorkDay(startDayStr) && startDayStr.equals(endDayStr)) {
			result += getDoubleSameDayBetWeenDays(start, end, startDayStr);
		} else if (checkWorkDay(startDayStr)) {
			if (checkWorkDay(endDayStr)) {
				result += getDoubleNoSameDayBetWeenDays(start, end);
			} else {
				Calendar realEndTime = getRealEndTime(end, null);
				result += getDoubleNoSameDayBetWeenDays(start, realEndTime);
			}
		} else {
			Calendar nearStartWorkTime = getNearWorkTime(start, null);
			if (checkWorkDay(endDayStr)) {
				result += getDoubleNoSameDayBetWeenDays(nearStartWorkTime, end);
			} else {
				Calendar realEndTime = getRealEndTime(end, null);
				result += getDoubleNoSameDayBetWeenDays(nearStartWorkTime, realEndTime);
			}
		}
		return result;
	}

	/**
	 * Adds three parts: the start day's share from start to its afternoon end, one per working day
	 * strictly between, and the end day's share from its morning start to end. Both dates must be
	 * loaded working days. Worked case with 450-minute days: a 15:30 start (120/450), one middle
	 * day and a 10:00 end (90/450) give about 1.467.
	 */
	private double getDoubleNoSameDayBetWeenDays(Calendar start, Calendar end) throws ParseException {
		double result = 0;
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(start.getTime());
		String startDayStr = dateFormat.format(start.getTime());
		String endDayStr = dateFormat.format(end.getTime());

		if (startDayStr.equals(endDayStr)) {
			return getDoubleSameDayBetWeenDays(start, end, startDayStr);
		} else {
			// 起始日
			WorkDay startDayWorkDay = workDayList.get(indexMap.get(startDayStr));
			Calendar startAfternoonTimeEnd = DateUtils.toCalendar(dateTimeFormat.parse(startDayStr + A_BLANK
					+ startDayWorkDay.getAfternoonTimeEnd()));
			if (startAfternoonTimeEnd != null) {
				double startDayBetWeenDays = getDoubleSameDayBetWeenDays(start, startAfternoonTimeEnd, startDayStr);
				result += startDayBetWeenDays;
			}
		}
		// 累加起始日与结束日之间的工作日
		Calendar instance = Calendar.getInstance();
		instance.setTime(start.getTime());
		double i = 0;
		// The walk steps from day to day at midnight. Stepping past end, which happens when end's
		// date is before start's, makes the whole result 0.
		while (!startDayStr.equals(endDayStr)) {
			instance.add(Calendar.DATE, 1);
			instance.set(Calendar.HOUR_OF_DAY, 0);
			instance.set(Calendar.MINUTE, 0);
			instance.set(Calendar.SECOND, 0);

			startDayStr = dateFormat.format(instance.getTime());
			if (instance.compareTo(end) > 0) {
				return 0;
			}
			if (checkWorkDay(startDayStr) && !startDayStr.equals(endDayStr)) {
				i += 1;
			}
		}
		result += i;

		// 结束日
		WorkDay endDayWorkDay = workDayList.get(indexMap.get(endDayStr));
		Calendar endMorningTimeStart = DateUtils.toCalendar(dateTimeFormat.parse(endDayStr + A_BLANK
				+ endDayWorkDay.getMorningTimeStart()));
		if (endMorningTimeStart != null) {
			double endDayBetWeenDays = getDoubleSameDayBetWeenDays(endMorningTimeStart, end, endDayStr);
			result += endDayBetWeenDays;
		}
		return result;
	}

	/**
	 * Divides the working minutes between the two instants by the working minutes of start's date.
	 * startDayStr is checked only for emptiness; the lookup uses start's own date. A non-working
	 * date or a day of zero minutes yields 0.
	 */
	private double getDoubleSameDayBetWeenDays(Calendar start, Calendar end, String startDayStr) throws ParseException {
		if (!StringUtils.isEmpty(startDayStr) && indexMap.containsKey(dateFormat.format(start.getTime()))) {
			int dayMinutes = 0;
			WorkDay workDay = workDayList.get(indexMap.get(dateFormat.format(start.getTime())));
			if (workDay != null) {
				WorkMinutes workMinutes = workMinutesList.get(indexMap.get(workDay.getWorkDay()));
				if (workMinutes != null) {
					dayMinutes = workMinutes.getAfternoonMinutes() + workMinutes.getMorningMinutes();
				}
			}
			if (dayMinutes == 0) {
				return 0;
			}
			int betweenMinis = getBetweenMinis(start, end);
			return (((double) betweenMinis) / dayMinutes);
		}
		return 0;
	}

	/**
	 * 计算两个日期之间的超时小时数
	 *
	 * @param start
	 *            起始时间Calendar
	 * @param now
	 *            当前时间Calendar
	 * @return 超时小时数
	 * @throws ParseException
	 */
	public int getBetweenHours(Calendar start, Calendar now) throws ParseException {
		int result = 0;
		boolean isTimeout = now.compareTo(start) > 0;
		if (!isTimeout) {
			Calendar temp = start;
			start = now;
			now = temp;
		}

		String startDayStr = dateFormat.format(start.getTime());
		String endDayStr = dateFormat.format(now.getTime());

		if (checkWorkDay(startDayStr) && startDayStr.equals(endDayStr)) {
			result += getTimeOutMinutesInSameDay(start, now);
		} else {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(start.getTime());

			// 过滤到第一个工作日
			while (!checkWorkDay(startDayStr)) {
				calendar.add(Calendar.DATE, 1);
				calendar.set(Calendar.HOUR_OF_DAY, 0);
				calendar.set(Calendar.MINUTE, 0);
				calendar.set(Calendar.SECOND, 0);

				if (calendar.compareTo(now) > 0) {
					return 0;
				}

				startDayStr = dateFormat.format(calendar.getTime());
			}

			// Each working day before now's date counts from calendar to that day's end: the first
			// from the real start time, later ones from midnight, which clamps to the morning
			// start.
			while (!startDayStr.equals(endDayStr)) {
				if (checkWorkDay(startDayStr)) {
					// 获取当天起始时间到当天结束时间的超时分钟数
					result += getBetweenOnDayMins(calendar);
				}
				calendar.add(Calendar.DATE, 1);
				calendar.set(Calendar.HOUR_OF_DAY, 0);
				calendar.set(Calendar.MINUTE, 0);
				calendar.set(Calendar.SECOND, 0);

				startDayStr = dateFormat.format(calendar.getTime());
			}
			// 最后一天
			if (checkWorkDay(startDayStr)) {
				// The last day counts from midnight, or from start on a reached first working day,
				// up to now.
				result += getTimeOutMinutesInSameDay(calendar, now);
			}
		}

		if (result < 60) {
			return 0;
		}
		result = (int) Math.ceil(result / 60f);
		if (isTimeout) {
			return result;
		} else {
			return 0 - result;
		}

	}

	/**
	 * 计算两个日期之间的经过分钟
	 *
	 * @param start
	 *            起始时间Calendar
	 * @param now
	 *            当前时间Calendar
	 * @return 经过分钟数
	 * @throws ParseException
	 */
	public int getBetweenMinis(Calendar start, Calendar now) throws ParseException {
		int result = 0;
		boolean isTimeout = now.compareTo(start) > 0;
		if (!isTimeout) {
			Calendar temp = start;
			start = now;
			now = temp;
		}

		String startDayStr = dateFormat.format(start.getTime());
		String endDayStr = dateFormat.format(now.getTime());

		if (checkWorkDay(startDayStr) && startDayStr.equals(endDayStr)) {
			result += getTimeOutMinutesInSameDay(start, now);
		} else {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(start.getTime());

			// 过滤到第一个工作日
			while (!checkWorkDay(startDayStr)) {
				calendar.add(Calendar.DATE, 1);
				calendar.set(Calendar.HOUR_OF_DAY, 0);
				calendar.set(Calendar.MINUTE, 0);
				calendar.set(Calendar.SECOND, 0);

				if (calendar.compareTo(now) > 0) {
					return 0;
				}

				startDayStr = dateFormat.format(calendar.getTime());
			}

			while (!startDayStr.equals(endDayStr)) {
				if (checkWorkDay(startDayStr)) {
					// 获取当天起始时间到当天结束时间的超时分钟数
					result += getBetweenOnDayMins(calendar);
				}
				calendar.add(Calendar.DATE, 1);
				calendar.set(Calendar.HOUR_OF_DAY, 0);
				calendar.set(Calendar.MINUTE, 0);
				calendar.set(Calendar.SECOND, 0);

				startDayStr = dateFormat.format(calendar.getTime());
			}
			// 最后一天
			if (checkWorkDay(startDayStr)) {
				result += getTimeOutMinutesInSameDay(calendar, now);
			}
		}
		if (result <= 0) {
			result = 0 - result;
		}
		return result;
	}

	/**
	 * 计算两个日期之间相差的超时天数
	 *
	 * @param due
	 *            截止时间
	 * @param now
	 *            当前时间
	 * @return 超时天数
	 */
	public int getTimeOutDays(Calendar due, Calendar now) {
		boolean isTimeout = now.compareTo(due) > 0; // 是否超时
		if (!isTimeout) {
			Calendar temp = due;
			due = now;
			now = temp;
		}

		String startDayStr = dateFormat.format(due.getTime());
		String endDayStr = dateFormat.format(now.getTime());

		if (startDayStr.equals(endDayStr)) {
			return isTimeout ? 1 : 0;
		}

		int result = 0;

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(due.getTime());

		// Date strings compare chronologically, and each step keeps the time of day.
		while (startDayStr.compareTo(endDayStr) < 0) {
			if (checkWorkDay(startDayStr)) {
				result++;
			}
			calendar.add(Calendar.DATE, 1);
			startDayStr = dateFormat.format(calendar.getTime());
		}

		if (isTimeout)
			return result;
		else
			return result == 0 ? -1 : -result;
	}

	/**
	 * Returns the live list, so changes through it affect later calculations.
	 */
	public List<WorkMinutes> getWorkMinutesList() {
		return workMinutesList;
	}

	/**
	 * Replaces only this list; workDayList and indexMap are not rebuilt, so positions must still
	 * line up with them.
	 */
	public void setWorkMinutesList(List<WorkMinutes> workMinutesList) {
		this.workMinutesList = workMinutesList;
	}

	// 获取给定日期的下一个日期的日期字符串
	private String getNextDayStr(String date, DateUtils.DateFormatType dateFormatType) throws ParseException {
		Calendar calendar = DateUtils.toCalendar(date, dateFormatType);
		calendar.add(Calendar.DATE, 1);
		return dateFormat.format(calendar.getTime());
	}

	/**
	 * 获取同一天两个时间点的经过分钟数
	 *
	 * @param due
	 *            时间点一
	 * @param now
	 *            时间点二
	 * @return 经过分钟数
	 * @throws ParseException
	 */
	public int getTimeOutMinutesInSameDay(Calendar due, Calendar now) throws ParseException {
		Calendar start = due;
		Calendar end = now;
		if (due.compareTo(now) > 0) {
			end = due;
			start = now;
		}

		Date startDate = start.getTime();
		Date endDate = end.getTime();
		String dayStr = dateFormat.format(endDate);

		int index = indexMap.get(dayStr);
		WorkDay workDay = workDayList.get(index);

		Date morningStart = dateTimeFormat.parse(dayStr + A_BLANK + workDay.getMorningTimeStart());
		Date morningEnd = dateTimeFormat.parse(dayStr + A_BLANK + workDay.getMorningTimeEnd());
		Date afternoonStart = dateTimeFormat.parse(dayStr + A_BLANK + workDay.getAfternoonTimeStart());
		Date afternoonEnd = dateTimeFormat.parse(dayStr + A_BLANK + workDay.getAfternoonTimeEnd());

		if (startDate.compareTo(morningStart) <= 0) {
			startDate = morningStart;
		} else if (startDate.compareTo(morningEnd) >= 0 && startDate.compareTo(afternoonStart) <= 0) {
			startDate = afternoonStart;
		} else if (startDate.compareTo(afternoonEnd) > 0) {
			startDate = afternoonEnd;
		}

		if (endDate.compareTo(morningStart) <= 0) {
			endDate = morningStart;
		} else if (endDate.compareTo(morningEnd) >= 0 && endDate.compareTo(afternoonStart) <= 0) {
			endDate = afternoonStart;
		} else if (endDate.compareTo(afternoonEnd) > 0) {
			endDate = afternoonEnd;
		}

		int result = 0;
		result = DateUtils.getTimeDifferenceInMinutesByDate(startDate, endDate);
		// 减去午休
		if (startDate.compareTo(morningEnd) <= 0 && endDate.compareTo(afternoonStart) >= 0) {
			result -= DateUtils.getTimeDifferenceInMinutesByDate(morningEnd, afternoonStart);
		}

		// A span that clamps to nothing, such as two times both after the afternoon end, gives 0.
		if (result <= 0) {
			return 0;
		}

		return result;
	}

	/**
	 * 判断对象是否等于NULL
	 *
	 * @param e
	 *            对象
	 * @return 布尔值
	 */
	protected boolean isNull(Object e) {
		return e == null;
	}

	/**
	 * 以操作日期和截止时间的时刻组合出截止时间
	 *
	 * @param dueTime
	 *            截止时间
	 * @param optTime
	 *            操作时间
	 */
	public Date buildDueTime(Date dueTime, Date optTime) {
		String dataStr = dateFormat.format(optTime).concat(" ").concat(timeFormat.format(dueTime));
		try {
			return dateTimeFormat.parse(dataStr);
		} catch (ParseException e) {
			return dueTime;
		}
	}

}
