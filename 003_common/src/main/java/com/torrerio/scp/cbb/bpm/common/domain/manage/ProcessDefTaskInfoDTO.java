/*
 * Pairs a process definition key and name with the number of to-do tasks for that process, and
 * toString prints all three.
 */
package com.torrerio.scp.cbb.bpm.common.domain.manage;

/**
 * 流程相关任务信息
 */
public class ProcessDefTaskInfoDTO {
    /**
     * 流程键值
     */
    private String processDefKey;
    /**
     * 流程名
     */
    private String processDefName;
    /**
     * 待办任务数
     */
    private int todoTaskCount;

    public String getProcessDefKey() {
        return processDefKey;
    }

    public void setProcessDefKey(String processDefKey) {
        this.processDefKey = processDefKey;
    }

    public String getProcessDefName() {
        return processDefName;
    }

    public void setProcessDefName(String processDefName) {
        this.processDefName = processDefName;
    }

    public int getTodoTaskCount() {
        return todoTaskCount;
    }

    public void setTodoTaskCount(int todoTaskCount) {
        this.todoTaskCount = todoTaskCount;
    }

    @Override
    public String toString() {
        return "ProcessDefTaskInfoDTO{" +
                "processDefKey='" + processDefKey + '\'' +
                ", processDefName='" + processDefName + '\'' +
                ", todoTaskCount=" + todoTaskCount +
                '}';
    }
}
