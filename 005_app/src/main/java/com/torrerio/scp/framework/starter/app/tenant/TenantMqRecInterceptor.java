/*
 * Unwraps a message produced by TenantMqSendInterceptor, reading the tenant and the original
 * payload from the JSON envelope. It installs a TenantContext for that tenant and, when dynamicDb
 * is on, pushes the tenant as the dynamic data source key. afterCompletion undoes both, so the two
 * calls must bracket message handling.
 */
package com.torrerio.scp.framework.starter.app.tenant;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.baomidou.dynamic.datasource.toolkit.DynamicDataSourceContextHolder;
import com.torrerio.scp.framework.starter.mq.support.MessageInterceptor;

import org.springframework.util.StringUtils;

public class TenantMqRecInterceptor implements MessageInterceptor {

    private final boolean dynamicDb;

    public TenantMqRecInterceptor(boolean dynamicDb) {
        this.dynamicDb = dynamicDb;
    }

    public String preHandle(String msg) {
        // A message that is empty or lacks the tenant key text is returned unchanged, and no
        // context is set.
        if (StringUtils.hasLength(msg) && msg.contains(TenantMqSendInterceptor.MSG_TENANT_KEY)) {
            JSONObject object = JSON.parseObject(msg);
            String tenant = object.getString(TenantMqSendInterceptor.MSG_TENANT_KEY);
            // The payload replaces msg. If the envelope has no data key, getString gives null and
            // null is returned.
            msg = object.getString(TenantMqSendInterceptor.MSG_TENANT_DATA_KEY);
            initTenantContext(tenant);
            if (dynamicDb) {
                initDynamicContext(tenant);
            }
        }
        return msg;
    }

    public String afterCompletion(String msg) {
        TenantContextHolder.destroy();
        if (dynamicDb) {
            cleanDynamicContext();
        }
        return msg;
    }

    private void initDynamicContext(String tenant) {
        DynamicDataSourceContextHolder.push(tenant);
    }

    private void cleanDynamicContext() {
        DynamicDataSourceContextHolder.clear();
    }

    private void initTenantContext(String tenant) {
        TenantContext context = new TenantContext();
        context.setSelfContext(tenant).setSendContext(tenant);
        TenantContextHolder.setContext(context);
    }
}
