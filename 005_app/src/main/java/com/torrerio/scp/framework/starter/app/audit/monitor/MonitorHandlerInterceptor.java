/*
 * Request interceptor that builds a MonitorContext in preHandle and stores it per thread in
 * MonitorContextHolder. In afterCompletion it turns that context into a LogSource sent through the
 * LogSender. preHandle gathers trace ids from the chain header, addresses, start time, principal,
 * tenant and handler class and method, and URLs matching the ignore list are marked as not
 * monitored. Sending happens only when the sender is an MqLogSender, to "security" when monitored,
 * failed or slow and to "platform" when flagged, and one built record is reused for both.
 */
package com.torrerio.scp.framework.starter.app.audit.monitor;

import com.alibaba.fastjson2.JSON;
import com.torrerio.scp.framework.starter.app.audit.collector.LogCollector;
import com.torrerio.scp.framework.starter.app.audit.collector.SecurityLogCollector;
import com.torrerio.scp.framework.starter.app.audit.sender.LogSender;
import com.torrerio.scp.framework.starter.app.audit.sender.MqLogSender;
import com.torrerio.scp.framework.starter.app.audit.support.LogSource;
import com.torrerio.scp.framework.starter.app.interceptor.ScpCustomHandlerInterceptor;
import com.torrerio.scp.framework.starter.app.property.MonitorDurationProperties;
import com.torrerio.scp.framework.starter.app.support.AppSecurity;
import com.torrerio.scp.framework.starter.app.support.RequestUtils;
import com.torrerio.scp.framework.starter.app.support.ScpFieldSecurityI;
import com.torrerio.scp.framework.starter.app.support.ScpHttpServletRequest;
import com.torrerio.scp.framework.starter.app.support.ScpHttpServletResponse;

import io.swagger.v3.oas.annotations.Operation;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.util.UrlPathHelper;

public class MonitorHandlerInterceptor implements ScpCustomHandlerInterceptor {
    private static final Logger logger = LoggerFactory.getLogger(MonitorHandlerInterceptor.class);
    private final String appName;
    private final LogCollector logCollector;
    private final LogSender logSender;
    private final AppSecurity appSecurity;
    private final MonitorDurationProperties properties;
    private UrlPathHelper urlPathHelper = new UrlPathHelper();

    public MonitorHandlerInterceptor(String appName, AppSecurity appSecurity, LogSender logSender, MonitorDurationProperties properties) {
        this.appName = appName;
        this.appSecurity = appSecurity;
        // The collector is not injected; principal and tenant always come from a
        // SecurityLogCollector.
        this.logCollector = new SecurityLogCollector();
        this.logSender = logSender;
        this.properties = properties;
    }


    private void dynamicInterpretation(MonitorContext context, ScpHttpServletRequest request) {

    }

    private void initRequestHeader(ScpHttpServletRequest request, MonitorContext context) {
        String httpChain = request.getHeader(MonitorContextHolder.HTTP_CHAIN_HEADER);
        String clientAddr = request.getHeader(MonitorContextHolder.HTTP_CLIENT_ADDR_HEADER);
        // With header "abc:def", traceId is "abc", parentId is "def", and a fresh 16-char id is
        // added as this request's own id. Without the header, the new trace id doubles as the
        // first id.
        if (!StringUtils.isEmpty(httpChain)) {
            // "abc:" splits to one element because trailing empty strings are dropped, and "a:b:c"
            // gives three, so in both cases no parent id is set.
            String[] ids = httpChain.split(":");
            context.setTraceId(ids[0]);
            if (ids.length == 2 && !StringUtils.isEmpty(ids[1])) {
                context.setParentId(ids[1]);
            }
            context.getIds().add(RequestUtils.randomString(16));
        } else {
            context.setTraceId(RequestUtils.randomString(16));
            context.getIds().add(context.getTraceId());
        }
        // clientAddr is stored as read and is null when the header is absent.
        context.setClientAddr(clientAddr)
                .setRemoteAddr(RequestUtils.getRemoteHost(request))
                .setStartTime(System.currentTimeMillis())
                .setStartDate(new Date())
                .setPrincipal(logCollector.collectPrincipal())
                .setHttpMethod(request.getMethod())
                .setTenantId(logCollector.tenantId());
    }

    private void initClassInfo(Object handler, MonitorContext context) {
        if (handler instanceof HandlerMethod) {
            context.setExeClass(RequestUtils.lastClassName(((HandlerMethod) handler).getBeanType().getName()));
            // For an exeClass value X and a handler method list, this gives "X.list()".
            context.setExeMethod(context.getExeClass().concat(".").concat(((HandlerMethod) handler).getMethod().getName()).concat("()"));
            Method method = ((HandlerMethod) handler).getMethod();
            // Only the OpenAPI v3 Operation annotation is read, and its summary may be an empty
            // string.
            if (method.isAnnotationPresent(Operation.class)) {
                Operation apiOperation = method.getAnnotation(Operation.class);
                String value = apiOperation.summary();
                context.setApiOperation(value);
            }
        }
    }

    @Override
    public boolean preHandle(ScpHttpServletRequest request, ScpHttpServletResponse response, Object handler) {
        String url = RequestUtils.getRequestUrl(request);
        MonitorContext context = new MonitorContext().setHttpUrl(url);
        boolean isInitHandler = false;
        // An ignored URL still gets a full context stored, so afterCompletion can still log it
        // when it fails or runs slow.
        if (RequestUtils.matchUrls(this.appSecurity.monitorSecurity().getIgnores(), url)) {
            context.setMonitor(false);
            isInitHandler = true;
        }
        initRequestHeader(request, context);
        initClassInfo(handler, context);
        if (!isInitHandler) {
            dynamicInterpretation(context, request);
        }
        // afterCompletion reads the context back from the same thread, so it must be stored before
        // the request proceeds. The method never blocks the request.
        MonitorContextHolder.setContext(context);
        return true;
    }

