/*
 * Mutable bean holding one task's statistics: the task, taskAss and taskAssDep id/name pairs,
 * start and end dates, due limits in days and hours, a timeout flag, a statistics time and a
 * preset due date. Each field has one plain setter and one plain getter, with no validation and no
 * derived values. The object therefore carries only what callers put in. All fields are reference
 * types, so each starts as null until set.
 */
package com.torrerio.scp.cbb.bpm.common.vo;

import java.util.Date;

public class StatisticsTaskVo {
    private String taskId;
    private String taskName;
    private String taskAssId;
    private String taskAssName;
    private String taskAssDepId;
    private String taskAssDepName;
    private Date taskStartDate;
    private Date taskEndDate;
    //任务截止天数
    private Integer taskDueDays;
    //任务截止小时数
    private Integer taskDueHours;
    /**
     * Held as a Long rather than a Date, unlike the other time fields; nothing in this class
     * converts between the two.
     */
    private Long statisticsTime;
    //当前时间超过预设完成时间标志
    private Integer taskTimeoutStatus;
    //预设完成时间
    private Date taskDueDate;

    /**
     * Setters store the value exactly as given, with no null or range checks, so any field may be
     * left null.
     */
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskAssId(String taskAssId) {
        this.taskAssId = taskAssId;
    }

    public void setTaskAssName(String taskAssName) {
        this.taskAssName = taskAssName;
    }

    public void setTaskAssDepId(String taskAssDepId) {
        this.taskAssDepId = taskAssDepId;
    }

    public void setTaskAssDepName(String taskAssDepName) {
        this.taskAssDepName = taskAssDepName;
    }

    public void setTaskStartDate(Date taskStartDate) {
        this.taskStartDate = taskStartDate;
    }

    public void setTaskEndDate(Date taskEndDate) {
        this.taskEndDate = taskEndDate;
    }

    public void setTaskDueDays(Integer taskDueDays) {
        this.taskDueDays = taskDueDays;
    }

    public void setTaskDueHours(Integer taskDueHours) {
        this.taskDueHours = taskDueHours;
    }

    public void setStatisticsTime(Long statisticsTime) {
        this.statisticsTime = statisticsTime;
    }

    public void setTaskTimeoutStatus(Integer taskTimeoutStatus) {
        this.taskTimeoutStatus = taskTimeoutStatus;
    }

    public void setTaskDueDate(Date taskDueDate) {
        this.taskDueDate = taskDueDate;
    }

    /**
     * Getters return the stored references directly, and Date is mutable, so changes made through
     * a returned Date also change this object.
     */
    public String getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskAssId() {
        return taskAssId;
    }

    public String getTaskAssName() {
        return taskAssName;
    }

    public String getTaskAssDepId() {
        return taskAssDepId;
    }

    public String getTaskAssDepName() {
        return taskAssDepName;
    }

    public Date getTaskStartDate() {
        return taskStartDate;
    }

    public Date getTaskEndDate() {
        return taskEndDate;
    }

    public Integer getTaskDueDays() {
        return taskDueDays;
    }

    public Integer getTaskDueHours() {
        return taskDueHours;
    }

    public Long getStatisticsTime() {
        return statisticsTime;
    }

    public Integer getTaskTimeoutStatus() {
        return taskTimeoutStatus;
    }

    public Date getTaskDueDate() {
        return taskDueDate;
    }
}
