/*
 * Numbers the back, fetch and jump states a task can carry, with 0 as the default.
 */
package com.torrerio.scp.cbb.bpm.common.enums.task;

/**
 * 描述: 任务退回状态0：默认值 1：退回 2 被退回 3 被取回 4 取回 5 取回完成
 */
public enum BackStatus {
    DEFAULT(0,"默认值"),
    BACK(1,"退回"),
    BE_BACKED(2,"被退回"),
    BE_FETCH(3,"被取回"),
    FETCH(4,"取回"),
    COMPLETE_FETCH(5,"完成取回"),
    JUMP_BACK(6,"跳转退回"),
    /**
     * Codes are not in declaration order (8 sits before 9 and 7), which the lookup tolerates
     * because it compares values, not positions.
     */
    BE_JUMP_BACK(8,"跳转被退回"),
    JUMP_FORWORD(9,"跳转向前"),
    BE_JUMP_FORWORD(7,"跳转向前");

    private Integer value;
    private String remark;

    public Integer getValue() {
        return value;
    }

    public String getRemark() {
        return remark;
    }

    BackStatus(int value, String remark) {
        this.value = value;
        this.remark = remark;

    }


    /**
     * Scans every constant, so a null or unknown code matches none and returns null.
     */
    public static String getStatusName(Integer status){
        for (BackStatus backStatus : BackStatus.values()) {
            if (backStatus.getValue().equals(status)){
                return backStatus.getRemark();
            }
        }
        return null;
    }
}
