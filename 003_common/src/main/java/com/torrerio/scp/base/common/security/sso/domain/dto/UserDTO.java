/*
 * Serializable user type with no instance fields, so @Data's equals treats any two instances as
 * equal.
 */
package com.torrerio.scp.base.common.security.sso.domain.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 用户（账号服务）
 */
@Data
public class UserDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
