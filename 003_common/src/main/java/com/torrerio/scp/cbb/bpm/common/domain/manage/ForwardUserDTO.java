/*
 * Serializable Lombok @Data class declaring no instance fields, only its serialization version.
 */
package com.torrerio.scp.cbb.bpm.common.domain.manage;

import java.io.Serializable;

import lombok.Data;

/**
 * 节点角色用户
 */
@Data
public class ForwardUserDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
