/*
 * Serializable Spring Security GrantedAuthority that carries one authority string. The string is
 * given at construction and can be replaced later through setAuthority; getAuthority returns it
 * unchanged, even when null.
 */
package com.torrerio.scp.framework.starter.app.security;

import java.io.Serializable;

import org.springframework.security.core.GrantedAuthority;

/**
 * 统一权限信息
 *
 */
public class ScpGrantedAuthority implements GrantedAuthority, Serializable {

  private static final long serialVersionUID = 1L;
  private String authority;


  public ScpGrantedAuthority(String authority) {
    this.authority = authority;
  }

  @Override
  public String getAuthority() {

    return authority;
  }

  public void setAuthority(String authority) {
    this.authority = authority;
  }
}
