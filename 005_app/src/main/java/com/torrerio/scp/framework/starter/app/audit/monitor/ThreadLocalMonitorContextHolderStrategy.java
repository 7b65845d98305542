/*
 * Keeps the current MonitorContext in one static TransmittableThreadLocal, so all instances share
 * a single slot per thread, and the value can pass to tasks that TTL wraps for other threads.
 * setContext rejects null, while clearContext and destroy both remove the value.
 */
package com.torrerio.scp.framework.starter.app.audit.monitor;

import com.alibaba.ttl.TransmittableThreadLocal;

import org.springframework.util.Assert;

public class ThreadLocalMonitorContextHolderStrategy {

	private static final TransmittableThreadLocal<MonitorContext> contextHolder = new TransmittableThreadLocal<>();


	/**
	 * Package-private, so only code in this package can create instances.
	 */
	ThreadLocalMonitorContextHolderStrategy() {
	}


	public void clearContext() {
		contextHolder.remove();
	}

	public MonitorContext getContext() {
		return contextHolder.get();
	}

	public void setContext(MonitorContext context) {
		// Spring's Assert.notNull throws IllegalArgumentException on null.
		Assert.notNull(context, "Only non-null MonitorContext instances are permitted");
		contextHolder.set(context);
	}

	public void destroy() {
		contextHolder.remove();
	}
	
}
