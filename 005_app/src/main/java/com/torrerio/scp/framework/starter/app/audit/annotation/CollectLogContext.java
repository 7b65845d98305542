/*
 * Mutable per-call record of one business log: identity, event, function, HTTP and execution
 * details, plus a free-form tag map. CollectLogAspect fills it, hooks may change it, and
 * buildLogSource copies the fixed fields into tags before sending. Every setter returns this, so
 * calls can be chained.
 */
package com.torrerio.scp.framework.starter.app.audit.annotation;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.springframework.util.StringUtils;

public class CollectLogContext implements Serializable {
    private String tenantId;
    private String principal;
    private String principalName;
    private String event;
    private String sysName;
    private String funcName;
    private String funcType;
    /**
     * Start of the call; buildLogSource reads it for both the log time and the duration, so it
     * must be set before sending.
     */
    private Date timestamp;
    private String remoteAddr;
    private String clientAddr;
    private String httpUrl;
    private String httpMethod;
    private String exeClass;
    private String exeMethod;
    private String busiStatus;
    /**
     * Index passed to LogSender; the aspect never sets it, so it stays null unless a hook or the
     * target code does.
     */
    private String index;
    /**
     * Retention period value taken from the annotation's period enum; when null the LogSource
     * default is kept.
     */
    private Integer periodType;
    /**
     * Starts empty; keys are tag names and values are already strings.
     */
    private Map<String, String> tags = new HashMap<>();

    public String getPrincipal() {
        return principal;
    }

    public CollectLogContext setPrincipal(String principal) {
        this.principal = principal;
        return this;
    }

    public String getEvent() {
        return event;
    }

    public CollectLogContext setEvent(String event) {
        this.event = event;
        return this;
    }

    public String getFuncName() {
        return funcName;
    }

    public CollectLogContext setFuncName(String funcName) {
        this.funcName = funcName;
        return this;
    }

    public String getFuncType() {
        return funcType;
    }

    public CollectLogContext setFuncType(String funcType) {
        this.funcType = funcType;
        return this;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public CollectLogContext setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public String getRemoteAddr() {
        return remoteAddr;
    }

    public CollectLogContext setRemoteAddr(String remoteAddr) {
        this.remoteAddr = remoteAddr;
        return this;
    }

    public String getHttpUrl() {
        return httpUrl;
    }

    public CollectLogContext setHttpUrl(String httpUrl) {
        this.httpUrl = httpUrl;
        return this;
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    public CollectLogContext setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
        return this;
    }

    public String getExeClass() {
        return exeClass;
    }

    public CollectLogContext setExeClass(String exeClass) {
        this.exeClass = exeClass;
        return this;
    }

    public String getExeMethod() {
        return exeMethod;
    }

    public CollectLogContext setExeMethod(String exeMethod) {
        this.exeMethod = exeMethod;
        return this;
    }

    public String getBusiStatus() {
        return busiStatus;
    }

    public CollectLogContext setBusiStatus(String busiStatus) {
        this.busiStatus = busiStatus;
        return this;
    }

    /**
     * Returns the live map rather than a copy, so changes made through it affect what is sent.
     */
    public Map<String, String> getTags() {
        return tags;
    }

    /**
     * Replaces the map wholesale; it must be non-null and mutable, because addTag and
     * buildLogSource write into it.
     */
    public CollectLogContext setTags(Map<String, String> tags) {
        this.tags = tags;
        return this;
    }

    /**
     * Null or empty keys and values are ignored, so unset fields never become tags, while an
     * existing key is overwritten: addTag("a","1") then addTag("a","2") leaves "2", but
     * addTag("a","") leaves "1".
     */
    public CollectLogContext addTag(String key, String value) {
        if (!StringUtils.isEmpty(key) && !StringUtils.isEmpty(value)) {
            this.tags.put(key, value);
        }
        return this;
    }

    public String getIndex() {
        return index;
    }

    public CollectLogContext setIndex(String index) {
        this.index = index;
        return this;
    }

    public String getSysName() {
        return sysName;
    }

    public CollectLogContext setSysName(String sysName) {
        this.sysName = sysName;
        return this;
    }

    public String getTenantId() {
        return tenantId;
    }

    public CollectLogContext setTenantId(String tenantId) {
        this.tenantId = tenantId;
        return this;
    }

    public String getClientAddr() {
        return clientAddr;
    }

    public CollectLogContext setClientAddr(String clientAddr) {
        this.clientAddr = clientAddr;
        return this;
    }

    public String getPrincipalName() {
        return principalName;
    }

    public CollectLogContext setPrincipalName(String principalName) {
        this.principalName = principalName;
        return this;
    }

    public Integer getPeriodType() {
        return periodType;
    }

    public CollectLogContext setPeriodType(Integer periodType) {
        this.periodType = periodType;
        return this;
    }
}
