/*
 * Records, for one task, which kind of SMS was due and whether sending it succeeded, under a
 * record id of its own.
 */
package com.torrerio.scp.cbb.bpm.common.domain.common;

public class TaskSmsStatusDTO {
    /**
     * Record id, separate from taskId; neither value is checked for format.
     */
    private String id;
    /**
     * 任务ID
     */
    private String taskId;
    /**
     * 短信发送类型：1 创建流程待办标签有值时发送
     */
    private Integer smsSendType;

    /**
     * 短信发送状态：0 未发送 1 发送成功 2发送失败
     */
    private Integer smsSendStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public Integer getSmsSendType() {
        return smsSendType;
    }

    public void setSmsSendType(Integer smsSendType) {
        this.smsSendType = smsSendType;
    }

    public Integer getSmsSendStatus() {
        return smsSendStatus;
    }

    public void setSmsSendStatus(Integer smsSendStatus) {
        this.smsSendStatus = smsSendStatus;
    }

    /**
     * Prints the two codes as bare numbers, so a type or status that was never set shows as null.
     */
    @Override
    public String toString() {
        return "TaskSmsStatusDTO{" +
                "id='" + id + '\'' +
                ", taskId='" + taskId + '\'' +
                ", smsSendType=" + smsSendType +
                ", smsSendStatus=" + smsSendStatus +
                '}';
    }
}
