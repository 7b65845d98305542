/*
 * Maps the numeric task status codes 1 to 5 to their display remarks. It offers two lookups, one
 * for an Integer code and one for the code's decimal text, and both return null for null or for
 * any code outside 1 to 5.
 */
package com.torrerio.scp.cbb.bpm.common.enums.manage;

/**
 * 描述: 任务状态
 */
public enum TaskStatus {

    RUNNING(1,"激活"),
    SUSPEND(2,"挂起"),
    LOCKED(3,"锁定"),
    END(4,"结束"),
    ABANDON(5,"废弃");

    private Integer value;
    private String remark;

    public Integer getValue() {
        return value;
    }

    public String getRemark() {
        return remark;
    }

    TaskStatus(int value, String remark) {
        this.value = value;
        this.remark = remark;

    }

    /**
     * 根据状态code获取状态描述
     * @param status
     * @return
     */
    public static String getStatusName(Integer status){
        if (status == null){
            return null;
        }
        // Each case repeats a constant's value as a literal, so changing a constant's number means
        // changing its case as well. The null check above is needed because switching on a null
        // Integer throws NullPointerException on unboxing.
        switch (status){
            case 1:
                return RUNNING.getRemark();
            case 2:
                return SUSPEND.getRemark();
            case 3:
                return LOCKED.getRemark();
            case 4:
                return END.getRemark();
            case 5:
                return ABANDON.getRemark();

                default:
                    return null;
        }

    }

    /**
     * Compares the input with each value's toString, so "4" gives END's remark, while "04", " 4"
     * or null fall through to null.
     */
    public static String getStatusName(String status){
        if (TaskStatus.RUNNING.getValue().toString().equals(status)){
            return RUNNING.getRemark();
        }else if (TaskStatus.SUSPEND.getValue().toString().equals(status)){
            return SUSPEND.getRemark();
        }else if (TaskStatus.LOCKED.getValue().toString().equals(status)){
            return LOCKED.getRemark();
        }else if (TaskStatus.END.getValue().toString().equals(status)){
            return END.getRemark();
        }else if (TaskStatus.ABANDON.getValue().toString().equals(status)){
            return ABANDON.getRemark();
        }
        return null;
    }
}
