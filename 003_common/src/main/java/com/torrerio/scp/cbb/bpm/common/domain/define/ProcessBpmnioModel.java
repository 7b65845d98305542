/*
 * Extends the BPMN model with the settings that control how a process is started and shown. These
 * cover the start configuration, form binding, display order and colour, the task merge, claim and
 * template flags, the overdue reminder, and the role and grade sets. Every field is a plain
 * property with no default, so each reads null until set, and no setter validates or converts its
 * input.
 */
package com.torrerio.scp.cbb.bpm.common.domain.define;

import java.util.Set;

public class ProcessBpmnioModel extends BpmnioModelDTO {

    /**
     * Config id, stored separately from startSettingId, which identifies the start configuration.
     */
    private String configId;

    /**
     * 流程定义缩写,例如【合同】等
     */
    private String abbreviation;

    /**
     * 排序定义
     */
    private Integer sort;

    /**
     * 流程背景色，16进制的Hex形式.例如：#FFFFFF 白色
     */
    private String bgColor;

    /**
     * 表单形式。
     * 支持URL,javascript,pc_url，H5_url
     * javascript：直接提供virtual-validator的javascript的form-designer表单设计器页面。URL：提供流式界面的URL URL格式：BPM://Form.html PC端URL格式：BPM://Form-PC.html H5端URL格式：BPM://Form-mobile.html
     */
    private String formKey;
    /**
     * 流程表单id
     */
    private String formKeys;

    /**
     * 表单名称
     */
    private String formKeyName;

    /**
     * 是否是合并待办
     */
    private Integer isTaskMerge;

    /**
     * 是否允许抢办
     */
    private Integer isProcessClaim;

    /**
     * 流程模板标识：0:非流程模板，1 流程模板
     */
    private Integer isProcessTemplate;

    /**
     * 子流程等待正向分支提交后再触发结束事件 0 否 1 是
     */
    private Integer isWaitForwardNodeEndShow;
    /**
     * 记录开始配置的ID。
     */
    private String startSettingId;

    /**
     * bpm_process_starting_configuration表name
     */
    private String startSettingName;

    /**
     * 代办超时提醒-超时时间类型 0:小时、1:天数
     */
    private String timeOutAlarmTimeType;

    /**
     * 代办超时提醒-超时时间
     */
    private String timeOutAlarmTime;

    /**
     * The role id collections are Sets, so a role id added twice is stored once. Iteration order
     * depends on the Set implementation the caller supplies.
     */
    private Set<String> fireUserRoleIdList;

    private Set<String> viewUserRoleIdList;

    /**
     * Grade codes follow the same rule: null until set, with no empty default, so check for null
     * before iterating.
     */
    private Set<String> gradeCodes;

    /**
     * 过滤业务对象，大部分未使用的场景没有此字段默认为PROC_INS_ID也就是流程实例编号，但在待阅等特殊场景下过滤业务对象-BUSI_OBJECT 值为流程绑定的业务编号
     */
    private String filterRegion;

    /**
     * 流程图标配置信息
     */
    private String iconConfig;

    /**
     * 上个版本号
     */
    private Integer lastVersionNo;

    /**
     * Previous version number as a nullable Integer; unboxing it without a null check throws
     * NullPointerException.
     */
    public Integer getLastVersionNo() {
        return lastVersionNo;
    }

    public void setLastVersionNo(Integer lastVersionNo) {
        this.lastVersionNo = lastVersionNo;
    }

    public String getIconConfig() {
        return iconConfig;
    }

    public void setIconConfig(String iconConfig) {
        this.iconConfig = iconConfig;
    }

    public String getConfigId() {
        return configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getBgColor() {
        return bgColor;
    }

    /**
     * The colour is stored as given with no format check, so a value without the # prefix is kept
     * as it is.
     */
    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getFormKey() {
        return formKey;
    }

    /**
     * formKey and formKeys are separate strings; setting one leaves the other unchanged.
     */
    public void setFormKey(String formKey) {
        this.formKey = formKey;
    }

    public String getFormKeys() {
        return formKeys;
    }

    public void setFormKeys(String formKeys) {
        this.formKeys = formKeys;
    }

    public String getFormKeyName() {
        return formKeyName;
    }

    public void setFormKeyName(String formKeyName) {
        this.formKeyName = formKeyName;
    }

    /**
     * The flags are Integers here, so null is a third state besides 0 and 1.
     * ProcessDefineConfigDTO holds task merge and claim as primitive booleans, so copying from
     * here to there needs a null check before unboxing.
     */
    public Integer getIsTaskMerge() {
        return isTaskMerge;
    }

    public void setIsTaskMerge(Integer isTaskMerge) {
        this.isTaskMerge = isTaskMerge;
    }

    public Integer getIsProcessClaim() {
        return isProcessClaim;
    }

    public void setIsProcessClaim(Integer isProcessClaim) {
        this.isProcessClaim = isProcessClaim;
    }

    public Integer getIsProcessTemplate() {
        return isProcessTemplate;
    }

    public void setIsProcessTemplate(Integer isProcessTemplate) {
        this.isProcessTemplate = isProcessTemplate;
    }

    public Integer getIsWaitForwardNodeEndShow() {
        return isWaitForwardNodeEndShow;
    }

    public void setIsWaitForwardNodeEndShow(Integer isWaitForwardNodeEndShow) {
        this.isWaitForwardNodeEndShow = isWaitForwardNodeEndShow;
    }

    public String getStartSettingId() {
        return startSettingId;
    }

    public void setStartSettingId(String startSettingId) {
        this.startSettingId = startSettingId;
    }

    public String getStartSettingName() {
        return startSettingName;
    }

    public void setStartSettingName(String startSettingName) {
        this.startSettingName = startSettingName;
    }

    public String getTimeOutAlarmTimeType() {
        return timeOutAlarmTimeType;
    }

    public void setTimeOutAlarmTimeType(String timeOutAlarmTimeType) {
        this.timeOutAlarmTimeType = timeOutAlarmTimeType;
    }

    /**
     * Both reminder values are Strings here, while ProcessDefineConfigDTO keeps the time as an
     * Integer. Moving the time across therefore needs parsing, which fails on non-numeric text.
     */
    public String getTimeOutAlarmTime() {
        return timeOutAlarmTime;
    }

    public void setTimeOutAlarmTime(String timeOutAlarmTime) {
        this.timeOutAlarmTime = timeOutAlarmTime;
    }

    public Set<String> getFireUserRoleIdList() {
        return fireUserRoleIdList;
    }

    public void setFireUserRoleIdList(Set<String> fireUserRoleIdList) {
        this.fireUserRoleIdList = fireUserRoleIdList;
    }

    public Set<String> getViewUserRoleIdList() {
        return viewUserRoleIdList;
    }

    public void setViewUserRoleIdList(Set<String> viewUserRoleIdList) {
        this.viewUserRoleIdList = viewUserRoleIdList;
    }

    public Set<String> getGradeCodes() {
        return gradeCodes;
    }

    public void setGradeCodes(Set<String> gradeCodes) {
        this.gradeCodes = gradeCodes;
    }

    public String getFilterRegion() {
        return filterRegion;
    }

    /**
     * Any string is accepted; nothing here restricts the value to PROC_INS_ID or BUSI_OBJECT.
     */
    public void setFilterRegion(String filterRegion) {
        this.filterRegion = filterRegion;
    }


}
