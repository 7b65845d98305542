/*
 * Serializable Lombok @Data type with no instance fields beyond its serialVersionUID.
 */
package com.torrerio.scp.cbb.bpm.common.domain.define.rest;

import java.io.Serializable;

import lombok.Data;

/**
 * 模型校验错误
 */
@Data
public class ValidationErrorView implements Serializable {

    private static final long serialVersionUID = 1L;
}
