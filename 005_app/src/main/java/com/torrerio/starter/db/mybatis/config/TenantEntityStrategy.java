package com.torrerio.starter.db.mybatis.config;

/**
 * 租户实体策略：提供当前租户
 */
public interface TenantEntityStrategy {

    /**
     * 当前线程的租户
     */
    String selfTenantContext();
}
