/*
 * Holds how a process is started and timed: name, deadline in hours, default priority, workday
 * setting, business system URL, callback name, handling of finished business and whether the start
 * node is skipped. The deadline exists in two forms, a Double and an older Integer, and the Double
 * getter falls back to the Integer so callers reading it see either one.
 */
package com.torrerio.scp.cbb.bpm.common.domain.define;

import java.io.Serializable;

public class StartSettingDTO implements Serializable {

    /**
     * Fixes the serialized identity of this class; changing it breaks deserializing instances
     * written with the current value.
     */
    private static final long serialVersionUID = -7970346837382645532L;

    private String id;

    /**
     * 模块名称
     */
    private String name;

    /**
     * 流程的截止时间（以小时为单位）。
     */
    private Double processDeadLineDouble;

    /**
     * 流程的截止时间（以小时为单位）。 兼容历史版本
     */
    private Integer processDeadLine;

    /**
     * 默认优先级
     */
    private Integer priorityUser;

    /**
     * 工作日设置id
     */
    private String workdaySettingId;

    /**
     * 工作日设置名称
     */
    private String workdaySettingName;

    /**
     * 业务系统URL
     */
    private String customUrl;

    /**
     * 回调函数名称
     */
    private String callBack;

    /**
     * 办理已结束的业务时 0:从新办理 ；1：流程我的已办页面补办理
     */
    private Integer startOver;

    /**
     * 跳过第一个节点(发起节点)
     */
    private Integer skipStartTemplate ;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Prefers the Double field and falls back to the Integer only when the Double is null.
     * Example: Double null and Integer 8 gives 8.0; Double 2.5 and Integer 8 gives 2.5; both null
     * gives null.
     */
    public Double getProcessDeadLineDouble() {
        if (processDeadLineDouble == null && processDeadLine != null) {
            // Multiplying by 1D unboxes and widens the Integer to double before the result is
            // autoboxed.
            return processDeadLine * 1D;
        }
        return processDeadLineDouble;
    }

    public void setProcessDeadLineDouble(Double processDeadLineDouble) {
        this.processDeadLineDouble = processDeadLineDouble;
    }

    /**
     * Returns only the Integer field with no reverse fallback, so a deadline set only through the
     * Double setter reads as null here.
     */
    public Integer getProcessDeadLine() {
        return processDeadLine;
    }

    public void setProcessDeadLine(Integer processDeadLine) {
        this.processDeadLine = processDeadLine;
    }

    public Integer getPriorityUser() {
        return priorityUser;
    }

    public void setPriorityUser(Integer priorityUser) {
        this.priorityUser = priorityUser;
    }

    public String getWorkdaySettingId() {
        return workdaySettingId;
    }

    public void setWorkdaySettingId(String workdaySettingId) {
        this.workdaySettingId = workdaySettingId;
    }

    public String getWorkdaySettingName() {
        return workdaySettingName;
    }

    public void setWorkdaySettingName(String workdaySettingName) {
        this.workdaySettingName = workdaySettingName;
    }

    public String getCustomUrl() {
        return customUrl;
    }

    public void setCustomUrl(String customUrl) {
        this.customUrl = customUrl;
    }

    public Integer getStartOver() {
        return startOver;
    }

    public void setStartOver(Integer startOver) {
        this.startOver = startOver;
    }

    public String getCallBack() {
        return callBack;
    }

    public void setCallBack(String callBack) {
        this.callBack = callBack;
    }

    public Integer getSkipStartTemplate() {
        return skipStartTemplate;
    }

    public void setSkipStartTemplate(Integer skipStartTemplate) {
        this.skipStartTemplate = skipStartTemplate;
    }
}
