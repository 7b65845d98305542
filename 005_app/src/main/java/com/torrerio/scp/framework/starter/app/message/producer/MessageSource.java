/*
 * An outgoing message kept as a string-keyed map, with typed access to its tenantId entry.
 */
package com.torrerio.scp.framework.starter.app.message.producer;

import java.util.HashMap;

/**
 * 消息对象，按键值存放消息内容，以json发送
 */
public class MessageSource extends HashMap<String, Object> {

    private static final long serialVersionUID = 1L;

    public static final String TENANT_ID = "tenantId";

    public String getTenantId() {
        Object tenantId = get(TENANT_ID);
        return tenantId == null ? null : tenantId.toString();
    }

    /**
     * Returns this so calls can be chained. The value is stored as a String, and getTenantId reads
     * back any stored value through toString.
     */
    public MessageSource setTenantId(String tenantId) {
        put(TENANT_ID, tenantId);
        return this;
    }
}
