/*
 * Lists the ORG and REGION grading types, each carrying the integer code 0 or 1 returned by
 * getValue.
 */
package com.torrerio.scp.cbb.bpm.common.enums.variable;

/**
 * 分级类型
 */
public enum  GradingType {

    ORG(0),

    REGION(1);

    private final Integer value;

    GradingType(Integer value) {
        this.value = value;
    }

    public Integer getValue(){
        return this.value;
    }
}
