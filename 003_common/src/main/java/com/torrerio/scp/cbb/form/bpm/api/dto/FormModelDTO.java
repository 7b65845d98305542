/*
 * Serializable data class; its accessors, equals, hashCode and toString are generated by Lombok
 * @Data.
 */
package com.torrerio.scp.cbb.form.bpm.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 表单模型（表单服务）
 */
@Data
public class FormModelDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
