/*
 * Serializable Lombok @Data type with no instance fields beyond its serialVersionUID.
 */
package com.torrerio.scp.cbb.bpm.common.domain.manage;

import java.io.Serializable;

import lombok.Data;

/**
 * 工作日时间间隔
 */
@Data
public class WorkDayTimeDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
