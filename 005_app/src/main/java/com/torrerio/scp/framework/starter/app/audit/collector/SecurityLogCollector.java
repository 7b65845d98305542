/*
 * Builds audit record maps from the current HTTP request, the tenant context and the Spring
 * Security context. collect first runs baseCollect, which copies the input into a fresh map and
 * fills address, URL, method, event and timestamps, then runs userInfoCollect, which adds
 * principal, tenant, cross-tenant and role level into that same map. Most fields are filled only
 * when they are absent or empty, so values the caller supplies win; crossTenant is always
 * recomputed. The class holds no state, so one instance can serve every call.
 */
package com.torrerio.scp.framework.starter.app.audit.collector;

import com.torrerio.scp.framework.starter.app.security.ScpAuthentication;
import com.torrerio.scp.framework.starter.app.security.ScpPrincipal;
import com.torrerio.scp.framework.starter.app.support.RequestUtils;
import com.torrerio.scp.framework.starter.app.support.ScpHttpServletRequest;
import com.torrerio.scp.framework.starter.app.tenant.TenantContextHolder;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.springframework.core.annotation.Order;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * Order -3 gives this class precedence over beans with higher order values wherever Spring sorts
 * them.
 */
@Order(-3)
public class SecurityLogCollector implements LogCollector {

    @Override
    public Map<String, Object> baseCollect(Map<String, Object> data) {
        // Copying into a new map leaves the caller's map untouched; a null input yields a map of
        // defaults only.
        Map<String, Object> res = new HashMap<>();
        if (data != null) {
            res.putAll(data);
        }
        // Request-derived fields are added only while a request is bound; outside a request, only
        // event and timestamps are filled.
        ScpHttpServletRequest request = RequestUtils.getRequest();
        if (request != null) {
            // Spring's StringUtils.isEmpty treats both a missing key and an empty string as
            // absent, so non-empty caller values are kept.
            if (StringUtils.isEmpty(res.get("remoteAddr"))) {
                res.put("remoteAddr", RequestUtils.getRemoteHost(request));
            }

            if (StringUtils.isEmpty(res.get("httpUrl"))) {
                res.put("httpUrl", RequestUtils.getRequestUrl(request));
            }

            if (StringUtils.isEmpty(res.get("httpMethod"))) {
                res.put("httpMethod", request.getMethod());
            }

            // The client address from the tenant context wins; if it is empty, the remote host is
            // used, so clientAddr can end up equal to remoteAddr.
            if (StringUtils.isEmpty(res.get("clientAddr"))) {
                String clientAddr = TenantContextHolder.getContext().getClientAddr();
                if (StringUtils.hasLength(clientAddr)) {
                    res.put("clientAddr", clientAddr);
                } else {
                    res.put("clientAddr", RequestUtils.getRemoteHost(request));
                }
            }
        }
        if (StringUtils.isEmpty(res.get("event"))) {
            res.put("event", "CUSTOM_EVENT");
        }
        // The timestamp fields are checked for null only, since they hold a number and a Date
        // rather than strings.
        if (res.get("timestamp_millis") == null) {
            res.put("timestamp_millis", System.currentTimeMillis());
        }
        if (res.get("timestamp") == null) {
            res.put("timestamp", new Date());
        }
        return res;
    }

    @Override
    public Map<String, Object> userInfoCollect(Map<String, Object> data) {
        // Unlike baseCollect, this mutates and returns the given map; a null input starts a new
        // one.
        if (data == null) {
            data = new HashMap<>();
        }
        if (ObjectUtils.isEmpty(data.get("principal"))) {
            data.put("principal", collectPrincipal());
        }
        // The literal "unknown" counts as a missing name and is replaced; principalName() may
        // itself return null, which leaves a null entry.
        if (ObjectUtils.isEmpty(data.get("principalName")) || "unknown".equals(data.get("principalName"))) {
            data.put("principalName", principalName());
        }
        // containsKey means an explicit null tenantId or sendTenant from the caller is kept rather
        // than looked up.
        if (!data.containsKey("tenantId")) {
            data.put("tenantId", tenantId());
        }
        if (!data.containsKey("sendTenant")) {
            data.put("sendTenant", TenantContextHolder.getContext().getSendContext());
        }
        // nullSafeEquals counts two nulls as equal, so tenantId "a" with sendTenant "a" (or both
        // null) gives "same", while "a" with "b" gives "cross".
        if (ObjectUtils.nullSafeEquals(data.get("tenantId"), data.get("sendTenant"))) {
            data.put("crossTenant", "same");
        } else {
            data.put("crossTenant", "cross");
        }
        // roleLevel() returns an int, so the boxed entry is never null; it is 0 when no
        // ScpPrincipal is authenticated.
        if (!data.containsKey("roleLevel")) {
            data.put("roleLevel", roleLevel());
        }
        return data;
    }

    @Override
    public Map<String, Object> collect(Map<String, Object> data) {
        data = this.baseCollect(data);
        data = this.userInfoCollect(data);
        return data;
    }

    @Override
    public String collectPrincipal() {
        // Falls back to the literal "unknown" when the tenant context has no principal, so the
        // result is never null or empty.
        String principal = "unknown";
        if (StringUtils.hasLength(TenantContextHolder.getContext().getPrincipal())) {
            principal = TenantContextHolder.getContext().getPrincipal();
        }
        return principal;
    }

    @Override
    public String principalName() {
        // The alias is returned only when the authentication is an ScpAuthentication whose
        // principal is an ScpPrincipal; any other authentication, or none, gives null.
        if (SecurityContextHolder.getContext() != null
                && SecurityContextHolder.getContext().getAuthentication() instanceof ScpAuthentication
                && (SecurityContextHolder.getContext().getAuthentication().getPrincipal()) instanceof ScpPrincipal) {
            return ((ScpPrincipal) SecurityContextHolder.getContext().getAuthentication().getPrincipal()).getAlias();
        }
        return null;
    }

    /**
     * Uses the same guard as principalName and defaults to 0; it is not part of LogCollector, so
     * callers reach it only through this class.
     */
    public int roleLevel() {
        if (SecurityContextHolder.getContext() != null
                && SecurityContextHolder.getContext().getAuthentication() instanceof ScpAuthentication
                && (SecurityContextHolder.getContext().getAuthentication().getPrincipal()) instanceof ScpPrincipal) {
            return ((ScpPrincipal) SecurityContextHolder.getContext().getAuthentication().getPrincipal()).getRoleLevel();
        }
        return 0;
    }

    @Override
    public String tenantId() {
        // The tenant id is the tenant context's self context, which userInfoCollect compares
        // against the send context.
        return TenantContextHolder.getContext().getSelfContext();
    }
}
