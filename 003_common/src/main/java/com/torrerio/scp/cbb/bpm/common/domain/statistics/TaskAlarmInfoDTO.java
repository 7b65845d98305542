/*
 * Carries the data for one task alarm: the task and process instance, the preceding task, the
 * user, the alarm time and type, the step name when the alarm started, when the task expires, the
 * project name and how the SMS is to be sent. It is a plain holder whose only behaviour is
 * toString. Every field starts as null until a setter fills it.
 */
package com.torrerio.scp.cbb.bpm.common.domain.statistics;

import com.torrerio.scp.cbb.bpm.common.enums.rabbitmq.SMSSendTypeEnum;

import java.util.Date;

/**
 * @Description task预警信息
 */
public class TaskAlarmInfoDTO {

    /**
     * 任务id
     */
    private String taskId;

    /**
     * 前一个任务id
     */
    private String beforeTaskId;

    /**
     * 流程实例id
     */
    private String processInsId;

    /**
     * 用户名
     */
    private String userName;

    /**
     * 报警时间
     */
    private Integer alarmTime;

    /**
     * 报警类型
     */
    private Integer alarmType;

    /**
     * 任务预警开始时的步骤名称
     */
    private String nowTaskName;

    /**
     * 任务的过期时间
     */
    private Date taskExpireTime;

    /**
     * 项目名称
     */
    private String projectName;

    /**
     * 短信发送方式
     */
    private SMSSendTypeEnum smsSendTypeEnum;


    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getBeforeTaskId() {
        return beforeTaskId;
    }

    public void setBeforeTaskId(String beforeTaskId) {
        this.beforeTaskId = beforeTaskId;
    }

    public String getProcessInsId() {
        return processInsId;
    }

    public void setProcessInsId(String processInsId) {
        this.processInsId = processInsId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * alarmTime and alarmType are Integer, not int, so they can be null when unset, and unboxing a
     * null into an int throws NullPointerException. Their units and codes are not defined in this
     * class.
     */
    public Integer getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(Integer alarmTime) {
        this.alarmTime = alarmTime;
    }

    public String getNowTaskName() {
        return nowTaskName;
    }

    public void setNowTaskName(String nowTaskName) {
        this.nowTaskName = nowTaskName;
    }

    public Integer getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(Integer alarmType) {
        this.alarmType = alarmType;
    }

    /**
     * Returns the stored Date object itself, not a copy, so a caller that mutates it also changes
     * this alarm's expiry.
     */
    public Date getTaskExpireTime() {
        return taskExpireTime;
    }

    /**
     * Keeps the caller's Date reference, so later changes to that Date show through here.
     */
    public void setTaskExpireTime(Date taskExpireTime) {
        this.taskExpireTime = taskExpireTime;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public SMSSendTypeEnum getSmsSendTypeEnum() {
        return smsSendTypeEnum;
    }

    public void setSmsSendTypeEnum(SMSSendTypeEnum smsSendTypeEnum) {
        this.smsSendTypeEnum = smsSendTypeEnum;
    }

    /**
     * nowTaskName is left out of this string, so a logged alarm does not show the step name. The
     * other nine fields appear in declaration order, and null values print as null.
     */
    @Override
    public String toString() {
        return "TaskAlarmInfoDTO{" +
                "taskId='" + taskId + '\'' +
                ", beforeTaskId='" + beforeTaskId + '\'' +
                ", processInsId='" + processInsId + '\'' +
                ", userName='" + userName + '\'' +
                ", alarmTime=" + alarmTime +
                ", alarmType=" + alarmType +
                ", taskExpireTime=" + taskExpireTime +
                ", projectName='" + projectName + '\'' +
                ", smsSendTypeEnum=" + smsSendTypeEnum +
                '}';
    }
}
