/*
 * Mutable tenant state for one unit of work: the tenant value of this service, the tenant chain
 * value to pass downstream, the client address, the current user and a temporary permission flag.
 * Each setter returns the same object, so calls can be chained.
 */
package com.torrerio.scp.framework.starter.app.tenant;

public class TenantContext {

    /**
     * 当前的租户值
     */
    private String selfContext;

    /**
     * 要发往下游服务的租户值[租户链]
     */
    private String sendContext;

    /**
     * 客户端地址
     */
    private String clientAddr;

    /**
     * 当前用户信息, 可能为null
     */
    private String principal;

    /**
     * 临时权限标识, 可能为null
     */
    private Integer tmp;

    public TenantContext() {
    }

    /**
     * Leaves the client address, user and temporary flag null.
     */
    public TenantContext(String selfContext, String sendContext) {
        this.selfContext = selfContext;
        this.sendContext = sendContext;
    }

    public String getSelfContext() {
        return selfContext;
    }

    /**
     * Returning this lets the holder build its fallback as setSelfContext(t).setSendContext(t).
     */
    public TenantContext setSelfContext(String selfContext) {
        this.selfContext = selfContext;
        return this;
    }

    public String getSendContext() {
        return sendContext;
    }

    public TenantContext setSendContext(String sendContext) {
        this.sendContext = sendContext;
        return this;
    }

    public String getClientAddr() {
        return clientAddr;
    }

    public TenantContext setClientAddr(String clientAddr) {
        this.clientAddr = clientAddr;
        return this;
    }

    public String getPrincipal() {
        return principal;
    }

    public TenantContext setPrincipal(String principal) {
        this.principal = principal;
        return this;
    }

    public Integer getTmp() {
        return tmp;
    }

    public TenantContext setTmp(Integer tmp) {
        this.tmp = tmp;
        return this;
    }
}
