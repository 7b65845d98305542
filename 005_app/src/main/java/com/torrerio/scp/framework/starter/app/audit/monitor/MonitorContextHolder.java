/*
 * Static, per-thread access point for the current MonitorContext, delegating every call to one
 * ThreadLocal strategy.
 */
package com.torrerio.scp.framework.starter.app.audit.monitor;

public class MonitorContextHolder {

    /**
     * The value of this header is split on ':' by the interceptor into a trace id and an optional
     * parent id.
     */
    public static final String HTTP_CHAIN_HEADER = "scp_monitor_chain_des";
    public static final String HTTP_CLIENT_ADDR_HEADER = "scp_client_addr_des";
    private static ThreadLocalMonitorContextHolderStrategy strategy;

    private static void initialize() {
        strategy = new ThreadLocalMonitorContextHolderStrategy();
    }

    public MonitorContextHolder() {
    }

    public static MonitorContext getContext() {
        return strategy.getContext();
    }


    public static void destroy() {
        strategy.destroy();
    }

    static {
        // Runs at class initialisation, so strategy is set before any static method can use it.
        initialize();
    }

    public static void setContext(MonitorContext context) {
        strategy.setContext(context);
    }

}
