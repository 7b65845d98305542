/*
 * Wraps a REST response as a numeric code, a message and an optional payload of type T. The static
 * factories build instances from a RestApiResultCode constant (SUCCESS, FAIL or EXCEPTION_SYS).
 * They take its code, and also its message unless an explicit one is passed. The int-based
 * factories bypass the enum entirely. Callers then classify a result with isSuccess, isFail and
 * isException, which look only at the code, and can adjust it through setters that return the same
 * instance for chaining.
 */
package com.torrerio.scp.cbb.bpm.common.result;

import java.io.Serializable;

import lombok.Data;

/**
 * The hand-written getters and fluent setters take precedence, so Lombok only adds what is
 * missing, such as equals, hashCode and toString.
 */
@Data
public class RestApiResultBean<T> implements Serializable {

    private static final long serialVersionUID = -198185243112830730L;

    private T data;

    private int code = 0;

    private String msg;

    public T getData() {
        return this.data;
    }

    public int getCode() {
        return this.code;
    }

    public String getMsg() {
        return this.msg;
    }

    /**
     * Leaves code at 0 and msg and data null. Every other constructor is private, so outside code
     * creates instances only here or through the static factories.
     */
    public RestApiResultBean() {
    }

    private RestApiResultBean(RestApiResultCode resultCode) {
        this.msg = resultCode.getMsg();
        this.code = resultCode.getCode();
    }

    private RestApiResultBean(RestApiResultCode resultCode, T data) {
        this.msg = resultCode.getMsg();
        this.code = resultCode.getCode();
        this.data = data;
    }

    /**
     * The explicit msg replaces the enum's message, and data stays null.
     */
    private RestApiResultBean(RestApiResultCode resultCode, String msg) {
        this.msg = msg;
        this.code = resultCode.getCode();
    }

    private RestApiResultBean(RestApiResultCode resultCode, String msg, T data) {
        this.msg = msg;
        this.code = resultCode.getCode();
        this.data = data;
    }

    /**
     * Takes a raw code, so the result need not match any RestApiResultCode. Only the
     * exceptionResult(int, String, T) factory reaches this constructor.
     */
    private RestApiResultBean(int code, String msg, T data) {
        this.msg = msg;
        this.code = code;
        this.data = data;
    }

    /**
     * Used only by exceptionResult(int, String), which leaves data null.
     */
    private RestApiResultBean(int code, String msg) {
        this.msg = msg;
        this.code = code;
    }

    public final static RestApiResultBean successResult() {
        return new RestApiResultBean(RestApiResultCode.SUCCESS);
    }

    public final static RestApiResultBean failResult() {
        return new RestApiResultBean(RestApiResultCode.FAIL);
    }

    public final static RestApiResultBean exceptionResult() {
        return new RestApiResultBean(RestApiResultCode.EXCEPTION_SYS);
    }

    /**
     * For a lone String argument, overload resolution picks this version over successResult(T
     * data). So successResult("done") sets msg and leaves data null, and failResult and
     * exceptionResult behave the same way.
     */
    public final static RestApiResultBean successResult(String msg) {
        return new RestApiResultBean(RestApiResultCode.SUCCESS, msg);
    }

    public final static RestApiResultBean failResult(String msg) {
        return new RestApiResultBean(RestApiResultCode.FAIL, msg);
    }

    public final static RestApiResultBean exceptionResult(String msg) {
        return new RestApiResultBean(RestApiResultCode.EXCEPTION_SYS, msg);
    }

    public final static <T> RestApiResultBean<T> successResult(T data) {
        return new RestApiResultBean<T>(RestApiResultCode.SUCCESS, data);
    }

    public final static <T> RestApiResultBean<T> failResult(T data) {
        return new RestApiResultBean<T>(RestApiResultCode.FAIL, data);
    }

    public final static <T> RestApiResultBean<T> exceptionResult(T data) {
        return new RestApiResultBean<T>(RestApiResultCode.EXCEPTION_SYS, data);
    }

    public final static <T> RestApiResultBean<T> successResult(String msg, T data) {
        return new RestApiResultBean<T>(RestApiResultCode.SUCCESS, msg, data);
    }

    public final static <T> RestApiResultBean<T> failResult(String msg, T data) {
        return new RestApiResultBean<T>(RestApiResultCode.FAIL, msg, data);
    }

    public final static <T> RestApiResultBean<T> exceptionResult(String msg, T data) {
        return new RestApiResultBean<T>(RestApiResultCode.EXCEPTION_SYS, msg, data);
    }

    /**
     * The code is stored as given and is not checked against RestApiResultCode.
     */
    public final static <T> RestApiResultBean<T> exceptionResult(int code, String msg) {
        return new RestApiResultBean<T>(code, msg);
    }

    public final static <T> RestApiResultBean<T> exceptionResult(int code, String msg, T data) {
        return new RestApiResultBean<T>(code, msg, data);
    }

    public final static RestApiResultBean createResult(RestApiResultCode resultCode) {
        return new RestApiResultBean(resultCode);
    }

    public final static RestApiResultBean createResult(RestApiResultCode resultCode, String msg) {
        return new RestApiResultBean(resultCode, msg);
    }

    /**
     * Unlike successResult, createResult has no String-only overload. So createResult("x") lands
     * here and stores "x" as data under the SUCCESS code.
     */
    public final static <T> RestApiResultBean<T> createResult(T data) {
        return new RestApiResultBean<>(RestApiResultCode.SUCCESS, data);
    }

    public final static <T> RestApiResultBean<T> createResult(String msg, T data) {
        return new RestApiResultBean<>(RestApiResultCode.SUCCESS, msg, data);
    }

    public final static <T> RestApiResultBean<T> createResult(RestApiResultCode resultCode, T data) {
        return new RestApiResultBean<>(resultCode, data);
    }

    public final static <T> RestApiResultBean<T> createResult(RestApiResultCode resultCode, String msg, T data) {
        return new RestApiResultBean<>(resultCode, msg, data);
    }

    /**
     * Looks only at the code. A bean built with exceptionResult(int, msg) therefore counts as
     * success whenever that int equals the SUCCESS code.
     */
    public boolean isSuccess() {
        return getCode() == RestApiResultCode.SUCCESS.getCode();
    }

    /**
     * Any code other than SUCCESS counts as a failure, so an EXCEPTION_SYS result makes both
     * isFail and isException true.
     */
    public boolean isFail() {
        return !isSuccess();
    }

    public boolean isException() {
        return getCode() == RestApiResultCode.EXCEPTION_SYS.getCode();
    }

    /**
     * Returns this so calls can chain, for example failResult().setMsg("bad").setData(list).
     */
    public RestApiResultBean<T> setData(T data) {
        this.data = data;
        return this;
    }

    public RestApiResultBean<T> setCode(int code) {
        this.code = code;
        return this;
    }

    public RestApiResultBean<T> setMsg(String msg) {
        this.msg = msg;
        return this;
    }



}
