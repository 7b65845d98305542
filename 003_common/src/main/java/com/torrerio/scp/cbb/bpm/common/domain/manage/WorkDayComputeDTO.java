/*
 * Serializable Lombok @Data class declaring no instance fields, only its serialization version.
 */
package com.torrerio.scp.cbb.bpm.common.domain.manage;

import java.io.Serializable;

import lombok.Data;

/**
 * 工作日时间计算
 */
@Data
public class WorkDayComputeDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
