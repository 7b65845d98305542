/*
 * Sorts a task's alarm time into three states: no alarm set, alarm due, or alarm not yet due.
 */
package com.torrerio.scp.cbb.bpm.common.enums.task;

import java.util.Date;

/**
 * 描述: 任务预警状态
 */
public enum TaskTimeOutAlarmStatus {

    NON_CONFIG(0,"未配置预警"),
    ALARM(1,"需要预警"),
    NON_ALARM(2,"不需要预警");

    private Integer value;
    private String remark;

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    TaskTimeOutAlarmStatus(Integer value, String remark) {
        this.value = value;
        this.remark = remark;
    }

    /**
     * Null means no alarm was configured. Otherwise the alarm counts as due only once the current
     * time is strictly past it, so an alarm at 10:00 gives NON_ALARM at exactly 10:00 and ALARM a
     * millisecond later.
     */
    public static TaskTimeOutAlarmStatus getStatus(Date date){
        if (date == null){
            return NON_CONFIG;
        }
        long alarmTime = date.getTime();
        long currentTime = new Date().getTime();
        if (currentTime>alarmTime){
            return ALARM;
        }else {
            return NON_ALARM;
        }
    }
}
