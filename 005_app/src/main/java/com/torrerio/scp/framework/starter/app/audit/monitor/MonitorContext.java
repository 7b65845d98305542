/*
 * Mutable per-request record of monitoring data: trace ids, timing, caller addresses, user and
 * tenant details, handler identity and optional request and response bodies. Every setter returns
 * this, so values can be chained while the context is built. The interceptor creates and fills it
 * at the start of a request and stores it in MonitorContextHolder; the controller aspect later
 * sets the error flag and the serialized request and response on the same instance. Two accessors
 * carry logic: setRemoteAddr copies the address into clientAddr when that is still empty, and
 * getPeriodType reports 2 when no value was set.
 */
package com.torrerio.scp.framework.starter.app.audit.monitor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.util.StringUtils;

public class MonitorContext implements Serializable {
    /**
     * 是否监控标识
     **/
    private boolean monitor = true;

    /**
     * 是否平台接口
     **/
    private boolean platform = false;

    /**
     * 执行是否出错
     **/
    private boolean error = false;

    /**
     * Filled from the collector's tenantId, the tenant context's self context, and compared with
     * sendTenant to derive crossTenant.
     */
    private String tenantId;

    /**
     * traceId comes from the incoming chain header when present, otherwise from the trace id
     * generator.
     */
    private String traceId;
    /**
     * parentId is set only when the chain header has exactly two parts and the second is
     * non-empty; otherwise it stays null.
     */
    private String parentId;
    /**
     * startTime is epoch milliseconds and startDate a Date, both taken by the interceptor one
     * right after the other.
     */
    private long startTime;
    private Date startDate;
    /**
     * remoteAddr is the direct peer host; clientAddr is the client address from the request
     * header, falling back to remoteAddr through setRemoteAddr.
     */
    private String remoteAddr;
    private String clientAddr;
    private String httpUrl;
    private String httpMethod;
    /**
     * principal is never null once the interceptor has filled it, because the collector falls back
     * to "unknown"; principalName can be null.
     */
    private String principal;
    private String principalName;
    /**
     * roleLevel is kept as text, so the collector's int 0 is stored as "0".
     */
    private String roleLevel;

    private String sendTenant;
    /**
     * crossTenant holds "same" or "cross", as computed by the collector.
     */
    private String crossTenant;

    /**
     * exeClass and exeMethod are set only for handler-method requests; exeMethod has the form
     * exeClass.method().
     */
    private String exeClass;
    private String exeMethod;

    /**
     * These flags decide whether the controller aspect serializes the return value and the
     * arguments into response and request; both start false.
     */
    private boolean saveResponse = false;
    private boolean saveRequest = false;

    /**
     * request holds a JSON array of the non-special arguments, and response holds the JSON form of
     * the return value.
     */
    private String request;
    private String response;

    /**
     * apiOperation is the summary of the handler's OpenAPI Operation annotation, if the handler
     * has one.
     */
    private String apiOperation;

    private String event;

    private String sysName;
    private String funcName;
    private String funcType;

    private String appName;
    /**
     * periodType is null until set, and getPeriodType then reports 2.
     */
    private Integer periodType;
    private String logTag;

    /**
     * duration is a boxed Long and stays null until it is explicitly set.
     */
    private Long duration;

    /**
     * ids starts as an empty mutable list to which the interceptor appends one id per request;
     * setIds replaces the list reference itself.
     */
    private List<String> ids = new ArrayList<>();

    /**
     * A ConcurrentHashMap lets several threads use the map itself at once; setThreadIdMaps can
     * swap in any map type.
     */
    private Map<String, List<String>> threadIdMaps = new ConcurrentHashMap<>();

    /**
     * 监控指定的埋点标签
     **/
    private Map<String, String> tags;

    public String getTraceId() {
        return traceId;
    }

    public MonitorContext setTraceId(String traceId) {
        this.traceId = traceId;
        return this;
    }

    public String getParentId() {
        return parentId;
    }

    public MonitorContext setParentId(String parentId) {
        this.parentId = parentId;
        return this;
    }

    public long getStartTime() {
        return startTime;
    }

    public MonitorContext setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public List<String> getIds() {
        return ids;
    }

    public MonitorContext setIds(List<String> ids) {
        this.ids = ids;
        return this;
    }

    public Date getStartDate() {
        return startDate;
    }

    public MonitorContext setStartDate(Date startDate) {
        this.startDate = startDate;
        return this;
    }

    public String getRemoteAddr() {
        return remoteAddr;
    }

    public MonitorContext setRemoteAddr(String remoteAddr) {
        this.remoteAddr = remoteAddr;
        if (!StringUtils.hasLength(clientAddr)) {
            this.clientAddr = remoteAddr;
        }
        return this;
    }

    public String getHttpUrl() {
        return httpUrl;
    }

