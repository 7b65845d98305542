/*
 * Serializable Lombok @Data class declaring no instance fields, only its serialization version.
 */
package com.torrerio.scp.cbb.bpm.common.domain.manage;

import java.io.Serializable;

import lombok.Data;

/**
 * 分级策略
 */
@Data
public class GradeStrategyDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
