/*
 * Serializable Lombok @Data class that declares no instance fields, only its serialization version
 * constant.
 */
package com.torrerio.scp.cbb.bpm.common.domain.statistics;

import java.io.Serializable;

import lombok.Data;

/**
 * （非）工作日任务查询条件
 */
@Data
public class NonWorkDayQueryCondition implements Serializable {

    private static final long serialVersionUID = 1L;
}
