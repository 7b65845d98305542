/*
 * Binds per-tenant concurrent request limits: an on/off switch, a map from tenant to limit, and a
 * fallback count for tenants missing from the map.
 */
package com.torrerio.scp.framework.starter.app.property;

import java.util.HashMap;
import java.util.Map;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * 租户并发请求限制(tenant.req-limit.*)
 */
@ConfigurationProperties(prefix = "tenant.req-limit")
public class TenantReqLimitProperties {

    /**
     * Off unless tenant.req-limit.enabled is set to true.
     */
    private boolean enabled = false;

    /**
     * 各租户的限制数量，key为租户
     */
    private Map<String, Integer> limit = new HashMap<>();

    /**
     * 未单独配置的租户的限制数量
     */
    private Integer count;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Map<String, Integer> getLimit() {
        return limit;
    }

    public void setLimit(Map<String, Integer> limit) {
        this.limit = limit;
    }

    /**
     * Boxed, so it is null rather than zero when unset.
     */
    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
