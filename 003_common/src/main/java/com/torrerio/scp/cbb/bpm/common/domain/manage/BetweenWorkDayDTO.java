/*
 * Carries one process instance's start and end dates as unparsed strings, together with an
 * expected time limit, a penalty time, a compute mode and an overdue flag. Nothing here parses the
 * dates, counts working days or derives overDue. The class only stores and returns what callers
 * set.
 */
package com.torrerio.scp.cbb.bpm.common.domain.manage;

/**
 * @description:两个日期之间的工作日数dto
 */
public class BetweenWorkDayDTO {

    /**
     * 流程实例ID
     */
    private String processInsId;

    /**
     * 开始日期
     */
    private String startTime;

    /**
     * 结束日期
     */
    private String endTime;

    /**
     * 预计时限
     */
    private Integer expectedTime;

    /**
     * 工单罚时
     */
    private Float times;

    /**
     * 计时方式
     */
    private Integer computeMode;

    /**
     * 是否超时
     */
    private Boolean overDue;

    public String getProcessInsId() {
        return processInsId;
    }

    public void setProcessInsId(String processInsId) {
        this.processInsId = processInsId;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Kept as a raw string, so any format check or parsing falls to the code that reads it.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Integer getExpectedTime() {
        return expectedTime;
    }

    public void setExpectedTime(Integer expectedTime) {
        this.expectedTime = expectedTime;
    }

    public Float getTimes() {
        return times;
    }

    public void setTimes(Float times) {
        this.times = times;
    }

    public Integer getComputeMode() {
        return computeMode;
    }

    public void setComputeMode(Integer computeMode) {
        this.computeMode = computeMode;
    }

    /**
     * All numeric and flag fields are boxed types, so getters return null until set, and unboxing
     * a null getOverDue result into a boolean throws NullPointerException.
     */
    public Boolean getOverDue() {
        return overDue;
    }

    public void setOverDue(Boolean overDue) {
        this.overDue = overDue;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and the others are not, so a null startTime
        // prints as 'null' while a null times prints as bare null.
        return "BetweenWorkDayDTO{" +
                "processInsId='" + processInsId + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", expectedTime=" + expectedTime +
                ", times=" + times +
                ", computeMode=" + computeMode +
                ", overDue=" + overDue +
                '}';
    }
}
