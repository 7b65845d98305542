/*
 * Names the two ways of computing timeout status, by due time or by work days, each as a camelCase
 * string read through value().
 */
package com.torrerio.scp.cbb.bpm.common.enums.task;

/**
 * 描述: 计算任务状态的方式
 */
public enum ProcTimeoutStatusComputeType {

    DUE_TIME("dueTime"),

    WORK_DAY("workDay");

    private final String value;

    ProcTimeoutStatusComputeType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
