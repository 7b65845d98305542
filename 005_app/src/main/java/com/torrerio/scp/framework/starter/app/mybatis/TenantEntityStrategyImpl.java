/*
 * Answers the MyBatis tenant strategy with the calling thread's own tenant id from
 * TenantContextHolder, so persistence follows whichever tenant the request bound.
 */
package com.torrerio.scp.framework.starter.app.mybatis;

import com.torrerio.scp.framework.starter.app.tenant.TenantContextHolder;
import com.torrerio.starter.db.mybatis.config.TenantEntityStrategy;

/**
 * 获取租户code
 */
public class TenantEntityStrategyImpl implements TenantEntityStrategy {

    /**
     * 获取当前线程租户
     */
    @Override
    public String selfTenantContext() {
        return TenantContextHolder.getContext().getSelfContext();
    }
}
