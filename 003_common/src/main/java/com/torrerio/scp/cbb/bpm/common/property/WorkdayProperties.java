/*
 * Carries the workday-calculation settings that Spring Boot binds from the scp.bpm.work-day
 * prefix: a strategy name, a days-mode code, a flag for ignoring the time lock, and the length of
 * a working day in minutes. Any field not set in configuration keeps its initial value.
 */
package com.torrerio.scp.cbb.bpm.common.property;

import java.io.Serializable;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * 工作日计算
 */
@ConfigurationProperties(prefix = WorkdayProperties.PREFIX)
public class WorkdayProperties implements Serializable {


    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 661820835001751469L;
    /**
     * The annotation above uses this constant, and other code can reuse it instead of repeating
     * the literal prefix.
     */
    public static final String PREFIX = "scp.bpm.work-day";
    /**
     * 策略
     */
    private String strategy = "strict";

    /**
     *  工作日计算模式
     */
    private String daysMode = "D2405";

    /**
     * 是否忽略时间锁。
     */
    private boolean ignoreLock = false;

    /**
     * 每天的分钟数。
     */
    private int minutesOfDay = 60 * 8;

    public String getStrategy() {
        return strategy;
    }

    public void setStrategy(String strategy) {
        this.strategy = strategy;
    }

    public String getDaysMode() {
        return daysMode;
    }

    public void setDaysMode(String daysMode) {
        this.daysMode = daysMode;
    }

    public boolean isIgnoreLock() {
        return ignoreLock;
    }

    public void setIgnoreLock(boolean ignoreLock) {
        this.ignoreLock = ignoreLock;
    }

    /**
     * Defaults to 60 * 8 = 480. No range check is made, so zero or negative values are stored as
     * given.
     */
    public int getMinutesOfDay() {
        return minutesOfDay;
    }

    public void setMinutesOfDay(int minutesOfDay) {
        this.minutesOfDay = minutesOfDay;
    }
}
