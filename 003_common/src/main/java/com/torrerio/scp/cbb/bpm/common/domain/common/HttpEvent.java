/*
 * Carries one HTTP event call made during a process: the process instance and activity it belongs
 * to, the configured event, the request to send and the person who submitted it. Every setter
 * returns the same object, so a caller can fill an instance in one chained expression such as new
 * HttpEvent().setProcInstId(id).setEventUrl(url). Only the request method, request body, model and
 * exception fields start with values. Every other field stays null until it is set, and toString
 * prints such fields as the text null.
 */
package com.torrerio.scp.cbb.bpm.common.domain.common;

import java.io.Serializable;

public class HttpEvent implements Serializable {
    /**
     * The fields from here to taskId locate where the event fired: the process instance, its
     * definition name, the activity and the task. Nothing checks that these values agree with each
     * other.
     */
    private String procInstId;
    private String procDefName;
    private String procInstName;
    private String actId;
    private String actName;
    private String taskId;

    /**
     * The fields from here to eventUrl describe the configured event itself. requestUrl below is a
     * separate field, so the URL actually requested can hold a different value from eventUrl.
     */
    private String eventTypeName;
    private String eventTypeCode;
    private String eventName;
    private String eventId;
    private String eventUrl;
    private String requestUrl;
    /**
     * A new event sends GET with an empty body unless a setter replaces them. A setter given null
     * stores null, so the default is lost rather than restored.
     */
    private String requestMethod = "GET";
    private String requestBody = "";
    /**
     * The defaults expression and EXCEPTION are plain strings with no checking, so setModel and
     * setException accept any string.
     */
    private String model = "expression";
    private String exception = "EXCEPTION";

    private String appName;

    // 提交者账号
    private String executorAccount;
    // 提交者名称
    private String executorName;

    public String getEventId() {
        return eventId;
    }

    /**
     * Setters return this instead of void so they can be chained. Tools that only recognise void
     * setters as bean properties, such as java.beans.Introspector, will not see them as setters.
     */
    public HttpEvent setEventId(String eventId) {
        this.eventId = eventId;
        return this;
    }

    public String getEventUrl() {
        return eventUrl;
    }

    public HttpEvent setEventUrl(String eventUrl) {
        this.eventUrl = eventUrl;
        return this;
    }

    public String getEventTypeCode() {
        return eventTypeCode;
    }

    public HttpEvent setEventTypeCode(String eventTypeCode) {
        this.eventTypeCode = eventTypeCode;
        return this;
    }

    public String getEventName() {
        return eventName;
    }

    public HttpEvent setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public HttpEvent setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
        return this;
    }

    public String getModel() {
        return model;
    }

    public HttpEvent setModel(String model) {
        this.model = model;
        return this;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public HttpEvent setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
        return this;
    }

    public String getException() {
        return exception;
    }

    public HttpEvent setException(String exception) {
        this.exception = exception;
        return this;
    }

    public String getRequestBody() {
        return requestBody;
    }

    public HttpEvent setRequestBody(String requestBody) {
        this.requestBody = requestBody;
        return this;
    }


    public String getAppName() {
        return appName;
    }

    public HttpEvent setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public String getEventTypeName() {
        return eventTypeName;
    }

    public HttpEvent setEventTypeName(String eventTypeName) {
        this.eventTypeName = eventTypeName;
        return this;
    }

    public String getProcInstId() {
        return procInstId;
    }

    public HttpEvent setProcInstId(String procInstId) {
        this.procInstId = procInstId;
        return this;
    }

    public String getProcDefName() {
        return procDefName;
    }

    public HttpEvent setProcDefName(String procDefName) {
        this.procDefName = procDefName;
        return this;
    }

    public String getProcInstName() {
        return procInstName;
    }

    public HttpEvent setProcInstName(String procInstName) {
        this.procInstName = procInstName;
        return this;
    }

    public String getTaskId() {
        return taskId;
    }

    public HttpEvent setTaskId(String taskId) {
        this.taskId = taskId;
        return this;
    }

    public String getActName() {
        return actName;
    }

    public HttpEvent setActName(String actName) {
        this.actName = actName;
        return this;
    }

    public String getActId() {
        return actId;
    }

    public HttpEvent setActId(String actId) {
        this.actId = actId;
        return this;
    }

    public String getExecutorAccount() {
        return executorAccount;
    }

    public HttpEvent setExecutorAccount(String executorAccount) {
        this.executorAccount = executorAccount;
        return this;
    }

    public String getExecutorName() {
        return executorName;
    }

    public HttpEvent setExecutorName(String executorName) {
        this.executorName = executorName;
        return this;
    }

    /**
     * Prints all nineteen fields in declaration order, including the request body and the
     * executor's account and name, so anything logged from it carries those values too.
     */
    @Override
    public String toString() {
        return "HttpEvent{" +
                "procInstId='" + procInstId + '\'' +
                ", procDefName='" + procDefName + '\'' +
                ", procInstName='" + procInstName + '\'' +
                ", actId='" + actId + '\'' +
                ", actName='" + actName + '\'' +
                ", taskId='" + taskId + '\'' +
                ", eventTypeName='" + eventTypeName + '\'' +
                ", eventTypeCode='" + eventTypeCode + '\'' +
                ", eventName='" + eventName + '\'' +
                ", eventId='" + eventId + '\'' +
                ", eventUrl='" + eventUrl + '\'' +
                ", requestUrl='" + requestUrl + '\'' +
                ", requestMethod='" + requestMethod + '\'' +
                ", requestBody='" + requestBody + '\'' +
                ", model='" + model + '\'' +
                ", exception='" + exception + '\'' +
                ", appName='" + appName + '\'' +
                ", executorAccount='" + executorAccount + '\'' +
                ", executorName='" + executorName + '\'' +
                '}';
    }
}
