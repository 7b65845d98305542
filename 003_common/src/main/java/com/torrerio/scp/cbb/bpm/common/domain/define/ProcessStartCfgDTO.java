/*
 * Carries the start configuration of one process as a serializable bean: identity, display hints,
 * form key, several Integer switches, timeout alarm settings, ordering, template and category
 * data, a department filter and a nested StartSettingDTO. Every field starts as null and is read
 * and written only through plain getters and setters, with no validation, defaulting or
 * conversion. The start setting appears both as a flat id and name and as the nested object, and
 * nothing here keeps the two in step, so whoever fills the bean must set them consistently.
 */
package com.torrerio.scp.cbb.bpm.common.domain.define;

import java.io.Serializable;

public class ProcessStartCfgDTO implements Serializable {

    /**
     * Fixes the identity of the serialized form; changing it makes previously serialized instances
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -7970346837382645532L;

    private String id;

    /**
     * 流程名称
     */
    private String name;

    private String processDefKey;

    /**
     * 流程缩写
     */
    private String abbreviation;

    /**
     * 图标背景色
     */
    private String bgColor;

    /**
     * 表单标识 表单引擎需要的
     */
    private String formKey;

    /**
     * 是否流程跳过重复节点
     */
    private Integer isTaskMerge;

    /**
     * 是否开启流程待办认领
     */
    private Integer isProcessClaim;

    /**
     * 是否开启上一个节点办理完成后显示流程
     */
    private Integer isWaitForwardNodeEndShow;

    /**
     * 发起设置id
     */
    private String startSettingId;

    /**
     * 发起设置名称
     */
    private String startSettingName;

    /**
     * 超时提醒时间类型
     */
    private String timeOutAlarmTimeType;

    /**
     * 超时提醒时间-(小时)
     */
    private Integer timeOutAlarmTime;

    /**
     * 排序 支持上移 下移 置顶
     */
    private Integer sort;
    /**
     * 是否为流程模板 0：否 1：是
     */
    private Integer isProcessTemplate;

    /**
     * 所属分类
     */
    private String category;
    /**
     * 所属分类名称
     */
    private String categoryName;

    /**
     * 可见部门目录id，多个ids，逗号分隔（如1,2,3）
     */
    private String departmentFilterRegion;

    /**
     * Holds the full start setting object next to the flat startSettingId and startSettingName
     * fields; it stays null unless a caller sets it.
     */
    private StartSettingDTO startSettingDto;

    /**
     * Returns the raw comma-separated id string without parsing it, so callers do the splitting;
     * it is null when never set.
     */
    public String getDepartmentFilterRegion() {
        return departmentFilterRegion;
    }

    public void setDepartmentFilterRegion(String departmentFilterRegion) {
        this.departmentFilterRegion = departmentFilterRegion;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProcessDefKey() {
        return processDefKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProcessDefKey(String processDefKey) {
        this.processDefKey = processDefKey;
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

    /**
     * The switch getters return boxed Integer values that stay null until set, so unboxing one
     * into an int without a null check throws NullPointerException.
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
     * Returns the alarm amount exactly as stored; it is not converted according to
     * timeOutAlarmTimeType, so readers must interpret the two together.
     */
    public Integer getTimeOutAlarmTime() {
        return timeOutAlarmTime;
    }

    public void setTimeOutAlarmTime(Integer timeOutAlarmTime) {
        this.timeOutAlarmTime = timeOutAlarmTime;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    /**
     * The setter accepts any Integer, so null and values other than 0 and 1 can reach readers.
     */
    public Integer getIsProcessTemplate() {
        return isProcessTemplate;
    }

    public void setIsProcessTemplate(Integer isProcessTemplate) {
        this.isProcessTemplate = isProcessTemplate;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public StartSettingDTO getStartSettingDto() {
        return startSettingDto;
    }

    /**
     * Stores the given reference itself, so later changes to that StartSettingDTO are visible
     * through this bean.
     */
    public void setStartSettingDto(StartSettingDTO startSettingDto) {
        this.startSettingDto = startSettingDto;
    }
}
