/*
 * Holds process variable names; COMPLETE_MODE maps to the string "completeMode" that value()
 * returns.
 */
package com.torrerio.scp.cbb.bpm.common.enums.variable;

public enum PorcessVariables {
    /**
     * 完成模式变量名
     */
    COMPLETE_MODE("completeMode");

    private final String value;

    PorcessVariables(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
