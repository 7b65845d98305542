/*
 * Holds the string keys that label fields of workflow log entries: process, task, event, HTTP
 * request and response, executor and outcome data, plus the index name and two HTTP status
 * strings. Each constant is just a field-name string, so changing a value renames that field
 * wherever the constant is used. Several values coincide or nearly coincide, as noted below.
 */
package com.torrerio.scp.cbb.bpm.common.utils;

public class LogKeyConstant {

    // 索引
    public static final String INDEX = "workflow";

    // 应用名称
    public static final String APP_NAME = "appName";
    // 租户Id
    public static final String SCP_APP_NAME = "scpAppName";
    //字段：流程实例id
    public static final String PROC_INST_ID = "procInstId";
    // 流程id
    public static final String PROC_ID = "procId";
    // 流程实例名称
    public static final String PROC_INST_NAME = "procInstName";
    // 流程名称
    public static final String PROC_NM = "procName";
    // 流程定义标识
    public static final String PROC_DEF_KEY = "procDefKey";
    // 流程定义名称
    public static final String PROC_DEF_NM = "procDefName";
    // 任务Id
    public static final String TASK_ID = "taskId";
    // 任务节点id
    public static final String ACT_ID = "actId";
    // 任务节点名称
    public static final String ACT_NM = "actName";
    // 日志类型 event
    public static final String LOG_TYPE = "event";

    /**
     * Same string as LOG_TYPE and EVENT, so all three constants name one and the same field.
     */
    public static final String EVENT_GROUP = "event";

    public static final String EVENT = "event";

    /**
     * EVENT_TYPE_NAME and TYPE, like EVENT_TYPE_CODE and TYPE_CODE, are different strings, so a
     * value stored under one key is not found under the other.
     */
    public static final String EVENT_TYPE_NAME = "eventTypeName";

    public static final String TYPE = "type";

    public static final String EVENT_TYPE_CODE = "eventTypeCode";

    public static final String TYPE_CODE = "typeCode";

    // 事件名称
    public static final String EVENT_NAME = "eventName";
    // 绑定的HTTP事件名称
    public static final String HTTP_NM = "httpName";
    // 事件 id
    public static final String EVENT_ID = "eventId";
    // 事件url
    public static final String EVENT_URL = "eventUrl";

    // 其他字段
    public static final String EXTRA_PARAMS = "extraParams";

    // 请求url
    public static final String REQUEST_URL = "requestUrl";
    /**
     * The dotted current.* keys differ from requestUrl, requestMethod and requestBody, so each
     * pair names two separate fields.
     */
    public static final String HTTP_URL = "current.url";
    // 请求方式
    public static final String REQUEST_METHOD = "requestMethod";
    public static final String HTTP_METHOD = "current.method";
    // 请求体
    public static final String REQUEST_BODY = "requestBody";
    public static final String HTTP_BODY = "current.body";
    // 响应状态
    public static final String RESPONSE_STATUS = "responseStatus";
    // 错误提示
    public static final String ERROR_MSG = "errorMsg";
    // 忽略错误码
    public static final String IGNORE_ERR = "ignoreErr";

    //执行人账户
    public static final String EXECUTOR_ACCOUNT = "executorAccount";
    //当事人账户
    public static final String PRINCIPAL = "principal";
    //执行人名字
    public static final String EXECUTOR_NAME = "executorName";
    //当事人名字
    public static final String PRINCIPAL_NAME = "principalName";
    // 请求对象
    public static final String REQUEST = "request";

    // 响应体
    public static final String RESPONSE_BODY= "responseBody";

    /**
     * Differs from responseBody above; the two keys do not alias.
     */
    public static final String RESPONSE = "response";

    public static final String REMOTE_ADDR = "remoteAddr";


    // http 获取成功
    public static final String HTTP_OK = "200";

    /**
     * Status codes are kept as strings, so compare them with equals against a string, not with an
     * int.
     */
    public static final String HTTP_ERROR = "500";

    // 请求状态是否成功
    public static final String OPINION = "opinion";

    // 处理状态是否允许重试
    public static final String RETRYABLE = "retryable";

    // 处理时间
    public static final String TIME = "time";

}
