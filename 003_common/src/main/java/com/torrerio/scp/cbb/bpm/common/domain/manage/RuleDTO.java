/*
 * Serializable Lombok @Data type with no fields beyond serialVersionUID.
 */
package com.torrerio.scp.cbb.bpm.common.domain.manage;

import java.io.Serializable;

import lombok.Data;

/**
 * 规则
 */
@Data
public class RuleDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
