/*
 * Serializable data class whose accessors, equals, hashCode and toString are generated by Lombok's
 * @Data.
 */
package com.torrerio.scp.cbb.form.bpm.api.result;

import java.io.Serializable;

import lombok.Data;

/**
 * 表单服务返回结果
 */
@Data
public class CommonResult implements Serializable {

    private static final long serialVersionUID = 1L;
}
