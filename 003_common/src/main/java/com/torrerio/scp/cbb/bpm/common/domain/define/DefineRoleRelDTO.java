/*
 * Serializable relation type with no instance fields; under @Data's equals, any two instances
 * compare equal.
 */
package com.torrerio.scp.cbb.bpm.common.domain.define;

import java.io.Serializable;

import lombok.Data;

/**
 * 业务与角色关联
 */
@Data
public class DefineRoleRelDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
