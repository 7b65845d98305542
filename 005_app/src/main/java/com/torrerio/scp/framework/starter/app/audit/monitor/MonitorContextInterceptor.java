/*
 * Request interceptor that opens a monitoring context for each request and closes it afterwards.
 * preHandle builds a MonitorContext holding the request URL and marks it unmonitored when the URL
 * matches the configured ignore patterns. For monitored requests it also fills trace ids,
 * addresses, timing, user and tenant data from a SecurityLogCollector, and the handler's class and
 * method. The context is published through MonitorContextHolder for the controller aspect to read,
 * and afterCompletion removes it, so the two calls must be paired per request.
 */
package com.torrerio.scp.framework.starter.app.audit.monitor;

import com.torrerio.scp.framework.starter.app.audit.collector.LogCollector;
import com.torrerio.scp.framework.starter.app.audit.collector.SecurityLogCollector;
import com.torrerio.scp.framework.starter.app.audit.support.DefaultTLogIdGenerator;
import com.torrerio.scp.framework.starter.app.interceptor.ScpCustomHandlerInterceptor;
import com.torrerio.scp.framework.starter.app.support.AppSecurity;
import com.torrerio.scp.framework.starter.app.support.RequestUtils;
import com.torrerio.scp.framework.starter.app.support.ScpHttpServletRequest;
import com.torrerio.scp.framework.starter.app.support.ScpHttpServletResponse;

import io.swagger.v3.oas.annotations.Operation;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;
import org.springframework.web.method.HandlerMethod;

public class MonitorContextInterceptor implements ScpCustomHandlerInterceptor {

    private static final Logger logger = LoggerFactory.getLogger(MonitorContextInterceptor.class);

    /**
     * The collector is created in the constructor rather than injected, so this interceptor always
     * uses SecurityLogCollector.
     */
    private final LogCollector logCollector;

    private final AppSecurity appSecurity;

    private final String appName;

    public MonitorContextInterceptor(String appName, AppSecurity appSecurity) {
        this.appSecurity = appSecurity;
        this.logCollector = new SecurityLogCollector();
        this.appName = appName;
    }

    private void initRequestHeader(ScpHttpServletRequest request, MonitorContext context) {
        // The chain header carries "traceId:parentId": "t1:p1" gives trace t1 and parent p1, "t1"
        // gives trace t1 only, and "t1:p1:x" also sets only t1, because the split must yield
        // exactly two parts.
        String httpChain = request.getHeader("scp_monitor_chain_des");
        String clientAddr = request.getHeader("scp_client_addr_des");
        if (StringUtils.hasLength(httpChain)) {
            String[] ids = httpChain.split(":");
            context.setTraceId(ids[0]);
            if (ids.length == 2 && StringUtils.hasLength(ids[1])) {
                context.setParentId(ids[1]);
            }
            // A joined chain adds a fresh UUID as this hop's id, while a new chain records the
            // generated trace id instead.
            context.getIds().add(RequestUtils.uuidString());
        } else {
            context.setTraceId(DefaultTLogIdGenerator.getTraceId());
            context.getIds().add(DefaultTLogIdGenerator.getTraceId());
        }
        // Passing null makes the collector start a new map holding principal, tenant, send tenant,
        // cross-tenant flag and role level from the current contexts.
        Map<String, Object> data = this.logCollector.userInfoCollect(null);
        // setClientAddr runs before setRemoteAddr, so a header value survives and a missing header
        // lets MonitorContext copy the remote host; principalName is null-checked because the
        // collector returns null without an ScpPrincipal.
        context.setClientAddr(clientAddr)
                .setRemoteAddr(RequestUtils.getRemoteHost(request))
                .setStartTime(System.currentTimeMillis())
                .setStartDate(new Date())
                .setHttpMethod(request.getMethod())
                .setAppName(this.appName)
                .setPrincipal(data.get("principal").toString())
                .setTenantId(data.get("tenantId").toString())
                .setPrincipalName(data.get("principalName") == null ? null : data.get("principalName").toString())
                .setSendTenant(data.get("sendTenant").toString())
                .setRoleLevel(data.get("roleLevel") + "")
                .setCrossTenant(data.get("crossTenant").toString());
    }

    private void initClassInfo(Object handler, MonitorContext context) {
        // Only handler-method handlers carry class and method info; other handler types leave
        // exeClass, exeMethod and apiOperation null.
        if (handler instanceof HandlerMethod) {
            context.setExeClass(RequestUtils.lastClassName(((HandlerMethod) handler).getBeanType().getName()));
            // exeMethod is exeClass, a dot, the method name and "()", e.g. exeClass X and method
            // list give "X.list()".
            context.setExeMethod(context.getExeClass()
                    .concat(".").concat(((HandlerMethod) handler).getMethod().getName())
                    .concat("()"));

            Method method = ((HandlerMethod) handler).getMethod();
            // The OpenAPI Operation summary becomes apiOperation; without the annotation the field
            // stays null.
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
        // A fresh context is built for each request, and the URL is set before the ignore check so
        // unmonitored contexts still record it.
        MonitorContext context = new MonitorContext().setHttpUrl(url);

        // Ignored URLs still get a context stored, only with monitor false and no header, user or
        // handler data.
        if (RequestUtils.matchUrls(appSecurity.monitorSecurity().getIgnores(), url)) {
            context.setMonitor(false);
        }

        if (context.isMonitor()) {
            this.initRequestHeader(request, context);
            this.initClassInfo(handler, context);
        }
        MonitorContextHolder.setContext(context);
        // Always returns true, so monitoring never blocks a request.
        return true;
    }

    @Override
    public void afterCompletion(ScpHttpServletRequest request, ScpHttpServletResponse response, Object handler, Exception ex) {
        // Clears the holder after each request so a finished request's context is not left behind.
        MonitorContextHolder.destroy();
    }
}
