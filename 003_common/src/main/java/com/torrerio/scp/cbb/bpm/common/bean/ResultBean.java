/*
 * Serializable result with a success flag, an untyped data payload and a message. Because the flag
 * is a primitive boolean, isSuccess() returns false until it is set.
 */
package com.torrerio.scp.cbb.bpm.common.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 返回结果
 */
@Data
public class ResultBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 是否成功
     */
    private boolean success;

    /**
     * 返回数据
     */
    private Object data;

    /**
     * 提示信息
     */
    private String message;
}
