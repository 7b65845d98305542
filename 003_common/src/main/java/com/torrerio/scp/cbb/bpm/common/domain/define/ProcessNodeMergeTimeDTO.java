/*
 * Serializable node reminder type with no instance fields; under @Data's equals, any two instances
 * compare equal.
 */
package com.torrerio.scp.cbb.bpm.common.domain.define;

import java.io.Serializable;

import lombok.Data;

/**
 * 流程节点提前天数提醒配置
 */
@Data
public class ProcessNodeMergeTimeDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
