/*
 * Names the task hand-over actions, each with a lower-case name and a numeric code, and looks
 * constants up from that code in text form.
 */
package com.torrerio.scp.cbb.bpm.common.enums.task;

public enum TorsionType {

    //_0、DELEGATION:委托；_1、DELIVERY:交接；_2、SUPERVISE：督办；_3:认领任务, _4:取消认领任务；_6:废弃

    DELEGATION("delegation",0),

    DELIVERY("delivery",1),

    SUPERVISE("supervise",2),

    TASK_CLAIM("task_claim",3),

    TASK_CANCEL_CLAIM("task_cancel_claim",4),

    TASK_DISCARD("task_discard",6);


    private final String name;
    private final int value;

    private TorsionType(String n, int v) {
        name = n;
        value = v;
    }
    /**
     * Matches type against each code in decimal text, so "3" gives TASK_CLAIM, while null, "5" or
     * any other unmatched text gives DELIVERY rather than null.
     */
    public static TorsionType enumValue(String type) {

        for (TorsionType t:values()){
            if (String.valueOf(t.intValue()).equals(type)){
                return t;
            }

        }
        return TorsionType.DELIVERY;
    }
    /**
     * getName returns the lower-case string, unlike the inherited name(), which returns the
     * constant's name.
     */
    public String getName() {
        return name;
    }

    public int intValue() {
        return value;
    }
}
