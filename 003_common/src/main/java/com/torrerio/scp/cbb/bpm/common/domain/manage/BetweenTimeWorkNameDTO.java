/*
 * Serializable Lombok @Data class declaring no instance fields, only its serialization version.
 */
package com.torrerio.scp.cbb.bpm.common.domain.manage;

import java.io.Serializable;

import lombok.Data;

/**
 * 按工作日历计算时间间隔
 */
@Data
public class BetweenTimeWorkNameDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
