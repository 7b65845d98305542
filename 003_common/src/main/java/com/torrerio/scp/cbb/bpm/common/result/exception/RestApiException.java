/*
 * Unchecked exception that carries a numeric code and a message, with -1 as the code whenever no
 * code is given.
 */
package com.torrerio.scp.cbb.bpm.common.result.exception;

import com.torrerio.scp.framework.starter.app.lang.LocaleMessageUtils;

import java.io.Serializable;

public class RestApiException extends RuntimeException implements Serializable {

    private static final long serialVersionUID = 1111259167439192984L;

    private int code;

    private String msg;

    public RestApiException() {
        // Gets the message from LocaleMessageUtils.getMessage with a message key, null and a
        // literal default text, then delegates to the (int, String) constructor.
        this(-1, LocaleMessageUtils.getMessage("scp.storage.common.exception.api", null, "接口异常"));
    }

    public RestApiException(String msg) {
        super(msg);
        this.code = -1;
        this.msg = msg;
    }

    public RestApiException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return this.code;
    }

    /**
     * Holds the same string handed to super, so it equals getMessage().
     */
    public String getMsg() {
        return this.msg;
    }
}
