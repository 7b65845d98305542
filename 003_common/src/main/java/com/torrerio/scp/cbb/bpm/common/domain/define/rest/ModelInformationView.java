/*
 * Serializable Lombok @Data class declaring no instance fields, only its serialization version.
 */
package com.torrerio.scp.cbb.bpm.common.domain.define.rest;

import java.io.Serializable;

import lombok.Data;

/**
 * 模型关联信息
 */
@Data
public class ModelInformationView implements Serializable {

    private static final long serialVersionUID = 1L;
}
