/*
 * Keeps the context in one static TransmittableThreadLocal shared by all instances, so a thread's
 * value can also reach threads it creates and wrapped pool tasks.
 */
package com.torrerio.scp.framework.starter.app.tenant;

import com.alibaba.ttl.TransmittableThreadLocal;

import org.springframework.util.Assert;

public class ThreadLocalContextHolderStrategy {

    private static final TransmittableThreadLocal<TenantContext> contextHolder = new TransmittableThreadLocal<>();

    ThreadLocalContextHolderStrategy() {
    }

    public void clearContext() {
        contextHolder.remove();
    }

    public TenantContext getContext() {
        return contextHolder.get();
    }

    /**
     * A null context fails the assertion, so use clearContext to empty the slot.
     */
    public void setContext(TenantContext context) {
        Assert.notNull(context, "Only non-null TenantContext instances are permitted");
        contextHolder.set(context);
    }

    public void destroy() {
        contextHolder.remove();
    }
}
