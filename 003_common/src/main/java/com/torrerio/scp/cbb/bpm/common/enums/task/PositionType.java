/*
 * Names three positions (back, current and forward), each carried as a lower-case string read
 * through value().
 */
package com.torrerio.scp.cbb.bpm.common.enums.task;

/**
 * 描述: 位置类型
 */
public enum PositionType {
    BACK("back"),
    CURRENT("current"),
    FORWARD("forward");



    private final String value;

    private PositionType(String v) {
        value = v;
    }




    public String value() {
        return value;
    }
}
