/*
 * Serializable Lombok @Data class declaring no instance fields, only its serialization version.
 */
package com.torrerio.scp.cbb.bpm.common.domain.manage;

import java.io.Serializable;

import lombok.Data;

/**
 * 跳转节点及人员
 */
@Data
public class CompleteNodeUserDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
