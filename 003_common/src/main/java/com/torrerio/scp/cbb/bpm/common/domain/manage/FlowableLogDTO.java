/*
 * Collects the details of one logged workflow action: the process instance and its names, the
 * activity, the task, the action taken, the opinion, the handler's name, the current and upgraded
 * definition versions, the model key and the content. Most setters return this for chaining, while
 * setContent and the two version setters return void. setOpinion is the only setter that alters
 * its input: it stores a fixed placeholder for a null or empty opinion.
 */
package com.torrerio.scp.cbb.bpm.common.domain.manage;

import org.springframework.util.StringUtils;

/**
 * @Description:工作日志DTO
 */
public class FlowableLogDTO {

    /**
     * 流程实例id
     */
    private   String processInstanceId;

    /**
     * 流程名（流程实例名）
     */
    private  String processName;

    /**
     * 流程定义名
     */
    private  String processDefinitionName;

    /**
     * 节点id
     */
    private  String activityId;

    /**
     * 节点名
     */
    private  String activityName;

    /**
     * 任务id
     */
    private  String taskId;

    /**
     * 操作（提交、删除）
     */
    private   String reason;

    /**
     * 意见
     */
    private   String opinion;

    /**
     * 处理人名
     */
    private   String principalName;

    /**
     * 当前流程版本号
     */
    private  String nowProcessDefVersion;

    /**
     * 升级后的流程版本号
     */
    private  String newProcessDefVersion;

    /**
     * 模型key
     */
    private  String modelKey;

    /**
     * 操作内容
     */
    private  String content;

    public String getContent() {
        return content;
    }

    /**
     * Returns void, unlike most setters here, so it cannot sit in the middle of a chain.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public String getNowProcessDefVersion() {
        return nowProcessDefVersion;
    }

    /**
     * The current and upgraded versions are independent strings; nothing here compares, orders or
     * parses them.
     */
    public void setNowProcessDefVersion(String nowProcessDefVersion) {
        this.nowProcessDefVersion = nowProcessDefVersion;
    }

    public String getNewProcessDefVersion() {
        return newProcessDefVersion;
    }

    public void setNewProcessDefVersion(String newProcessDefVersion) {
        this.newProcessDefVersion = newProcessDefVersion;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    /**
     * Returning this lets a log entry be filled in one expression, for example new
     * FlowableLogDTO().setProcessInstanceId(id).setTaskId(t).setOpinion(o).
     */
    public FlowableLogDTO setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
        return this;
    }

    public String getProcessDefinitionName() {
        return processDefinitionName;
    }

    public FlowableLogDTO setProcessDefinitionName(String processDefinitionName) {
        this.processDefinitionName = processDefinitionName;
        return this;
    }

    public String getActivityId() {
        return activityId;
    }

    public FlowableLogDTO setActivityId(String activityId) {
        this.activityId = activityId;
        return this;
    }

    public String getActivityName() {
        return activityName;
    }

    public FlowableLogDTO setActivityName(String activityName) {
        this.activityName = activityName;
        return this;
    }

    public String getTaskId() {
        return taskId;
    }

    public FlowableLogDTO setTaskId(String taskId) {
        this.taskId = taskId;
        return this;
    }

    public String getReason() {
        return reason;
    }

    /**
     * Stored as given; nothing limits it to the submit and delete actions named on the field.
     */
    public FlowableLogDTO setReason(String reason) {
        this.reason = reason;
        return this;
    }

    public String getPrincipalName() {
        return principalName;
    }

    public FlowableLogDTO setPrincipalName(String principalName) {
        this.principalName = principalName;
        return this;
    }

    /**
     * After setOpinion has run this is never null or empty, but it is null on an object whose
     * opinion was never set.
     */
    public String getOpinion() {
        return opinion;
    }

    public FlowableLogDTO setOpinion(String opinion) {
        // Spring's StringUtils.isEmpty is true for null and for "", so both become the
        // placeholder, while a blank string such as "  " counts as non-empty and is kept
        // unchanged.
        if (StringUtils.isEmpty(opinion)){
            this.opinion="无";
            return this;
        }
        this.opinion = opinion;
        return this;
    }

    public String getProcessName() {
        return processName;
    }

    /**
     * The instance name is kept separate from processDefinitionName, and setting one never fills
     * in the other.
     */
    public FlowableLogDTO setProcessName(String processName) {
        this.processName = processName;
        return this;
    }

    public String getModelKey() {
        return modelKey;
    }

    public FlowableLogDTO setModelKey(String modelKey) {
        this.modelKey = modelKey;
        return this;
    }
}
