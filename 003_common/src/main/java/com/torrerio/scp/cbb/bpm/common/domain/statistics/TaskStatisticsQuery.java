/*
 * Serializable Lombok @Data type with no instance fields beyond its serialVersionUID.
 */
package com.torrerio.scp.cbb.bpm.common.domain.statistics;

import java.io.Serializable;

import lombok.Data;

/**
 * 任务统计查询条件
 */
@Data
public class TaskStatisticsQuery implements Serializable {

    private static final long serialVersionUID = 1L;
}
