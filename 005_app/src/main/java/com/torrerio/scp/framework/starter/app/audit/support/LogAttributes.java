/*
 * Shared string constants for audit logging: the default operate value, index and classification
 * names, event type names, and the keys used in collected data maps and tags.
 */
package com.torrerio.scp.framework.starter.app.audit.support;

public class LogAttributes {

    /**
     * MqLogSender uses this default when operate is blank, and both repositories pass it on every
     * send.
     */
    public static final String SAVE_OPT="save";


    public static final String SECURITY_IDX="security";
    /**
     * Serves both as the default LOG_CLASSIFY value and as the type argument on every repository
     * send.
     */
    public static final String PLATFORM_IDX="platform";
    public static final String CUSTOM_IDX="custom";

    public static final String HTTP_HANDLER_EVENT="HTTP_HANDLER";
    public static final String METHOD_INTERCEPTOR="METHOD_INTERCEPTOR";
    /**
     * Event name recorded when add is called with an empty event string.
     */
    public static final String CUSTOM_EVENT="CUSTOM_EVENT";
    public static final String SQL_STAT_EVENT="SQL_STAT";


    public static final String REMOTE_ADDR="remoteAddr";
    public static final String CLIENT_ADDR="clientAddr";
    public static final String PRINCIPAL="principal";
    public static final String PRINCIPAL_NAME="principalName";
    public static final String NO_PRINCIPAL="unknown";
    public static final String EVENT="event";
    /**
     * Same text as the literal "tenantId" key that conventLogSource requires in both repositories.
     */
    public static final String TENANT_ID="tenantId";
    public static final String ROLE_LEVEL="roleLevel";
    public static final String SEND_TENANT="sendTenant";
    public static final String CROSS_TENANT="crossTenant";
    public static final String SQL_HASH="sqlHash";
    public static final String SQL_PARAM="sqlParam";
    /**
     * The URL and METHOD values are copied to LogSource name and method and also stay in tags.
     */
    public static final String URL="httpUrl";
    public static final String METHOD="httpMethod";
    public static final String ERROR_STATUS="errorStatus";
    public static final String DO_CLASS="exeClass";
    public static final String DO_METHOD="exeMethod";
    public static final String LOG_CLASSIFY="logClassify";
    /**
     * Set from the repository's appName only when that name has length.
     */
    public static final String APP_NAME="scpAppName";
    public static final String EXE_SQL="exe.sql";
    public static final String LOG_LEVEL="level";
    public static final String REQUEST="request";
    public static final String RESPONSE="response";



    public static final String API_OP="apiOperation";
    public static final String BUSI_STATUS="busiStatus";
    public static final String FUNC_NAME="funcName";
    public static final String FUNC_TYPE="funcType";
    public static final String SYS_NAME="sysName";
    public static final String LOG_TAG="logTag";
    public static final String PERIOD_TYPE="periodType";
}
