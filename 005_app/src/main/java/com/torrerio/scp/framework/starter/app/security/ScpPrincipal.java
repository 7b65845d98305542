/*
 * Serializable description of an authenticated user. It holds an account-system user id, a tenant,
 * a username and alias, the client id, lists of scopes, roles, organisations, accessible tenants
 * and usable regions, and a numeric role level. Every setter returns this, so a principal can be
 * built in one chain. Setters store the given lists as they are and getters return the same
 * references, so changes to a list show through the principal. Lists stay null until set, and
 * roleLevel defaults to 0.
 */
package com.torrerio.scp.framework.starter.app.security;

import java.io.Serializable;
import java.util.List;

/**
 * 用户信息
 *
 */
public class ScpPrincipal implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * account系统用户ID
   */
  private String id;

  /**
   * 租户ID
   */
  private String tenant;

  /**
   * 用户名
   */
  private String username;

  /**
   * 昵称
   */
  private String alias;

  /**
   * client_id
   */
  private String clientId;


  /**
   * 授权范围，如：read，write
   */
  private List<String> scopes;

  /**
   * 角色
   */
  private List<String> roles;

  /**
   * 机构
   */
  private List<String> orgs;

  /**
   * 可访问的租户
   */
  private List<String> tenants;

  /**
   * 可使用的区域
   */
  private List<String> regions;

  /**
   * 获取最大角色级别，具体参考产品角色级别定义
   */
  private int roleLevel;


  public String getId() {
    return id;
  }

  public ScpPrincipal setId(String id) {
    this.id = id;
    return this;
  }

  public String getTenant() {
    return tenant;
  }

  public ScpPrincipal setTenant(String tenant) {
    this.tenant = tenant;
    return this;
  }

  public String getUsername() {
    return username;
  }

  public ScpPrincipal setUsername(String username) {
    this.username = username;
    return this;
  }

  public String getAlias() {
    return alias;
  }

  public ScpPrincipal setAlias(String alias) {
    this.alias = alias;
    return this;
  }

  public String getClientId() {
    return clientId;
  }

  public ScpPrincipal setClientId(String clientId) {
    this.clientId = clientId;
    return this;
  }

  public List<String> getScopes() {
    return scopes;
  }

  public ScpPrincipal setScopes(List<String> scopes) {
    this.scopes = scopes;
    return this;
  }

  public List<String> getRoles() {
    return roles;
  }

  public ScpPrincipal setRoles(List<String> roles) {
    this.roles = roles;
    return this;
  }

  public List<String> getOrgs() {
    return orgs;
  }

  public ScpPrincipal setOrgs(List<String> orgs) {
    this.orgs = orgs;
    return this;
  }

  public List<String> getTenants() {
    return tenants;
  }

  /**
   * tenants holds every tenant the user may access, separate from the single tenant id held in
   * tenant.
   */
  public ScpPrincipal setTenants(List<String> tenants) {
    this.tenants = tenants;
    return this;
  }

  public int getRoleLevel() {
    return roleLevel;
  }

  public ScpPrincipal setRoleLevel(int roleLevel) {
    this.roleLevel = roleLevel;
    return this;
  }

  public List<String> getRegions() {
    return regions;
  }

  public ScpPrincipal setRegions(List<String> regions) {
    this.regions = regions;
    return this;
  }
}
