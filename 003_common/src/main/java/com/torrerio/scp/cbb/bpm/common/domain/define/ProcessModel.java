/*
 * Extends Model with display and configuration data for a process model: status and category
 * key/name pairs, abbreviation, sort order, background color, form keys, start setting, timeout
 * alarm values, icon config and two role-id sets. It holds no logic; every field is exposed
 * through a plain getter and setter that store and return the value as given. The 0/1 flags are
 * boxed Integers, so each may also be null, and nothing here checks that a value is 0 or 1.
 * Related fields, such as each key with its name, are set separately and are not kept in step by
 * this class.
 */
package com.torrerio.scp.cbb.bpm.common.domain.define;

import java.util.Set;

/**
 * (ProcessModel)实体类
 *
 */
public class ProcessModel extends Model {

    /**
     * Status key paired with modelStatusName; the two are independent fields, so a caller changing
     * the key must also set the matching name.
     */
    private String modelStatusKey;

    private String modelStatusName;

    /**
     * Category key, likewise paired with modelCategoryName and not synchronized with it.
     */
    private String modelCategoryKey;

    private String modelCategoryName;

    /**
     * id字段
     */
    private String configId;

    /**
     * 流程简称
     */
    private String abbreviation;

    /**
     * 排序
     */
    private Integer sort;

    /**
     * 流程模型背景色
     */
    private String bgColor;

    //表单呈现单位
    private String formKey;
    //表单呈现单位
    private String formKeys;

    //流程配置关联表单key
    private String formKeyName;

    /**
     * Boxed Integer, so null is possible when unset; no range is enforced.
     */
    private Integer isTaskMerge;

    //是否流程认领 0否 1是
    private Integer isProcessClaim;

    //是否流程模板 0否 1是
    private Integer isProcessTemplate;

    //是否展示等事项悬浮窗 0/null否 1是
    private Integer isWaitForwardNodeEndShow;

    /**
     * Start setting id, stored apart from startSettingName on the next field.
     */
    private String startSettingId;

    private String startSettingName;

    //重复任务（单位编号unitNumber）发起超时预警时间
    private String timeOutAlarmTimeType;

    //重复任务（单位编号unitNumber）发起超时预警时间
    private String timeOutAlarmTime;

    //流程图标配置
    private String iconConfig;

    /**
     * 查看角色展示
     * <p>
     * 发起角色
     */
    private Set<String> fireUserRoleIdList;

    /**
     * Separate set from fireUserRoleIdList; both are held by reference and returned as-is, so
     * edits to a returned set change this model.
     */
    private Set<String> viewUserRoleIdList;

    /**
     * Icon configuration is kept as an opaque string; no parsing happens here.
     */
    public String getIconConfig() {
        return iconConfig;
    }

    public void setIconConfig(String iconConfig) {
        this.iconConfig = iconConfig;
    }

    public String getModelCategoryKey() {
        return modelCategoryKey;
    }

    public void setModelCategoryKey(String modelCategoryKey) {
        this.modelCategoryKey = modelCategoryKey;
    }

    public String getModelCategoryName() {
        return modelCategoryName;
    }

    public void setModelCategoryName(String modelCategoryName) {
        this.modelCategoryName = modelCategoryName;
    }

    public String getModelStatusKey() {
        return modelStatusKey;
    }

    public void setModelStatusKey(String modelStatusKey) {
        this.modelStatusKey = modelStatusKey;
    }

    public String getModelStatusName() {
        return modelStatusName;
    }

    public void setModelStatusName(String modelStatusName) {
        this.modelStatusName = modelStatusName;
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

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getConfigId() {
        return configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public String getFormKey() {
        return formKey;
    }

    public void setFormKey(String formKey) {
        this.formKey = formKey;
    }

    public Integer getIsTaskMerge() {
        return isTaskMerge;
    }

    public void setIsTaskMerge(Integer isTaskMerge) {
        this.isTaskMerge = isTaskMerge;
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

    /**
     * Returns the stored set itself, not a copy, so it is null until a set has been assigned.
     */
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

    public Integer getIsProcessClaim() {
        return isProcessClaim;
    }

    public void setIsProcessClaim(Integer isProcessClaim) {
        this.isProcessClaim = isProcessClaim;
    }

    public String getFormKeyName() {
        return formKeyName;
    }

    public void setFormKeyName(String formKeyName) {
        this.formKeyName = formKeyName;
    }

    public Integer getIsProcessTemplate() {
        return isProcessTemplate;
    }

    public void setIsProcessTemplate(Integer isProcessTemplate) {
        this.isProcessTemplate = isProcessTemplate;
    }

    /**
     * Per the field comment, both 0 and null mean no, so a caller testing for 1 covers both cases.
     */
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

    public String getTimeOutAlarmTime() {
        return timeOutAlarmTime;
    }

    public void setTimeOutAlarmTime(String timeOutAlarmTime) {
        this.timeOutAlarmTime = timeOutAlarmTime;
    }

    /**
     * formKeys is a separate string from formKey; no split or join between them happens here.
     */
    public String getFormKeys() {
        return formKeys;
    }

    public void setFormKeys(String formKeys) {
        this.formKeys = formKeys;
    }
}
