/*
 * Names the three ways a task can be sent back, each carrying the string returned by value().
 */
package com.torrerio.scp.cbb.bpm.common.enums.task;

/**
 * 描述: 任务退回类型 Comment("退回"),
 * Comment("并行节点全部退回"), parallelBackAll,
 * Comment("并行节点单个退回") parallelBackOne
 */
public enum TaskBackType {

    /**
     * The string differs from the constant name: BACK is "processBack", and the parallel cases are
     * "parallelBackAll" and "parallelBackOne".
     */
    BACK("processBack"),
    PARALLEL_TO_ALL("parallelBackAll"),
    PARALLEL_TO_ONE("parallelBackOne");


    private final String value;

    private TaskBackType(String v) {
        value = v;
    }




    public String value() {
        return value;
    }
}
