/*
 * Names node and behavior kinds by string, covering start and end events, user, read and help
 * tasks, gateways, sub-processes and call activities, with UNKNOWN as a catch-all constant.
 */
package com.torrerio.scp.cbb.bpm.common.enums.task;

/**
 * 描述: 任务节点类型
 */
public enum TaskNodeType {

    START_EVENT("StartEvent"),

    USER_TASK("UserTask"),

    /**
     * The read, help and sub-process completion strings use underscores, unlike the CamelCase
     * rest, so comparisons must use value() exactly.
     */
    READ_TASK("Read_Task"),

//    子流程协办开始节点
    HELP_TASK("Help_Task"),

//    子流程传阅节点结束节点
    SUB_READ_TASK_UNCOMPLETE("Sub_Read_Task_Uncomplete"),

//    子流程协办任务结束节点
    SUB_HELP_TASK_UNCOMPLETE("Sub_Help_Task_Uncomplete"),

    ACTIVITY_BEHAVIOR("UserTaskActivityBehavior"),

    PARALLEL_BEHAVIOR("ParallelMultiInstanceBehavior"),

    SEQUENTIAL_BEHAVIOR("SequentialMultiInstanceBehavior"),

    HTTP_SERVICE_TASK("HttpServiceTask"),

    PARALLEL_GATEWAY("ParallelGateway"),

    EXCLUSIVE_GATEWAY("ExclusiveGateway"),

    INCLUSIVE_GATEWAY("InclusiveGateway"),

    EVENT_GATEWAY("EventGateway"),

    SUB_PROCESS("SubProcess"),

    CALL_ACTIVITY("CallActivity"),

    SEQUENCE_FLOW("SequenceFlow"),

    END_EVENT("EndEvent"),

    /**
     * No lookup here maps a string to a constant, so a caller that finds no match must choose
     * UNKNOWN itself.
     */
    UNKNOWN("Unknown");

    private final String value;

    private TaskNodeType(String v) {
        value = v;
    }


    public String value() {
        return value;
    }

}
