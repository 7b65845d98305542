/*
 * Holds one row of instance statistics for one process definition: its key and name, the counts of
 * all, unfinished and timed-out instances, two rates, and a timeout span in days and hours. Every
 * field is a plain mutable value set from outside. Nothing here derives a rate from the counts or
 * checks that the counts agree, so whoever fills a row must keep the fields consistent. It
 * implements Serializable, so a row can be passed around as a whole object.
 */
package com.torrerio.scp.cbb.bpm.common.domain.statistics;

import java.io.Serializable;

/**
 * @Description 标准版流程实例统计信息实体类
 */
public class NormalProcStatistics implements Serializable {

    private String procDefKey;

    private String procDefName;

    private int totalCount;

    private int notEndCount;

    private String endRate;

    private int timeoutCount;

    private String timeoutRate;

    private int timeoutDays;

    private int timeoutHours;


    public String getProcDefKey() {
        return procDefKey;
    }

    public void setProcDefKey(String procDefKey) {
        this.procDefKey = procDefKey;
    }

    public String getProcDefName() {
        return procDefName;
    }

    public void setProcDefName(String procDefName) {
        this.procDefName = procDefName;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getNotEndCount() {
        return notEndCount;
    }

    public void setNotEndCount(int notEndCount) {
        this.notEndCount = notEndCount;
    }

    public int getTimeoutCount() {
        return timeoutCount;
    }

    public void setTimeoutCount(int timeoutCount) {
        this.timeoutCount = timeoutCount;
    }

    /**
     * Days and hours are separate int fields, with no conversion between them here.
     */
    public int getTimeoutDays() {
        return timeoutDays;
    }

    public void setTimeoutDays(int timeoutDays) {
        this.timeoutDays = timeoutDays;
    }

    /**
     * The end rate is stored as preformatted text rather than a number, and this class never
     * computes it from totalCount and notEndCount.
     */
    public String getEndRate() {
        return endRate;
    }

    public void setEndRate(String endRate) {
        this.endRate = endRate;
    }

    public String getTimeoutRate() {
        return timeoutRate;
    }

    public void setTimeoutRate(String timeoutRate) {
        this.timeoutRate = timeoutRate;
    }

    public int getTimeoutHours() {
        return timeoutHours;
    }

    public void setTimeoutHours(int timeoutHours) {
        this.timeoutHours = timeoutHours;
    }
}
