/*
 * Serializable Lombok @Data class declaring no instance fields, only its serialization version.
 */
package com.torrerio.scp.cbb.bpm.common.domain.statistics;

import java.io.Serializable;

import lombok.Data;

/**
 * 任务统计
 */
@Data
public class BaseTaskStatisticsInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}
