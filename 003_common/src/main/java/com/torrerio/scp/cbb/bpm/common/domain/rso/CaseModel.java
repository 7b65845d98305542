/*
 * Serializable Lombok @Data type with no fields beyond serialVersionUID.
 */
package com.torrerio.scp.cbb.bpm.common.domain.rso;

import java.io.Serializable;

import lombok.Data;

/**
 * 案例模型
 */
@Data
public class CaseModel implements Serializable {

    private static final long serialVersionUID = 1L;
}
