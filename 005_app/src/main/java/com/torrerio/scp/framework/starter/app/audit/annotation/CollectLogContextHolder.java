/*
 * Static entry point for the current thread's CollectLogContext: get, set and destroy each forward
 * to one strategy instance, which the static block creates when the class loads.
 */
package com.torrerio.scp.framework.starter.app.audit.annotation;

public class CollectLogContextHolder {
	private static ThreadLocalCollectLogContextHolderStrategy strategy;

	private static  void initialize() {
		strategy= new ThreadLocalCollectLogContextHolderStrategy();
	}

	
	public static CollectLogContext getContext() {
		return strategy.getContext();
	}

	public static  void destroy() {
		strategy.destroy();
	}
	 

	public static void setContext(CollectLogContext context) {

		strategy.setContext(context);
	}

	static {
		initialize();
	}

}
