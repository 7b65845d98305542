/*
 * Static access point to the current thread's TenantContext, stored through
 * ThreadLocalContextHolderStrategy, together with process-wide settings: the local tenant and two
 * tenant mode strings. When the thread has no stored context, reads fall back to one built from
 * the local tenant.
 */
package com.torrerio.scp.framework.starter.app.tenant;

import org.springframework.util.StringUtils;

public class TenantContextHolder {

    public final static String HTTP_TENANT_CHAIN_HEADER = "scp_tenant_chain_des";

    public final static String DEFAULT_TENANT = "default";

    private static String LOCAL_TENANT;

    private static String MIDDLEWARE_TENANT_MODE;

    private static String DB_TENANT_MODE;

    private static ThreadLocalContextHolderStrategy strategy;

    static {
        initialize();
    }

    private static void initialize() {
        strategy = new ThreadLocalContextHolderStrategy();
    }

    /**
     * The fallback is not stored, so changes made to it are lost unless passed to setContext. With
     * local tenant "t1" it has self and send values of "t1". If no local tenant was set, both are
     * null.
     */
    public static TenantContext getContext() {
        TenantContext tenantContext = strategy.getContext();
        if (null == tenantContext) {
            tenantContext = new TenantContext();
            tenantContext.setSelfContext(LOCAL_TENANT).setSendContext(LOCAL_TENANT);
        }
        return tenantContext;
    }

    /**
     * After this, getContext returns the local-tenant fallback again.
     */
    public static void destroy() {
        strategy.destroy();
    }

    public static void setContext(TenantContext context) {
        strategy.setContext(context);
    }

    /**
     * Only the first non-blank value takes effect, and later calls are ignored.
     */
    public static void setLocalTenant(String tenant) {
        if (!StringUtils.hasText(LOCAL_TENANT)) {
            LOCAL_TENANT = tenant;
        }
    }

    public static String getLocalTenant() {
        return LOCAL_TENANT;
    }

    public static boolean isDefault() {
        return DEFAULT_TENANT.equals(getContext().getSelfContext());
    }

    public static void setMiddlewareTenantMode(String mode) {
        MIDDLEWARE_TENANT_MODE = mode;
    }

    public static String getMiddlewareTenantMode() {
        return MIDDLEWARE_TENANT_MODE;
    }

    public static void setDbTenantMode(String mode) {
        DB_TENANT_MODE = mode;
    }

    public static String getDbTenantMode() {
        return DB_TENANT_MODE;
    }

    public static void setTmp(int tmp) {
        // Stored, so that it holds for the rest of the thread's work.
        TenantContext context = getContext().setTmp(tmp);
        strategy.setContext(context);
    }

    /**
     * Unlike setTmp, this creates nothing, so with no stored context it does nothing.
     */
    public static void clearTmp() {
        TenantContext context = strategy.getContext();
        if (null != context) {
            context.setTmp(null);
        }
    }
}
