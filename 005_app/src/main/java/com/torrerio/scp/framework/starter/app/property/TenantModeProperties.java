/*
 * Binds tenant.mode.middleware and tenant.mode.db as plain strings. Neither has a default, and
 * nothing here checks them against the allowed values, so an unset key reads as null.
 */
package com.torrerio.scp.framework.starter.app.property;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * 租户隔离模式(tenant.mode.*)，取值见 TenantModeEnum
 */
@ConfigurationProperties(prefix = "tenant.mode")
public class TenantModeProperties {

    /**
     * 中间件(redis、es等)隔离模式
     */
    private String middleware;

    /**
     * 数据库隔离模式
     */
    private String db;

    public String getMiddleware() {
        return middleware;
    }

    public void setMiddleware(String middleware) {
        this.middleware = middleware;
    }

    public String getDb() {
        return db;
    }

    public void setDb(String db) {
        this.db = db;
    }
}
