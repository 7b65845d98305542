/*
 * Serializable Lombok @Data class declaring no instance fields, only its serialization version.
 */
package com.torrerio.scp.cbb.bpm.common.domain.define.dmn;

import java.io.Serializable;

import lombok.Data;

/**
 * 决策表
 */
@Data
public class DecisionTableDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
