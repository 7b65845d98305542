/*
 * Serializable Lombok @Data type with no instance fields beyond its serialVersionUID.
 */
package com.torrerio.scp.cbb.bpm.common.domain.manage;

import java.io.Serializable;

import lombok.Data;

/**
 * 分级编码来源
 */
@Data
public class GradeCodeSourceDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
