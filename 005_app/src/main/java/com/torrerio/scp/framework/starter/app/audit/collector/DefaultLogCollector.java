/*
 * Copies the caller's extras into a new map and fills request fields only when a request is bound
 * to the thread, so outside a request only the event and the two timestamps are added. The
 * principal methods return fixed values, and the tenant id comes from the tenant context.
 */
package com.torrerio.scp.framework.starter.app.audit.collector;

import com.torrerio.scp.framework.starter.app.support.RequestUtils;
import com.torrerio.scp.framework.starter.app.support.ScpHttpServletRequest;
import com.torrerio.scp.framework.starter.app.tenant.TenantContextHolder;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.springframework.util.StringUtils;

/**
 * Builds a log record map from the current request and the tenant context. Any value the caller
 * already supplied in extras is kept. baseCollect and userInfoCollect come from
 * SecurityLogCollector, whose baseCollect is the same as collect here.
 */
public class DefaultLogCollector extends SecurityLogCollector {

    @Override
    public Map<String, Object> collect(Map<String, Object> extras) {
        Map<String, Object> data = new HashMap<>();
        // Copying into a new map means the fills below never modify the caller's extras map.
        if (extras != null) data.putAll(extras);
        ScpHttpServletRequest request = RequestUtils.getRequest();
        if (request != null) {
            // isEmpty(Object) is true for null and for "", so a key the caller set to an empty
            // string counts as missing and is overwritten.
            if (StringUtils.isEmpty(data.get("remoteAddr"))) {
                data.put("remoteAddr", RequestUtils.getRemoteHost(request));
            }
            if (StringUtils.isEmpty(data.get("httpUrl"))) {
                data.put("httpUrl", RequestUtils.getRequestUrl(request));
            }
            if (StringUtils.isEmpty(data.get("httpMethod"))) {
                data.put("httpMethod", request.getMethod());
            }
            if (StringUtils.isEmpty(data.get("clientAddr"))) {
                // The tenant context's client address wins; otherwise clientAddr falls back to the
                // remote host, so it can equal remoteAddr.
                String clientAddr = TenantContextHolder.getContext().getClientAddr();
                if (StringUtils.hasText(clientAddr)) {
                    data.put("clientAddr", clientAddr);
                } else {
                    data.put("clientAddr", RequestUtils.getRemoteHost(request));
                }

            }
        }
        if (StringUtils.isEmpty(data.get("event"))) {
            data.put("event", "CUSTOM_EVENT");
        }
        // The timestamps are checked only for null, unlike the string keys above, so any non-null
        // value the caller gave is kept.
        if (data.get("timestamp_millis") == null) {
            data.put("timestamp_millis", System.currentTimeMillis());
        }
        if (data.get("timestamp") == null) {
            data.put("timestamp", new Date());
        }
        return data;
    }


    @Override
    public String collectPrincipal() {
        // Always a fixed placeholder; no request or security state is read.
        return "unknown";
    }

    @Override
    public String principalName() {
        return null;
    }

    @Override
    public String tenantId() {
        return TenantContextHolder.getContext().getSelfContext();
    }

}
