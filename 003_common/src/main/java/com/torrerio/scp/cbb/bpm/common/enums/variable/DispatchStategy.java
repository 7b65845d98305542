/*
 * Lists the three dispatch strategies, each mapped to the lowercase string that value() returns.
 */
package com.torrerio.scp.cbb.bpm.common.enums.variable;

/**
 *  派发策略
 */
public enum DispatchStategy {

    FIRST("first"),

    RANDOM("random"),

    LOOP("loop");

    private final String value;

    DispatchStategy(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

}
