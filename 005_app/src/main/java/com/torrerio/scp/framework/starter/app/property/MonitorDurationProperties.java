/*
 * Binds two logging.duration thresholds in milliseconds, one for request handling and one for
 * service methods, each defaulting to 1000, i.e. one second.
 */
package com.torrerio.scp.framework.starter.app.property;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * 监控耗时阀值(logging.duration.*)，单位毫秒
 */
@ConfigurationProperties(prefix = "logging.duration")
public class MonitorDurationProperties {

    /**
     * 请求处理耗时阀值
     */
    private long handler = 1000L;

    /**
     * service方法耗时阀值
     */
    private long method = 1000L;

    public long getHandler() {
        return handler;
    }

    public void setHandler(long handler) {
        this.handler = handler;
    }

    public long getMethod() {
        return method;
    }

    public void setMethod(long method) {
        this.method = method;
    }
}
