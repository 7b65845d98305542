/*
 * Mutable record that the repositories fill from a collected data map and that fastjson2
 * serializes as the payload of one audit log. Setters return this, so calls can be chained. name
 * and method hold the HTTP url and method, tags holds each remaining non-null value as a string,
 * and _q holds the query list built from those tags.
 */
package com.torrerio.scp.framework.starter.app.audit.support;

import com.alibaba.fastjson2.annotation.JSONField;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 中间级别的日志源对象
 */
public class LogSource implements Serializable {
    private String id;
    private String tenantId;

    private String name;
    private String method;
    private String parentId;
    private String traceId;

    /**
     * Stays null unless the period-taking add sets it to 1 (SHORT_TIME) or 2 (LONGTIME).
     */
    private Integer period=null;

    /**
     * 耗时
     */
    private Long duration;
    /**
     * Holds a Date filled from the collected "timestamp" key, despite the field's name.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date timestamp_millis;
    /**
     * Primitive and filled from the collected "timestamp_millis" Long, so a null value fails when
     * unboxed before it reaches the setter.
     */
    private long timestamp;
    private Map<String, String> tags;
    /**
     * The annotation fixes the JSON key as "_q", whatever the getter is named.
     */
    @JSONField(name ="_q")
    private List<String> _q;

    public String getId() {
        return id;
    }

    public LogSource setId(String id) {
        this.id = id;
        return this;
    }

    public Date getTimestamp_millis() {
        return timestamp_millis;
    }

    public LogSource setTimestamp_millis(Date timestamp_millis) {
        this.timestamp_millis = timestamp_millis;
        return this;
    }

    public String getMethod() {
        return method;
    }

    public LogSource setMethod(String method) {
        this.method = method;
        return this;
    }

    public String getName() {
        return name;
    }

    public LogSource setName(String name) {
        this.name = name;
        return this;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public LogSource setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public Map<String, String> getTags() {
        return tags;
    }

    public LogSource setTags(Map<String, String> tags) {
        this.tags = tags;
        return this;
    }

    public List<String> get_q() {
        return _q;
    }

    public LogSource set_q(List<String> _q) {
        this._q = _q;
        return this;
    }

    public String getParentId() {
        return parentId;
    }

    public LogSource setParentId(String parentId) {
        this.parentId = parentId;
        return this;
    }

    public String getTraceId() {
        return traceId;
    }

    public LogSource setTraceId(String traceId) {
        this.traceId = traceId;
        return this;
    }

    public Long getDuration() {
        return duration;
    }

    public LogSource setDuration(Long duration) {
        this.duration = duration;
        return this;
    }

    public String getTenantId() {
        return tenantId;
    }

    public LogSource setTenantId(String tenantId) {
        this.tenantId = tenantId;
        return this;
    }

    public Integer getPeriod() {
        return period;
    }

    public LogSource setPeriod(Integer period) {
        this.period = period;
        return this;
    }
}
