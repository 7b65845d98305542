/*
 * Names the string keys a task list query can filter on by equality, each paired with a display
 * remark; there is no lookup, so callers read getValue.
 */
package com.torrerio.scp.cbb.bpm.common.enums.manage;

/**
 * 描述: 任务状态eq筛选枚举
 */
public enum TaskStatusQueryEqEnum {
    NORMAL("normal","正常任务"),
    BACK("back","退回任务"),
    BACKED("backed","被退回任务"),
    HANG("hang","被挂起任务"),
    TIMEOUT("timeout","超期任务"),
    /**
     * ALARM_TASK and ALARM carry the same remark but different keys, so only the key tells them
     * apart.
     */
    ALARM_TASK("alarmTask","预警任务"),
    ALARM("alarm","预警任务"),
    ORDINARY("ordinary", "一般任务"),
    URGENT("urgent", "紧急任务"),
    EXTRA_URGENT("extra_urgent", "特急任务");

    private String value;
    private String remark;

    public String getValue() {
        return value;
    }

    public String getRemark() {
        return remark;
    }

    TaskStatusQueryEqEnum(String value, String remark) {
        this.value = value;
        this.remark = remark;

    }


}
