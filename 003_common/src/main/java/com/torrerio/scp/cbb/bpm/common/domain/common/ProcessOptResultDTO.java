/*
 * Returns the outcome of one process operation: which instance, definition, activity and task were
 * acted on, plus a numeric code and a message. Setters return this, so a result can be built in
 * one chain, for example new ProcessOptResultDTO().setCode(2).setProcessInsId(id).
 */
package com.torrerio.scp.cbb.bpm.common.domain.common;

import java.io.Serializable;

/**
 * 流程操作结果
 */
public class ProcessOptResultDTO implements Serializable {
    /**
     * 流程实例ID
     */
    private String processInsId;
    /**
     * The definition name and the process name are stored separately, and nothing here keeps them
     * consistent with processInsId.
     */
    private String processDefName;
    private String processName;

    /**
     * 操作节点
     */
    private String actId;

    /**
     * 操作任务Id
     * 用于查询待办信息
     */
    private String taskId;
    /**
     * 操作任务名称
     */
    private String taskName;

    /**
     * 返回参数：2代表成功，1代表警告，0代表失败
     */
    private Integer code;

    /**
     * 返回参数：错误信息
     */
    private String message;


    public String getProcessInsId() {
        return processInsId;
    }

    public ProcessOptResultDTO setProcessInsId(String processInsId) {
        this.processInsId = processInsId;
        return this;
    }

    public String getTaskId() {
        return taskId;
    }

    public ProcessOptResultDTO setTaskId(String taskId) {
        this.taskId = taskId;
        return this;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Code is an Integer with no default, so a result whose code was never set returns null here
     * rather than one of the listed values. Check for null before unboxing it to int, because
     * unboxing null throws NullPointerException.
     */
    public ProcessOptResultDTO setCode(Integer code) {
        this.code = code;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public ProcessOptResultDTO setMessage(String message) {
        this.message = message;
        return this;
    }


    public String getProcessDefName() {
        return processDefName;
    }

    public ProcessOptResultDTO setProcessDefName(String processDefName) {
        this.processDefName = processDefName;
        return this;
    }


    public String getTaskName() {
        return taskName;
    }

    public ProcessOptResultDTO setTaskName(String taskName) {
        this.taskName = taskName;
        return this;
    }

    public String getProcessName() {
        return processName;
    }

    public ProcessOptResultDTO setProcessName(String processName) {
        this.processName = processName;
        return this;
    }

    public String getActId() {
        return actId;
    }

    public ProcessOptResultDTO setActId(String actId) {
        this.actId = actId;
        return this;
    }
}
