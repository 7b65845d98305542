/*
 * Serializable message type with no instance fields; under @Data's equals, any two instances
 * compare equal.
 */
package com.torrerio.scp.cbb.bpm.common.domain.define;

import java.io.Serializable;

import lombok.Data;

/**
 * 流程校验信息
 */
@Data
public class BpmnCheckMessage implements Serializable {

    private static final long serialVersionUID = 1L;
}
