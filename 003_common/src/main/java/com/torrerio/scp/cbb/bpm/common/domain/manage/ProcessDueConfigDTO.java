/*
 * Serializable Lombok @Data type with no instance fields beyond its serialVersionUID.
 */
package com.torrerio.scp.cbb.bpm.common.domain.manage;

import java.io.Serializable;

import lombok.Data;

/**
 * 区域流程时限配置
 */
@Data
public class ProcessDueConfigDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
