/*
 * Holds one row of process-instance statistics per process definition: its key and name, the
 * total, started, pending and timed-out counts, the pending and timeout rates as text, and a
 * timeout span split into days and hours. DepartmentalProcStatistics and PersonalProcStatistics
 * extend it without adding any members, so both carry exactly these fields. Every value is set
 * from outside, and nothing here derives the rates or the span from the other fields.
 */
package com.torrerio.scp.cbb.bpm.common.domain.statistics;

import java.io.Serializable;

/**
 * It differs from NormalProcStatistics, which has a not-ended count with an end rate where this
 * class has start and pending counts. Neither type extends the other, so values must be copied
 * field by field between them.
 */
public class ProcStatisticsInfo implements Serializable {
    /**
     * 流程定义编码
     */
    private String procDefKey;

    /**
     * 流程定义名称
     */
    private String procDefName;

    /**
     * 流程实例总数
     */
    private int totalCount;

    /**
     * 流程实例开始总数
     */
    private int startCount;

    /**
     * 未办结
     */
    private int pendingCount;
    /**
     * 未办结率
     */
    private String pendingRate;
    /**
     * 超时数
     */
    private int timeoutCount;

    /**
     * 超时率
     */
    private String timeoutRate;

    /**
     * 超时天数
     */
    private int timeoutDays;

    /**
     * 超时时
     */
    private int timeoutHours;

    public String getProcDefKey() {
        return this.procDefKey;
    }

    public void setProcDefKey(String procDefKey) {
        this.procDefKey = procDefKey;
    }

    public String getProcDefName() {
        return this.procDefName;
    }

    public void setProcDefName(String procDefName) {
        this.procDefName = procDefName;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getStartCount() {
        return this.startCount;
    }

    public void setStartCount(int startCount) {
        this.startCount = startCount;
    }

    public int getPendingCount() {
        return this.pendingCount;
    }

    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    /**
     * The pending rate is preformatted text, and no check ties it to pendingCount and totalCount.
     */
    public String getPendingRate() {
        return this.pendingRate;
    }

    public void setPendingRate(String pendingRate) {
        this.pendingRate = pendingRate;
    }

    public int getTimeoutCount() {
        return this.timeoutCount;
    }

    public void setTimeoutCount(int timeoutCount) {
        this.timeoutCount = timeoutCount;
    }

    public String getTimeoutRate() {
        return this.timeoutRate;
    }

    public void setTimeoutRate(String timeoutRate) {
        this.timeoutRate = timeoutRate;
    }

    public int getTimeoutDays() {
        return this.timeoutDays;
    }

    public void setTimeoutDays(int timeoutDays) {
        this.timeoutDays = timeoutDays;
    }

    public int getTimeoutHours() {
        return this.timeoutHours;
    }

    public void setTimeoutHours(int timeoutHours) {
        this.timeoutHours = timeoutHours;
    }
}
