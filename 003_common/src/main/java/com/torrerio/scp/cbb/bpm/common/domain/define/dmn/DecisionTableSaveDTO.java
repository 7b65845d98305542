/*
 * Serializable Lombok @Data type with no instance fields beyond its serialVersionUID.
 */
package com.torrerio.scp.cbb.bpm.common.domain.define.dmn;

import java.io.Serializable;

import lombok.Data;

/**
 * 决策表保存参数
 */
@Data
public class DecisionTableSaveDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
