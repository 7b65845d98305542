/*
 * Serializable Lombok @Data class that declares no instance fields, only its serialization version
 * constant.
 */
package com.torrerio.scp.cbb.bpm.common.domain.define.rest;

import java.io.Serializable;

import lombok.Data;

/**
 * 模型历史操作结果
 */
@Data
public class ReviveModelResultRepresentationView implements Serializable {

    private static final long serialVersionUID = 1L;
}
