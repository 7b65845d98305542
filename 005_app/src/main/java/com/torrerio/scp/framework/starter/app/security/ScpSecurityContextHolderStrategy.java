/*
 * Keeps each thread's Spring Security context in one static TransmittableThreadLocal, so a context
 * set on one thread is carried to child threads and to pool tasks that TTL wraps. getContext
 * creates and stores an empty context on first read, so callers never get null, while clearContext
 * drops the thread's value entirely.
 */
package com.torrerio.scp.framework.starter.app.security;

import com.alibaba.ttl.TransmittableThreadLocal;

import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolderStrategy;
import org.springframework.security.core.context.SecurityContextImpl;
import org.springframework.util.Assert;

/**
 * 安全上下文存储，TransmittableThreadLocal可将上下文传递给子线程及线程池
 */
public class ScpSecurityContextHolderStrategy implements SecurityContextHolderStrategy {

    private static final TransmittableThreadLocal<SecurityContext> contextHolder = new TransmittableThreadLocal<>();

    @Override
    public void clearContext() {
        contextHolder.remove();
    }

    @Override
    public SecurityContext getContext() {
        SecurityContext context = contextHolder.get();
        if (context == null) {
            context = createEmptyContext();
            contextHolder.set(context);
        }
        return context;
    }

    @Override
    public void setContext(SecurityContext context) {
        // A null context fails with IllegalArgumentException; clearContext is the way to remove
        // one.
        Assert.notNull(context, "Only non-null SecurityContext instances are permitted");
        contextHolder.set(context);
    }

    @Override
    public SecurityContext createEmptyContext() {
        return new SecurityContextImpl();
    }
}
