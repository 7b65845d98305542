/*
 * Static front for one pluggable TLogIdGenerator that supplies trace and span ids. initInstance
 * registers the generator. When the generator has no id, the getters create a UUID and store it
 * back so the generator can return it on later calls. Without a generator, each getter call
 * returns a new UUID and the clean methods do nothing.
 */
package com.torrerio.scp.framework.starter.app.audit.support;

import com.torrerio.scp.framework.starter.app.support.RequestUtils;

import org.springframework.util.StringUtils;

/**
 * 默认链路id生成器，如有扩展在定制TLogIdGenerator的子类
 */
public class DefaultTLogIdGenerator {

    public static TLogIdGenerator generator =null;

    /**
     * The first call that passes a non-null generator wins, and later calls are ignored. Passing
     * null leaves the slot open.
     */
    public static void initInstance(TLogIdGenerator tLogIdGenerator){
        synchronized(DefaultTLogIdGenerator.class) {
            if(generator == null) {
                generator = tLogIdGenerator;
            }
        }
    }

    /**
     * 获取traceId,不存在则生成一个并放入
     * @return traceId
     */
    public static String getTraceId(){
        String traceId=null;
        if(generator!=null){
            traceId= generator.getTraceId();
        }
        // An empty string from the generator counts as missing, the same as null.
        if(StringUtils.hasLength(traceId)){
            return traceId;
        }
        traceId = RequestUtils.uuidString();
        if(generator!=null){
            generator.putTraceId(traceId);
        }
        return traceId;
    }

    /**
     * 获取spanId,不存在则生成一个并放入
     * @return spanId
     */
    public static String getSpanId(){
        String spanId=null;
        if(generator!=null){
            spanId= generator.getSpanId();
        }
        if(StringUtils.hasLength(spanId)){
            return spanId;
        }
        spanId = RequestUtils.uuidString();
        if(generator!=null){
            generator.putSpanId(spanId);
        }
        return spanId;
    }

    /**
     * 清理traceId
     */
    public static void cleanTraceId(){
        if(generator!=null){
            generator.cleanTraceId();
        }
    }

    public static void cleanSpanId(){
        if(generator!=null){
            generator.cleanSpanId();
        }
    }


}
