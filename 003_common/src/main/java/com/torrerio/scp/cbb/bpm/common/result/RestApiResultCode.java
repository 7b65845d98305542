/*
 * Fixed set of API result codes, each pairing an int with a message: 0 for success, 1 for failure,
 * -1 for a system exception.
 */
package com.torrerio.scp.cbb.bpm.common.result;

/**
 * 接口返回码
 */
public enum RestApiResultCode {
    /**
     * 操作成功
     */
    SUCCESS(0, "操作成功"),
    /**
     * 操作失败
     */
    FAIL(1, "操作失败"),
    /**
     * 系统异常
     */
    EXCEPTION_SYS(-1, "系统异常");

    /**
     * Final and set only by the constructor, so each constant's code never changes.
     */
    private final int code;

    private final String msg;

    RestApiResultCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
