/*
 * Lists the start-up modes, direct or inside an embedded iframe, each with the lowercase string
 * value() returns.
 */
package com.torrerio.scp.cbb.bpm.common.enums.variable;

/**
 * 启动方式
 */
public enum StartUpType {

    /**直接启动*/
    DIRECT("direct"),

    /**以内嵌iframe方式启动*/
    IFRAME("iframe");

    private final String value;

    StartUpType(String value) {
        this.value = value;
    }
    public String value() {
        return value;
    }

}
