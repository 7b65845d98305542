/*
 * Lists tenant isolation modes, each with a short string key returned by mode().
 */
package com.torrerio.scp.framework.starter.app.support;

/**
 * 租户隔离模式
 */
public enum TenantModeEnum {

    /**
     * 逻辑隔离: 同一中间件中以租户前缀区分数据
     */
    LOGICALLY_ISOLATION("logically");

    private final String mode;

    TenantModeEnum(String mode) {
        this.mode = mode;
    }

    public String mode() {
        return mode;
    }
}
