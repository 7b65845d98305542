/*
 * Maps three operation outcomes (success, failure and warning) to the integer codes 0, 1 and 2,
 * which intValue returns.
 */
package com.torrerio.scp.cbb.bpm.common.enums;

public enum  BaseResultCode {
    /**
     * 操作成功
     */
    SECUCCESS(0),
    /**
     * 操作失败(出现错误)
     */
    FAILURE(1),
    /**
     * 操作警告(不是错误)
     */
    WARNING(2);
    private final int value;

    BaseResultCode(int v) {
        value = v;
    }

    public int intValue() {
        return value;
    }


}
