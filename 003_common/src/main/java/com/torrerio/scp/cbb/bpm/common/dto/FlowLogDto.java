/*
 * Holds one record of a workflow event call as a plain mutable bean: where it ran (service,
 * process definition and instance, node, task), which event fired, the request sent and the
 * response received, who executed it, when it started, how long it took and whether it may be
 * retried. Each field has its own getter and setter, with no validation and no derived values, so
 * a caller fills the record step by step and then passes it on. Because it is Serializable it can
 * be sent between processes whole, and toString renders every field for logging.
 */
package com.torrerio.scp.cbb.bpm.common.dto;

import com.torrerio.scp.cbb.bpm.common.domain.define.FlowLog;

import java.io.Serializable;
import java.util.Date;

/**
 * Every field type here (String, Date, long, boolean) is itself serializable, so default Java
 * serialization covers the whole object. The fixed serialVersionUID means that adding a field does
 * not, on its own, stop older serialized forms from being read.
 */
public class FlowLogDto implements FlowLog, Serializable {

    /**
	 * 版本序列号
	 */
	private static final long serialVersionUID = -8957676059201487947L;

	/*** 记录表主键
	 */
    private String id;
    /**
     * 记录类型
     */
    private String logType;
    /*** 服务名称
     */
    private String appName;
    /*** 流程定义名称
     */
    private String procDefName;
    /*** 流程定义KEY
     */
    private String procDefKey;
    /*** 流程实例ID
     */
    private String procInstId;
    /*** 流程实例名称
     */
    private String procInstName;
    /*** 节点标识
     */
    private String actId;
    /*** 节点名称
     */
    private String actName;
    /*** 任务ID
     */
    private String taskId;

    /*** 事件类型名称
     */
    private String eventTypeName;
    /*** 事件类型编码
     */
    private String eventTypeCode;
    /*** 事件名称
     */
    private String eventName;
    /*** url事件调用地址
     */
    private String eventUrl;
    /*** 事件id
     */
    private String eventId;
    /*** 是否忽略错误 0不忽略，1忽略
     */
    private String ignoreErr;
    /*** 请求地址
     */
    private String requestUrl;
    /*** 请求方式
     */
    private String requestMethod;
    /*** 请求参数
     */
    private String requestBody;
    /*** 响应状态
     */
    private String responseStatus;
    /*** 响应的错误原因
     */
    private String responseMessage;
    /*** 响应内容
     */
    private String responseBody;
    /*** 执行人
     */
    private String executorAccount;
    /**
     * Display name of the executor, kept next to executorAccount. The two are set separately, and
     * nothing here keeps them consistent.
     */
    private String executorName;
    /*** 执行开始时间
     */
    private Date startTime;
    /*** 执行时长：毫秒
     */
    private long duration;

    /*** 是否可以重试
     */
    private boolean retryable = false;

    public String getId() {
        return id;
    }

    public String getLogType() {
        return logType;
    }

    public String getAppName() {
        return appName;
    }

    public String getProcDefName() {
        return procDefName;
    }

    public String getProcDefKey() {
        return procDefKey;
    }

    public String getProcInstId() {
        return procInstId;
    }

    public String getProcInstName() {
        return procInstName;
    }

    public String getActId() {
        return actId;
    }

    public String getActName() {
        return actName;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getEventTypeName() {
        return eventTypeName;
    }

    public String getEventTypeCode() {
        return eventTypeCode;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventUrl() {
        return eventUrl;
    }

    public String getEventId() {
        return eventId;
    }

    /**
     * Kept as a String rather than a boolean, and the setter does not restrict it to the values
     * named in the field comment. A null means it was never set.
     */
    public String getIgnoreErr() {
        return ignoreErr;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public String getRequestBody() {
        return requestBody;
    }

    public String getResponseStatus() {
        return responseStatus;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public String getExecutorAccount() {
        return executorAccount;
    }

    public String getExecutorName() {
        return executorName;
    }

    public Date getStartTime() {
        return startTime;
    }

    /**
     * Returns 0 when setDuration was never called, because a primitive long defaults to zero. An
     * unset duration therefore cannot be told apart from a run that took zero milliseconds.
     */
    public long getDuration() {
        return duration;
    }

    /**
     * False until setRetryable(true) is called, because of the field's explicit initial value.
     */
    public boolean isRetryable() {
        return retryable;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setProcDefName(String procDefName) {
        this.procDefName = procDefName;
    }

    public void setProcDefKey(String procDefKey) {
        this.procDefKey = procDefKey;
    }

    public void setProcInstId(String procInstId) {
        this.procInstId = procInstId;
    }

    public void setProcInstName(String procInstName) {
        this.procInstName = procInstName;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setEventTypeName(String eventTypeName) {
        this.eventTypeName = eventTypeName;
    }

    public void setEventTypeCode(String eventTypeCode) {
        this.eventTypeCode = eventTypeCode;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventUrl(String eventUrl) {
        this.eventUrl = eventUrl;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setIgnoreErr(String ignoreErr) {
        this.ignoreErr = ignoreErr;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public void setRequestBody(String requestBody) {
        this.requestBody = requestBody;
    }

    public void setResponseStatus(String responseStatus) {
        this.responseStatus = responseStatus;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    public void setExecutorAccount(String executorAccount) {
        this.executorAccount = executorAccount;
    }

    public void setExecutorName(String executorName) {
        this.executorName = executorName;
    }

    /**
     * Stores the caller's Date object itself, not a copy, so a later change to that Date also
     * changes this record. getStartTime hands back that same object.
     */
    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    /**
     * Accepts any long, including negative values. Nothing here computes it from startTime.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setRetryable(boolean retryable) {
        this.retryable = retryable;
    }

    public String toString() {
        // Joins every field in declaration order through the getters. Null fields print as the
        // word null, and startTime uses Date's own toString. Request and response bodies are
        // included in full, so the string grows with those payloads.
        return "FlowLogDto(id=" + this.getId() + ", logType=" + this.getLogType() + ", appName=" + this.getAppName() + ", procDefName=" + this.getProcDefName() + ", procDefKey=" + this.getProcDefKey() + ", procInstId=" + this.getProcInstId() + ", procInstName=" + this.getProcInstName() + ", actId=" + this.getActId() + ", actName=" + this.getActName() + ", taskId=" + this.getTaskId() + ", eventTypeName=" + this.getEventTypeName() + ", eventTypeCode=" + this.getEventTypeCode() + ", eventName=" + this.getEventName() + ", eventUrl=" + this.getEventUrl() + ", eventId=" + this.getEventId() + ", ignoreErr=" + this.getIgnoreErr() + ", requestUrl=" + this.getRequestUrl() + ", requestMethod=" + this.getRequestMethod() + ", requestBody=" + this.getRequestBody() + ", responseStatus=" + this.getResponseStatus() + ", responseMessage=" + this.getResponseMessage() + ", responseBody=" + this.getResponseBody() + ", executorAccount=" + this.getExecutorAccount() + ", executorName=" + this.getExecutorName() + ", startTime=" + this.getStartTime() + ", duration=" + this.getDuration() + ", retryable=" + this.isRetryable() + ")";
    }
}
