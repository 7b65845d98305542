/*
 * A Spring Boot actuator AuditEventRepository that ships audit events out through a LogSender
 * instead of storing them, which is why every find returns an empty list. Events follow the same
 * path as in AuditEventRepository. They are collected through SecurityLogCollector and given
 * principal, event, classification and app name. They are then flattened into a LogSource, stamped
 * with a UUID id and the current trace id, and sent as JSON with type PLATFORM_IDX and operate
 * SAVE_OPT. add(AuditEvent) also drops the AUTHENTICATION and AUTHORIZATION success and failure
 * event types. Errors after the null assertion are logged as warnings and swallowed.
 */
package com.torrerio.scp.framework.starter.app.audit.support;

import com.alibaba.fastjson2.JSON;
import com.torrerio.scp.framework.starter.app.audit.collector.LogCollector;
import com.torrerio.scp.framework.starter.app.audit.collector.SecurityLogCollector;
import com.torrerio.scp.framework.starter.app.audit.sender.LogSender;
import com.torrerio.scp.framework.starter.app.support.RequestUtils;

import java.time.Instant;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.actuate.audit.AuditEvent;
import org.springframework.util.Assert;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

import static com.torrerio.scp.framework.starter.app.audit.support.LogAttributes.*;

/**
 * 审计存储
 * 改为同步数据到日志索引
 */
public class ZipkinAuditEventRepository implements org.springframework.boot.actuate.audit.AuditEventRepository{

    private final static Logger logger = LoggerFactory.getLogger(ZipkinAuditEventRepository.class);

    private final String appName;
    private final LogSender logSender;
    private final LogCollector logCollector;


    /**
     * The collector is created per instance rather than injected.
     */
    public ZipkinAuditEventRepository(String appName, LogSender logSender) {
        this.appName=appName;
        this.logCollector=new SecurityLogCollector();
        this.logSender=logSender;
    }

    /**
     * Records go to an external index and cannot be read back, so this returns an empty list for
     * any arguments.
     */
    @Override
    public List<AuditEvent> find(String principal, Instant after, String type) {
        //add to es,can't find data
        return Collections.emptyList();
    }


    /**
     * Delegates to add(AuditEvent), so the same event-type filtering applies.
     */
    public void newSpanTag(AuditEvent event, String spanName) {
        add(event);
    }

    @Override
    @Deprecated
    public void add(AuditEvent event) {
        // A null event throws IllegalArgumentException outside the try and reaches the caller.
        Assert.notNull(event, "AuditEvent must not be null");
        try {
            if(logSender==null){
                logger.error("ZipkinAudit not config sender!");
                return;
            }
            // Both checks return before any collection work, so these four event types never
            // produce a log.
            if("AUTHORIZATION_FAILURE".equals(event.getType())||"AUTHENTICATION_FAILURE".equals(event.getType())){
                return;
            }
            if("AUTHORIZATION_SUCCESS".equals(event.getType())||"AUTHENTICATION_SUCCESS".equals(event.getType())){
                return;
            }
            Map<String, Object> data = logCollector.collect(event.getData());
            // StringUtils.isEmpty here acts like hasLength in the other overloads: null and ""
            // both count as absent.
            if (!StringUtils.isEmpty(event.getPrincipal())) {
                data.put(PRINCIPAL, event.getPrincipal());
            }
            data.put(EVENT, event.getType());
            // StringUtils.isEmpty(Object) is true only for null or "", so an empty collection
            // stored under LOG_CLASSIFY is kept here.
            if(StringUtils.isEmpty(data.get(LOG_CLASSIFY))){
                data.put(LOG_CLASSIFY, PLATFORM_IDX);
            }
            if(!StringUtils.isEmpty(appName)){
                data.put(APP_NAME,appName);
            }
            LogSource source =conventLogSource(data);
            source.setId(RequestUtils.uuidString());
            source.setTraceId(DefaultTLogIdGenerator.getTraceId());
            logSender.send(null,source.getId(),PLATFORM_IDX,SAVE_OPT,JSON.toJSONString(source));
        }catch (Exception e){
            logger.warn("add",e);
        }

    }

