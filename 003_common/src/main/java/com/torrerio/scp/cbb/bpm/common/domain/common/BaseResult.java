/*
 * Serializable operation result with an int code and a message. Because code is a primitive int,
 * an unset result reads code 0.
 */
package com.torrerio.scp.cbb.bpm.common.domain.common;

import java.io.Serializable;

import lombok.Data;

/**
 * 操作结果
 */
@Data
public class BaseResult implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 结果码，见 BaseResultCode（0:成功 1:失败 2:警告）
     */
    private int code;

    /**
     * 提示信息
     */
    private String message;
}
