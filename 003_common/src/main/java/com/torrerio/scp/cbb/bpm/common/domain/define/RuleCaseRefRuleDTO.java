/*
 * Serializable rule reference type with no instance fields; under @Data's equals, any two
 * instances compare equal.
 */
package com.torrerio.scp.cbb.bpm.common.domain.define;

import java.io.Serializable;

import lombok.Data;

/**
 * 流程规则关联的规则
 */
@Data
public class RuleCaseRefRuleDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