    public MonitorContext setHttpUrl(String httpUrl) {
        this.httpUrl = httpUrl;
        return this;
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    public MonitorContext setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
        return this;
    }

    public String getPrincipal() {
        return principal;
    }

    public MonitorContext setPrincipal(String principal) {
        this.principal = principal;
        return this;
    }

    public boolean isMonitor() {
        return monitor;
    }

    public MonitorContext setMonitor(boolean monitor) {
        this.monitor = monitor;
        return this;
    }

    public boolean isPlatform() {
        return platform;
    }

    public MonitorContext setPlatform(boolean platform) {
        this.platform = platform;
        return this;
    }

    public String getExeClass() {
        return exeClass;
    }

    public MonitorContext setExeClass(String exeClass) {
        this.exeClass = exeClass;
        return this;
    }

    public String getExeMethod() {
        return exeMethod;
    }

    public MonitorContext setExeMethod(String exeMethod) {
        this.exeMethod = exeMethod;
        return this;
    }

    public boolean isSaveResponse() {
        return saveResponse;
    }

    public MonitorContext setSaveResponse(boolean saveResponse) {
        this.saveResponse = saveResponse;
        return this;
    }

    public boolean isSaveRequest() {
        return saveRequest;
    }

    public MonitorContext setSaveRequest(boolean saveRequest) {
        this.saveRequest = saveRequest;
        return this;
    }

    public String getRequest() {
        return request;
    }

    public MonitorContext setRequest(String request) {
        this.request = request;
        return this;
    }

    public String getResponse() {
        return response;
    }

    public MonitorContext setResponse(String response) {
        this.response = response;
        return this;
    }

    public String getApiOperation() {
        return apiOperation;
    }

    public MonitorContext setApiOperation(String apiOperation) {
        this.apiOperation = apiOperation;
        return this;
    }

    /**
     * tags has no initializer, so this returns null until setTags is called.
     */
    public Map<String, String> getTags() {
        return tags;
    }

    public MonitorContext setTags(Map<String, String> tags) {
        this.tags = tags;
        return this;
    }

    public Map<String, List<String>> getThreadIdMaps() {
        return threadIdMaps;
    }

    public MonitorContext setThreadIdMaps(Map<String, List<String>> threadIdMaps) {
        this.threadIdMaps = threadIdMaps;
        return this;
    }

    public boolean isError() {
        return error;
    }

    /**
     * The controller aspect sets this to true when the handler throws; nothing in this class
     * resets it.
     */
    public MonitorContext setError(boolean error) {
        this.error = error;
        return this;
    }

    public Long getDuration() {
        return duration;
    }

    public MonitorContext setDuration(Long duration) {
        this.duration = duration;
        return this;
    }

    public String getTenantId() {
        return tenantId;
    }

    public MonitorContext setTenantId(String tenantId) {
        this.tenantId = tenantId;
        return this;
    }

    public String getClientAddr() {
        return clientAddr;
    }

    /**
     * Plain assignment with no fallback, so setting null here after setRemoteAddr clears the
     * copied address.
     */
    public MonitorContext setClientAddr(String clientAddr) {
        this.clientAddr = clientAddr;
        return this;
    }

    public String getPrincipalName() {
        return principalName;
    }

    public MonitorContext setPrincipalName(String principalName) {
        this.principalName = principalName;
        return this;
    }

    public String getSendTenant() {
        return sendTenant;
    }

    public MonitorContext setSendTenant(String sendTenant) {
        this.sendTenant = sendTenant;
        return this;
    }

    public String getCrossTenant() {
        return crossTenant;
    }

    public MonitorContext setCrossTenant(String crossTenant) {
        this.crossTenant = crossTenant;
        return this;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public MonitorContext setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
        return this;
    }

    public String getAppName() {
        return appName;
    }

    public MonitorContext setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public Integer getPeriodType() {
        // An unset value reads back as 2; any explicit value, even 0, is returned as set.
        if (periodType == null) {
            return 2;
        }
        return periodType;
    }

    public MonitorContext setPeriodType(Integer periodType) {
        this.periodType = periodType;
        return this;
    }

    public String getEvent() {
        return event;
    }

    public MonitorContext setEvent(String event) {
        this.event = event;
        return this;
    }

    public String getSysName() {
        return sysName;
    }

    public MonitorContext setSysName(String sysName) {
        this.sysName = sysName;
        return this;
    }

    public String getFuncName() {
        return funcName;
    }

    public MonitorContext setFuncName(String funcName) {
        this.funcName = funcName;
        return this;
    }

    public String getFuncType() {
        return funcType;
    }

    public MonitorContext setFuncType(String funcType) {
        this.funcType = funcType;
        return this;
    }

    public String getLogTag() {
        return logTag;
    }

    public MonitorContext setLogTag(String logTag) {
        this.logTag = logTag;
        return this;
    }
}
