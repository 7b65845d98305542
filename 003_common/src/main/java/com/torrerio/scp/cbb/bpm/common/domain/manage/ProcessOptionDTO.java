/*
 * Serializable Lombok @Data type with no instance fields beyond its serialVersionUID.
 */
package com.torrerio.scp.cbb.bpm.common.domain.manage;

import java.io.Serializable;

import lombok.Data;

/**
 * 意见查询参数
 */
@Data
public class ProcessOptionDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
