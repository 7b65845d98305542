/*
 * One platform-log rule scanned by MetadataContextRepo.logMatcher. The method and ant url select
 * requests, and the remaining fields describe how a matched request is to be logged. The matcher
 * returns this same object from the shared metadata, so any change made to it reaches every later
 * match.
 */
package com.torrerio.scp.framework.starter.app.support;

import java.util.List;

/**
 * Description:平台日志元数据，请求方式与地址匹配时记录platform日志
 */
public class UrlLogMetadata {

    /**
     * 请求方式，为空或*时匹配任意方式
     */
    private String method;

    /**
     * 地址(ant)
     */
    private String url;

    private String event;
    private String sysName;
    private String funcName;
    private String funcType;

    /**
     * 1:记录请求参数
     */
    private int request;

    /**
     * 1:记录响应结果
     */
    private int response;

    /**
     * 日志保存周期，见 AuditPeriodEnum
     */
    private Integer periodType;

    private List<String> tags;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getSysName() {
        return sysName;
    }

    public void setSysName(String sysName) {
        this.sysName = sysName;
    }

    public String getFuncName() {
        return funcName;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public String getFuncType() {
        return funcType;
    }

    public void setFuncType(String funcType) {
        this.funcType = funcType;
    }

    /**
     * A plain int, so an unset value reads 0, not the 1 that turns request logging on.
     */
    public int getRequest() {
        return request;
    }

    public void setRequest(int request) {
        this.request = request;
    }

    public int getResponse() {
        return response;
    }

    public void setResponse(int response) {
        this.response = response;
    }

    /**
     * Boxed, so null means no period was configured, unlike request and response, which default to
     * 0.
     */
    public Integer getPeriodType() {
        return periodType;
    }

    public void setPeriodType(Integer periodType) {
        this.periodType = periodType;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
