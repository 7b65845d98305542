/*
 * Holds the per-process settings for one process definition, keyed by processDefKey. These cover
 * the display abbreviation, colour and order, the default form, the task merge and claim switches,
 * the overdue reminder, the start configuration and the role ids tied to it. The two switches are
 * primitive booleans and start false, isProcessTemplate starts at 0, and every other field starts
 * null.
 */
package com.torrerio.scp.cbb.bpm.common.domain.define;

import java.util.Set;

/**
 * 流程定义配置DO
 */
public class ProcessDefineConfigDTO {

    /**
     * 流程定义配置ID
     */
    private String id;
    /**
     * 流程标识，目前版本是流程定义唯一名称
     */
    private String processDefKey;

    /**
     * 流程定义缩写,例如【合同】等
     */
    private String abbreviation;

    /**
     * 流程背景色，16进制的Hex形式.例如：#FFFFFF 白色
     */
    private String bgColor;
    /**
     * 流程默认绑定的表单Id
     */
    private String formKey;

    /**
     * 是否是合并待办
     */
    private boolean isTaskMerge;

    /**
     * 子流程等待正向分支提交后再触发结束事件 0 否 1 是
     */
    private Integer isWaitForwardNodeEndShow;

    /**
     * 代办超时提醒-超时时间类型 0:小时、1:天数
     */
    private String timeOutAlarmTimeType;

    /**
     * 代办超时提醒-超时时间
     */
    private Integer timeOutAlarmTime;

    /**
     * 是否允许抢办
     */
    private boolean isProcessClaim;
    /**
     * 记录开始配置的ID。
     */
    private String startSettingId;

    /**
     * Name of the start configuration. It is set separately from startSettingId, so the two can
     * disagree if only one of them is updated.
     */
    private String startSettingName;

    /**
     * 角色ID。关联角色表Bpm_PROCESS_ROLE_INST_MAP
     */
    private Set<String> userRoleIdList;

    /**
     * 显示顺序。表示流程在看板显示位置
     */
    private Integer sort;

    /**
     * 流程模板标识 0 否 1 是
     */
    private Integer isProcessTemplate = 0;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getFormKey() {
        return formKey;
    }

    public void setFormKey(String formKey) {
        this.formKey = formKey;
    }

    public String getStartSettingId() {
        return startSettingId;
    }

    public void setStartSettingId(String startSettingId) {
        this.startSettingId = startSettingId;
    }

    public String getProcessDefKey() {
        return processDefKey;
    }

    public void setProcessDefKey(String processDefKey) {
        this.processDefKey = processDefKey;
    }

    /**
     * Under JavaBeans naming, this getter and setTaskMerge expose a property called taskMerge, not
     * isTaskMerge, so any mapping by bean property name must use taskMerge. isProcessClaim
     * likewise becomes processClaim.
     */
    public boolean isTaskMerge() {
        return isTaskMerge;
    }

    public void setTaskMerge(boolean taskMerge) {
        isTaskMerge = taskMerge;
    }

    public String getStartSettingName() {
        return startSettingName;
    }

    public void setStartSettingName(String startSettingName) {
        this.startSettingName = startSettingName;
    }

    /**
     * The set is stored and returned as given; it starts null, not empty.
     */
    public Set<String> getUserRoleIdList() {
        return userRoleIdList;
    }

    public void setUserRoleIdList(Set<String> userRoleIdList) {
        this.userRoleIdList = userRoleIdList;
    }

    public boolean isProcessClaim() {
        return isProcessClaim;
    }

    public void setProcessClaim(boolean processClaim) {
        isProcessClaim = processClaim;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Integer getIsWaitForwardNodeEndShow() {
        return isWaitForwardNodeEndShow;
    }

    public void setIsWaitForwardNodeEndShow(Integer isWaitForwardNodeEndShow) {
        this.isWaitForwardNodeEndShow = isWaitForwardNodeEndShow;
    }

    public String getTimeOutAlarmTimeType() {
        return timeOutAlarmTimeType;
    }

    public void setTimeOutAlarmTimeType(String timeOutAlarmTimeType) {
        this.timeOutAlarmTimeType = timeOutAlarmTimeType;
    }

    /**
     * The reminder time is an Integer with no unit of its own; the unit comes from
     * timeOutAlarmTimeType, so read the two together. For example, type 1 with time 3 means three
     * days.
     */
    public Integer getTimeOutAlarmTime() {
        return timeOutAlarmTime;
    }

    public void setTimeOutAlarmTime(Integer timeOutAlarmTime) {
        this.timeOutAlarmTime = timeOutAlarmTime;
    }

    public Integer getIsProcessTemplate() {
        return isProcessTemplate;
    }

    /**
     * Passing null replaces the 0 default with null, so code that unboxes this value must handle
     * null.
     */
    public void setIsProcessTemplate(Integer processTemplate) {
        isProcessTemplate = processTemplate;
    }
}
