package com.torrerio.scp.framework.starter.app.audit.support;

/**
 * 请实现此接口并通过DefaultTLogIdGenerator 
 * 初始化
 */
public interface TLogIdGenerator {

    /**
     * 获取traceId
     * @return traceId
     */
    String getTraceId();
    void putTraceId(String traceId);
    /**
     * 获取spanId
     * @return spanId
     */
    String getSpanId();
    void putSpanId(String spanId);

    /**
     * 清理traceId
     */
    void cleanTraceId();

    /**
     * 清理SpanId
     */
    void cleanSpanId();
}
