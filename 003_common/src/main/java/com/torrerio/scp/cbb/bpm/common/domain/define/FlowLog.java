/*
 * Defines the contract for a process log entry; designer actions, process operations and HTTP
 * event calls all share one set of fields. The constants give the log type values that getLogType
 * reads back. The other fields repeat those of an HTTP event and add the response, the start time
 * and the duration.
 */
package com.torrerio.scp.cbb.bpm.common.domain.define;

import java.util.Date;

public interface FlowLog {
    String LOG_TYPE_DESIGNER = "DESIGNER";
    /**
     * This constant is null, so compare a log type with it using a null-safe check; calling equals
     * on it throws NullPointerException.
     */
    String LOG_TYPE_PROCESS_ALL = null;
    String LOG_TYPE_PROCESS_HTTP_EVENT = "HTTP";
    String LOG_TYPE_PROCESS_OPERATION = "FLOW";

    /**
     * @return id
     */
    String getId();

    void setId(String id);

    /**
     * @return 应用名称
     */
    String getAppName();

    void setAppName(String appName);

    /**
     * @return 流程定义名称
     */
    String getProcDefName();

    void setProcDefName(String procDefName);

    /**
     * 流程编码，对应流程表单关联
     * @return 流程编码
     */
    String getProcDefKey();

    void setProcDefKey(String procDefKey);

    /**
     * @return 流程实例编号
     */
    String getProcInstId();

    void setProcInstId(String procInstId);

    /**
     * @return 流程实例名称
     */
    String getProcInstName();

    void setProcInstName(String procInstName);

    /**
     * @return 活动ID
     */
    String getActId();

    void setActId(String actId);

    /**
     * @return 活动名称
     */
    String getActName();

    void setActName(String actName);

    /**
     * @return 任务编号
     */
    String getTaskId();

    void setTaskId(String taskId);

    /**
     * @return 参考 @LogType
     */
    String getLogType();

    /**
     * Expects one of the LOG_TYPE constants above, but nothing in this interface enforces that.
     */
    void setLogType(String logType);

    /**
     * @return 事件类型名称
     */
    String getEventTypeName();

    void setEventTypeName(String eventTypeName);

    /**
     * @return 事件类型代码
     */
    String getEventTypeCode();

    void setEventTypeCode(String eventTypeCode);

    /**
     * @return 事件名称
     */
    String getEventName();

    void setEventName(String name);

    /**
     * @return 事件的后台接口URL
     */
    String getEventUrl();

    void setEventUrl(String eventUrl);

    /**
     * @return 事件ID
     */
    String getEventId();

    void setEventId(String eventId);

    /**
     * 是否忽略错误
     *
     * @return
     */
    String getIgnoreErr();

    /**
     * The ignore-error flag is a String, not a boolean, so implementations decide which text means
     * yes.
     */
    void setIgnoreErr(String ignoreErr);

    /**
     * @return 请求的URL
     */
    String getRequestUrl();

    void setRequestUrl(String requestUrl);

    /**
     * @return 请求的Method
     */
    String getRequestMethod();

    void setRequestMethod(String requestMethod);

    /**
     * @return 请求的Body内容
     */
    String getRequestBody();

    void setRequestBody(String requestBody);

    /**
     * @return 返回的状态
     */
    String getResponseStatus();

    void setResponseStatus(String responseStatus);

    /**
     * @return 返回的消息
     */
    String getResponseMessage();

    void setResponseMessage(String responseMessage);

    /**
     * @return 返回的内容
     */
    String getResponseBody();

    void setResponseBody(String responseBody);

    /**
     * @return 执行人的帐号
     */
    String getExecutorAccount();

    void setExecutorAccount(String executorAccount);

    /**
     * @return 执行人的名称
     */
    String getExecutorName();

    void setExecutorName(String executorName);

    /**
     * @return 开始时间
     */
    Date getStartTime();

    void setStartTime(Date startTime);

    /**
     * @return 持续时间
     */
    long getDuration();

    /**
     * Duration is a primitive long, so it can never be absent: a field-backed entry whose duration
     * was never set reads as 0. This interface fixes no unit for it.
     */
    void setDuration(long duration);
}