    @Deprecated
    public void add(String event, String principal, Map<String, Object> tags) {
        Assert.notNull(event, "AuditEvent must not be null");
        try {
            if(logSender==null){
                logger.error("ZipkinAudit not config sender!");
                return;
            }
            Map<String, Object> data = logCollector.collect(tags);
            if (!StringUtils.isEmpty(principal)) {
                data.put(PRINCIPAL, principal);
            }
            // The Assert already rejects a null event, so only "" becomes CUSTOM_EVENT.
            if(StringUtils.isEmpty(event)){
                data.put(EVENT, CUSTOM_EVENT);
            }else{
                data.put(EVENT, event);
            }
            if(StringUtils.isEmpty(data.get(LOG_CLASSIFY))){
                data.put(LOG_CLASSIFY, PLATFORM_IDX);
            }
            if(!StringUtils.isEmpty(appName)){
                data.put(APP_NAME,appName);
            }
            LogSource source =conventLogSource(data);
            source.setId(RequestUtils.uuidString());
            source.setTraceId(DefaultTLogIdGenerator.getTraceId());
            logSender.send(null,source.getId(),PLATFORM_IDX,SAVE_OPT,JSON.toJSONString(source));
        }catch (Exception e){
            logger.warn("add",e);
        }

    }


    /**
     * Same as the three-argument add, plus setting the period number when one is given.
     */
    public void add(String event, String principal, Map<String, Object> tags,AuditPeriodEnum period) {
        Assert.notNull(event, "AuditEvent must not be null");
        try {
            if(logSender==null){
                logger.error("ZipkinAudit not config sender!");
                return;
            }
            Map<String, Object> data = logCollector.collect(tags);
            if (StringUtils.hasLength(principal)) {
                data.put(PRINCIPAL, principal);
            }
            if(!StringUtils.hasLength(event)){
                data.put(EVENT, CUSTOM_EVENT);
            }else{
                data.put(EVENT, event);
            }
            // ObjectUtils.isEmpty also treats empty collections and arrays as empty, unlike the
            // StringUtils.isEmpty checks in the overloads above.
            if(ObjectUtils.isEmpty(data.get(LOG_CLASSIFY))){
                data.put(LOG_CLASSIFY, PLATFORM_IDX);
            }
            if(StringUtils.hasLength(appName)){
                data.put(APP_NAME,appName);
            }
            LogSource source =conventLogSource(data);
            if(period!=null){
                source.setPeriod(period.getPeriod());
            }
            source.setId(RequestUtils.uuidString());
            source.setTraceId(DefaultTLogIdGenerator.getTraceId());
            logSender.send(null,source.getId(),PLATFORM_IDX,SAVE_OPT,JSON.toJSONString(source));
        }catch (Exception e){
            logger.warn("add",e);
        }
    }

    /**
     * Flattens the map the same way as AuditEventRepository. URL and method are copied and also
     * kept in tags, while the timestamp Date and the timestamp_millis Long move into fields and
     * are removed from the map. Example: {httpUrl:"/a", tenantId:"t1", event:"E",
     * timestamp_millis:5L} yields timestamp 5, name "/a", and tags httpUrl, tenantId and event.
     */
    private LogSource conventLogSource(Map<String, Object> data) {
        LogSource source = new LogSource();
        if(data.get(URL)!=null){
            source.setName(data.get(URL).toString());
        }
        if (data.get(METHOD) != null) {
            source.setMethod(data.get(METHOD).toString());
        }
        source.setTimestamp_millis((Date) data.get("timestamp"));
        data.remove("timestamp");
        // Needs a non-null Long. Otherwise unboxing into the primitive setter throws, and add
        // drops the record.
        source.setTimestamp((Long) data.get("timestamp_millis"));
        data.remove("timestamp_millis");
        // The iterator is created before the tenantId read, but the map does not change between
        // them, so the loop still sees every remaining entry.
        Iterator<Map.Entry<String, Object>> it = data.entrySet().iterator();
        // A tenantId entry must be present, or toString throws and the record is dropped.
        source.setTenantId(data.get("tenantId").toString());
        Map<String, String> tags = new HashMap<>();
        while (it.hasNext()) {
            Map.Entry<String, Object> entry = it.next();
            if (entry.getValue() != null) {
                String value = RequestUtils.buildValue(entry.getValue());
                tags.put(entry.getKey(), value);
            }
        }
        // Built from the finished tags map, so this has to follow the loop.
        source.set_q(RequestUtils.buildQuery(tags));
        source.setTags(tags);
        return source;
    }

    /**
     * The Date-based overloads all end at the find below, which returns an empty list.
     */
    public List<AuditEvent> find(Date after) {
        return find(null, after, null);
    }

    public List<AuditEvent> find(String principal, Date after) {
        return find(principal, after, null);
    }

    public List<AuditEvent> find(String principal, Date after, String type) {
        return Collections.emptyList();
    }
}
