/*
 * A received notification held as a string-keyed map. getTenantId returns the tenantId entry's
 * toString form, or null when the entry is absent.
 */
package com.torrerio.scp.framework.starter.app.message.consumer;

import java.util.HashMap;

/**
 * 通知消息，由json解析，按键值存放通知内容
 */
public class NotifyMsgSource extends HashMap<String, Object> {

    private static final long serialVersionUID = 1L;

    public static final String TENANT_ID = "tenantId";

    public String getTenantId() {
        Object tenantId = get(TENANT_ID);
        return tenantId == null ? null : tenantId.toString();
    }
}
