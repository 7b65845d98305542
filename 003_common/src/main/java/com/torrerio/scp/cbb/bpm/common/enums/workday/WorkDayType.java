/*
 * Classifies a calendar day as a working day, weekend or statutory holiday; each constant carries
 * an integer code, the same code as a string, and a Chinese description. The setters write into
 * the enum constant itself, so a change is seen by every user of that constant in the JVM.
 */
package com.torrerio.scp.cbb.bpm.common.enums.workday;

/**
 *  工作日枚举类型
 */
public enum WorkDayType {
    /**工作日*/
    WORK_DAY(0,"0","工作日"),

    /**周末*/
    HOLIDAY(1,"1","周末"),

    /**法定节假日*/
    STATUTORY_HOLIDAY(2,"2","法定节日");

    private Integer type;
    private String typeStr;
    private String description;

    WorkDayType(Integer type, String typeStr, String description){
        this.type = type;
        this.typeStr = typeStr;
        this.description = description;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public String getDescript() {
        return description;
    }

    public void setDescript(String descript) {
        this.description = descript;
    }
}
