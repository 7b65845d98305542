/*
 * Extends ProcessDefinedDTO with the fields of a process definition's configuration record, so one
 * object can carry both the definition and its config. It has no logic: each field has a plain
 * getter and setter, and nothing is derived or checked. Role ids appear twice, as the string
 * userRoleIds and the set userRoleIdList, and the two are stored independently.
 */
package com.torrerio.scp.cbb.bpm.common.domain.define;

import java.util.Set;

/**
 * (ProcessDefined&ProcessDefineConfig)实体类
 *
 */
public class ProcessDefineInfoAndConfig extends ProcessDefinedDTO {
    /**
     * id字段
     */
    private String configId;

    /**
     * 流程简称
     */
    private String abbreviation;

    /**
     * 背景色
     */
    private String bgColor;

    /**
     * Form key held as a plain string; no format is checked here.
     */
    private String formKey;

    /**
     * Integer rather than int, so it may be null when unset.
     */
    private Integer isTaskMerge;

    /**
     * Paired with startSettingName below; the two are set independently.
     */
    private String startSettingId;

    private String startSettingName;

    /**
     * 发起角色
     */
    private String userRoleIds;

    /**
     * Kept apart from userRoleIds; setting either one never updates the other, so callers must
     * fill both if both are read.
     */
    private Set<String> userRoleIdList;

    /**
     * 排序
     */
    private Integer sort;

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

    public Set<String> getUserRoleIdList() {
        return userRoleIdList;
    }

    public void setUserRoleIdList(Set<String> userRoleIdList) {
        this.userRoleIdList = userRoleIdList;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getUserRoleIds() {
        return userRoleIds;
    }

    public void setUserRoleIds(String userRoleIds) {
        this.userRoleIds = userRoleIds;
    }

}
