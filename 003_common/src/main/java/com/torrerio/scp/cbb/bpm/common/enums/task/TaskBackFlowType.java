/*
 * Names four back flow kinds (normal, flow, event and listener), each carrying its lower-case
 * string, which value() returns.
 */
package com.torrerio.scp.cbb.bpm.common.enums.task;

/**
 * 描述: 退回流转类型
 */
public enum TaskBackFlowType {
    NORMAL("normal"),
    FLOW("flow"),
    EVENT("event"),
    LISTENER("listener");


    private final String value;

    private TaskBackFlowType(String v) {
        value = v;
    }




    public String value() {
        return value;
    }
}