    @Override
    public void afterCompletion(ScpHttpServletRequest request, ScpHttpServletResponse response, Object handler, Exception ex) {
        MonitorContext context = MonitorContextHolder.getContext();
        // The context is null when preHandle did not run on this thread, and then nothing is sent
        // or cleared.
        if (context != null) {
            try {
                if (logSender instanceof MqLogSender) {
                    // Against a handler threshold of 3000, a 3500 ms request is sent even when
                    // monitoring is off for its URL.
                    long duration = System.currentTimeMillis() - context.getStartTime();
                    LogSource source = null;
                    String data = null;
                    //需监控、异常或耗时超过阈值
                    if (context.isMonitor() || ex != null || context.isError() || duration >= this.properties.getHandler()) {
                        source = buildLogSource(context, request, response, handler, ex);
                        data = JSON.toJSONString(source);
                        logSender.send(null, source.getId(), "security", "save", data);
                    }

                    // If the security branch already built the record, the same id and JSON are
                    // reused for the platform send.
                    if(context.isPlatform()){
                        if (source == null) {
                            source = buildLogSource(context, request, response, handler, ex);
                            data = JSON.toJSONString(source);
                        }
                        logSender.send(null, source.getId(), "platform", "save", data);
                    }
                    

                }
            } catch (Exception e) {
                // Send failures are only logged and never reach the request.
                logger.warn("afterCompletion monitor:", e);
            }
            // This runs after the try, so the thread-local is cleared even when building or
            // sending throws.
            MonitorContextHolder.destroy();
        }
    }


    private LogSource buildLogSource(MonitorContext context, ScpHttpServletRequest request, ScpHttpServletResponse response, Object handler, Exception ex) {
        LogSource source = new LogSource();
        // With a chain header this is the newly generated id; without one it equals the trace id.
        String id = context.getIds().get(0);
        // The duration is recomputed here, so it can be slightly longer than the one used for the
        // threshold check.
        source.setTraceId(context.getTraceId())
                .setId(id)
                .setMethod(context.getHttpMethod())
                .setParentId(context.getParentId())
                .setName(context.getHttpUrl())
                .setDuration(System.currentTimeMillis() - context.getStartTime())
                .setTimestamp(context.getStartTime())
                .setTimestamp_millis(context.getStartDate())
                .setTenantId(context.getTenantId());
        Map<String, String> tags = new HashMap<>();
        Map<String, String[]> parameterMap = request.getParameterMap();
        if (!CollectionUtils.isEmpty(parameterMap)) {
            parameterMap.forEach((k, v) -> {
                // Only the first value of each parameter is kept, and null arrays, the keys "_"
                // and "t", and empty first values are skipped.
                if (v == null || ("_".equals(k) || "t".equals(k)) || StringUtils.isEmpty(v[0]))
                    return;
                if (this.appSecurity.monitorSecurity().getSensitiveFields().containsKey(k)) {
                    try {
                        // A sensitive field is stored encrypted; if encryption throws, the
                        // parameter is dropped and only its name is logged.
                        tags.put(k, ((ScpFieldSecurityI) this.appSecurity.monitorSecurity().getSensitiveFields().get(k)).encryption(v[0]));
                    } catch (Exception e) {
                        logger.warn("monitor field encryption failed: {}", k);
                    }
                } else {
                    tags.put(k, v[0]);
                }
            });
        }
        // The fixed keys are written after the parameters, so a request parameter named, for
        // example, httpUrl is overwritten.
        tags.put("exeClass", context.getExeClass());
        tags.put("exeMethod", context.getExeMethod());
        tags.put("remoteAddr", context.getRemoteAddr());
        tags.put("clientAddr", context.getClientAddr());
        tags.put("httpUrl", context.getHttpUrl());
        tags.put("httpMethod", context.getHttpMethod());
        // errorMsg holds "200" or "500", chosen only by whether an exception reached this point,
        // not by the actual response status.
        if (ex == null) {
            tags.put("errorMsg", HttpStatus.OK.value() + "");
        } else {
            tags.put("errorMsg", HttpStatus.INTERNAL_SERVER_ERROR.value() + "");
            tags.put("response", RequestUtils.getThrowableLog(ex, 10));
        }
        if (!StringUtils.isEmpty(context.getRequest())) {
            tags.put("request", context.getRequest());
        }
        if (!StringUtils.isEmpty(context.getResponse())) {
            // A response captured in the context replaces the stack-trace text set above.
            tags.put("response", context.getResponse());
        }
        tags.put("principal", context.getPrincipal());
        //增加租户id
        tags.put("scpAppName", appName);
        tags.put("tenantId", context.getTenantId());
        tags.put("event", "HTTP_HANDLER");
        if (!StringUtils.isEmpty(context.getApiOperation())) {
            tags.put("apiOperation", context.getApiOperation());
        }
        if (!CollectionUtils.isEmpty(context.getTags())) {
            // Context tags go in last and can override any earlier key, including event and
            // tenantId.
            tags.putAll(context.getTags());
        }
        //搜索标签
        source.set_q(RequestUtils.buildQuery(tags));
        //基本日志属性
        source.setTags(tags);
        return source;
    }

}
