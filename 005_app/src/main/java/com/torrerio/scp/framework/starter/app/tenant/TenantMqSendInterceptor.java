/*
 * Wraps each non-empty outgoing message in a JSON object holding the current self tenant under
 * MSG_TENANT_KEY and the original text under MSG_TENANT_DATA_KEY, the shape TenantMqRecInterceptor
 * unwraps. Empty or null messages pass through unchanged.
 */
package com.torrerio.scp.framework.starter.app.tenant;

import com.alibaba.fastjson2.JSON;
import com.torrerio.scp.framework.starter.mq.support.MessageInterceptor;

import java.util.HashMap;
import java.util.Map;

import org.springframework.util.StringUtils;

public class TenantMqSendInterceptor implements MessageInterceptor {

    public static String MSG_TENANT_KEY = "scpMqTenant";

    public static String MSG_TENANT_DATA_KEY = "scpMqTenantData";

    public String preHandle(String msg) {
        if (StringUtils.hasLength(msg)) {
            //发送消息默认发送本地租户上下文
            String tenant = TenantContextHolder.getContext().getSelfContext();
            Map<String, String> tenantMsg = new HashMap<>();
            tenantMsg.put(MSG_TENANT_KEY, tenant);
            tenantMsg.put(MSG_TENANT_DATA_KEY, msg);
            msg = JSON.toJSONString(tenantMsg);
        }
        return msg;
    }
}
