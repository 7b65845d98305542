/*
 * Serializable Lombok @Data class declaring no instance fields, only its serialization version.
 */
package com.torrerio.scp.cbb.bpm.common.domain.manage;

import java.io.Serializable;

import lombok.Data;

/**
 * 下发用户权限校验结果
 */
@Data
public class DispatchCheckResult implements Serializable {

    private static final long serialVersionUID = 1L;
}
