/*
 * Serializable Lombok @Data type with no instance fields beyond its serialVersionUID.
 */
package com.torrerio.scp.cbb.bpm.common.domain.manage;

import java.io.Serializable;

import lombok.Data;

/**
 * 退回数据
 */
@Data
public class BackData implements Serializable {

    private static final long serialVersionUID = 1L;
}
