/*
 * Carries a task id string and a process instance id as two plain String properties with no
 * checks, and both start null.
 */
package com.torrerio.scp.cbb.bpm.common.domain.manage;

public class UrgeTaskDTO {
    private String taskIdStr;
    private String processInsId;
    public String getTaskIdStr() {
        return taskIdStr;
    }

    public void setTaskIdStr(String taskIdStr) {
        this.taskIdStr = taskIdStr;
    }

    public String getProcessInsId() {
        return processInsId;
    }

    public void setProcessInsId(String processInsId) {
        this.processInsId = processInsId;
    }
}
