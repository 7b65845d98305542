/*
 * Serializable Lombok @Data type with no instance fields beyond its serialVersionUID.
 */
package com.torrerio.scp.cbb.bpm.common.domain.manage;

import java.io.Serializable;

import lombok.Data;

/**
 * 流转记录节点
 */
@Data
public class ActivityNodeDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
