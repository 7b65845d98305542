/*
 * Keeps one CollectLogContext per thread in a static TransmittableThreadLocal, so every strategy
 * instance reads and writes the same store; clearContext and destroy both remove only the calling
 * thread's value.
 */
package com.torrerio.scp.framework.starter.app.audit.annotation;

import com.alibaba.ttl.TransmittableThreadLocal;

import org.springframework.util.Assert;

/**
 * Stores the {@link CollectLogContext} in a {@link TransmittableThreadLocal}.
 *
 */
public class ThreadLocalCollectLogContextHolderStrategy  {
	private static final TransmittableThreadLocal<CollectLogContext> contextHolder = new TransmittableThreadLocal<>();

	ThreadLocalCollectLogContextHolderStrategy() {

	}

	public void clearContext() {
		contextHolder.remove();
	}

	public CollectLogContext getContext() {
		return contextHolder.get();
	}

	public void setContext(CollectLogContext context) {
		// A null argument throws IllegalArgumentException here; to empty the slot, call
		// clearContext or destroy instead.
		Assert.notNull(context, "Only non-null CollectLogContext instances are permitted");
		contextHolder.set(context);
	}

	public void destroy() {

		contextHolder.remove();
	}

}
