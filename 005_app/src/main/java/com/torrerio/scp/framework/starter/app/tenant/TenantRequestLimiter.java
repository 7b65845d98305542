package com.torrerio.scp.framework.starter.app.tenant;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.util.StringUtils;

/**
 * TODO 超过限制的判断与数量加减之间没有原子操作控制
 * 租户请求记录器
 **/
public class TenantRequestLimiter {
    /**
     * 请求计数器，key为租户id，value为正在进行的请求数量
     */
    private static final Map<String, Integer> tenantReqs = new ConcurrentHashMap<>();

    /**
     * 获取指定租户请求数量
     *
     * @param tenant 租户
     * @return int
     */
    public static int getTenantReq(String tenant) {
        if (StringUtils.hasLength(tenant)) {
            return tenantReqs.getOrDefault(tenant, 0);
        }
        return 0;
    }

    /**
     * 租户请求数量+1
     *
     * @param tenant 租户
     */
    public static void addTenantReq(String tenant) {
        if (StringUtils.hasLength(tenant)) {
            tenantReqs.merge(tenant, 1, Integer::sum);
        }
    }

    /**
     * 租户请求数量-1
     *
     * @param tenant 租户
     */
    public static void delTenantReq(String tenant) {
        if (StringUtils.hasLength(tenant)) {
            tenantReqs.merge(tenant, -1, Integer::sum);
        }
    }

    /**
     * 判断租户是否超限
     *
     * @param tenant 租户
     * @param limit  请求数量限制
     * @return boolean
     */
    public static boolean isLimit(String tenant, int limit) {
        return getTenantReq(tenant) >= limit;
    }
}
