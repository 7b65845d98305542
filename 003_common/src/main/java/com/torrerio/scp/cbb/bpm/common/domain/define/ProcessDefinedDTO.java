/*
 * Serializable definition type with no instance fields; under @Data's equals, any two instances
 * compare equal.
 */
package com.torrerio.scp.cbb.bpm.common.domain.define;

import java.io.Serializable;

import lombok.Data;

/**
 * 流程定义
 */
@Data
public class ProcessDefinedDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
