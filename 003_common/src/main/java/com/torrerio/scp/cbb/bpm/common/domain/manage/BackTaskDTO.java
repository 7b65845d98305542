/*
 * Describes one task a process can be sent back to, together with the caller's choices for that
 * send-back: selected roles and users, opinion, back type, filter mode and several flags. Most
 * setters return this, so a target can be filled in one chained expression. setBackType,
 * setFilterFlag, setParallelCompleteSyncBackOpinion and setInternalCirculationComplete return void
 * and end a chain. The appointed-user list is the only collection created up front, and its setter
 * appends to it rather than replacing it.
 */
package com.torrerio.scp.cbb.bpm.common.domain.manage;

import java.util.ArrayList;
import java.util.List;

/**
 * 退回任务信息模型
 */
public class BackTaskDTO {


    private String procDefId;
    /**
     * 活动名称
     */
    private String activityName;
    /**
     * 候选人角色列表
     */
    private List<String> roleIds;
    /**
     * 候选人列表
     */
    private List<String> usernames;
    /**
     * 指定人（任务用）
     */
    private List<String> apponitUsernames;

    private String taskId;

    private String activityId;

    /**
     * 1、退回自定义  2、退回抄送节点
     */
    private Integer backType = 1;
    /**
     * 选择的角色
     */
    private String selectRoleIds;
    /**
     * 选择的用户
     */
    private String selectUserNames;
    /**
     * 意见
     */
    private String opinion;
    /**
     * 并行完成同步执行的意见信息
     */
    private String parallelCompleteSyncBackOpinion;
    /**
     *  筛选方式 1、过滤更新,2、过滤删除
     */
    private Integer filterFlag  = 1;
    /**
     * 是否直接退回第一节点
     */
    private boolean directToFirst = false;
    /**
     * 是否内部循环执行任务完成退回
     */
    private boolean internalCirculationComplete = false;

    public boolean isInternalCirculationComplete() {
        return internalCirculationComplete;
    }

    public void setInternalCirculationComplete(boolean internalCirculationComplete) {
        this.internalCirculationComplete = internalCirculationComplete;
    }

    public String getTaskId() {
        return taskId;
    }

    /**
     * Returning this lets calls chain, for example new
     * BackTaskDTO().setTaskId(t).setActivityId(a).setOpinion(o).
     */
    public BackTaskDTO setTaskId(String taskId) {
        this.taskId = taskId;
        return this;
    }

    public String getProcDefId() {
        return procDefId;
    }

    public BackTaskDTO setProcDefId(String procDefId) {
        this.procDefId = procDefId;
        return this;
    }

    public String getActivityId() {
        return activityId;
    }

    public BackTaskDTO setActivityId(String activityId) {
        this.activityId = activityId;
        return this;
    }

    public String getActivityName() {
        return activityName;
    }

    public BackTaskDTO setActivityName(String activityName) {
        this.activityName = activityName;
        return this;
    }

    public List<String> getRoleIds() {
        return roleIds;
    }

    /**
     * Stores the caller's list reference. roleIds and usernames stay null until set, unlike the
     * appointed-user list.
     */
    public BackTaskDTO setRoleIds(List<String> roleIds) {
        this.roleIds = roleIds;
        return this;
    }

    public List<String> getUsernames() {
        return usernames;
    }

    public BackTaskDTO setUsernames(List<String> usernames) {
        this.usernames = usernames;
        return this;
    }

    /**
     * Returns the live internal list, so a caller that adds to it changes this object.
     */
    public List<String> getApponitUsernames() {
        return apponitUsernames;
    }

    /**
     * Appends to the list made in the constructor instead of replacing it, and duplicates are
     * kept: [a] and then [b, c] gives [a, b, c]. A null argument makes ArrayList.addAll throw
     * NullPointerException.
     */
    public BackTaskDTO setApponitUsernames(List<String> apponitUsernames) {
        this.apponitUsernames.addAll(apponitUsernames);
        return this;
    }

    public String getSelectRoleIds() {
        return selectRoleIds;
    }

    public BackTaskDTO setSelectRoleIds(String selectRoleIds) {
        this.selectRoleIds = selectRoleIds;
        return this;
    }

    public String getSelectUserNames() {
        return selectUserNames;
    }

    public BackTaskDTO setSelectUserNames(String selectUserNames) {
        this.selectUserNames = selectUserNames;
        return this;
    }

    public String getOpinion() {
        return opinion;
    }

    public BackTaskDTO setOpinion(String opinion) {
        this.opinion = opinion;
        return this;
    }

    public String getParallelCompleteSyncBackOpinion() {
        return parallelCompleteSyncBackOpinion;
    }

    public void setParallelCompleteSyncBackOpinion(String parallelCompleteSyncBackOpinion) {
        this.parallelCompleteSyncBackOpinion = parallelCompleteSyncBackOpinion;
    }

    public Integer getBackType() {
        return backType;
    }

    /**
     * Stores the value as given with no range check, so null or a value other than the 1 and 2
     * listed on the field passes through; it defaults to 1.
     */
    public void setBackType(Integer backType) {
        this.backType = backType;
    }

    /**
     * Creating the list here lets setApponitUsernames append from the first call and makes
     * getApponitUsernames return an empty list, not null, on a fresh object.
     */
    public BackTaskDTO() {
        this.apponitUsernames = new ArrayList<>();
    }

    public Integer getFilterFlag() {
        return filterFlag;
    }

    /**
     * No check against the two documented modes, and null is accepted; the default is 1.
     */
    public void setFilterFlag(Integer filterFlag) {
        this.filterFlag = filterFlag;
    }

    public boolean isDirectToFirst() {
        return directToFirst;
    }

    /**
     * Unlike the other boolean setter, this one returns this, so it can sit inside a chain.
     */
    public BackTaskDTO setDirectToFirst(boolean directToFirst) {
        this.directToFirst = directToFirst;
        return this;
    }
}
