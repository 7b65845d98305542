/*
 * Reports failed or slow requests as "security" logs after they complete. preHandle lets every
 * request through. afterCompletion, when a monitor context exists and the sender is an
 * MqLogSender, measures the time since the context's start. It sends a LogSource when the handler
 * threw, when the context is flagged as an error, or when monitoring is on and the time reaches
 * the handler threshold. The context is not cleared here.
 */
package com.torrerio.scp.framework.starter.app.audit.monitor;

import com.alibaba.fastjson2.JSON;
import com.torrerio.scp.framework.starter.app.audit.sender.LogSender;
import com.torrerio.scp.framework.starter.app.audit.sender.MqLogSender;
import com.torrerio.scp.framework.starter.app.audit.support.LogSource;
import com.torrerio.scp.framework.starter.app.interceptor.ScpCustomHandlerInterceptor;
import com.torrerio.scp.framework.starter.app.property.MonitorDurationProperties;
import com.torrerio.scp.framework.starter.app.support.AppSecurity;
import com.torrerio.scp.framework.starter.app.support.RequestUtils;
import com.torrerio.scp.framework.starter.app.support.ScpHttpServletRequest;
import com.torrerio.scp.framework.starter.app.support.ScpHttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScpSecurityInterceptor implements ScpCustomHandlerInterceptor {

    private static final Logger logger = LoggerFactory.getLogger(ScpSecurityInterceptor.class);

    private final LogSender logSender;
    private final AppSecurity appSecurity;
    private final MonitorDurationProperties properties;

    /**
     * 不做拦截，直接返回true
     */
    @Override
    public boolean preHandle(ScpHttpServletRequest request, ScpHttpServletResponse response, Object handler) {
        return true;
    }

    public ScpSecurityInterceptor(AppSecurity appSecurity, LogSender logSender, MonitorDurationProperties properties) {
        this.appSecurity = appSecurity;
        this.logSender = logSender;
        this.properties = properties;
    }

    @Override
    public void afterCompletion(ScpHttpServletRequest request, ScpHttpServletResponse response, Object handler, Exception ex) {
        final MonitorContext context = MonitorContextHolder.getContext();
        if(context  != null) {
            try {
                if(logSender instanceof MqLogSender){
                    // For example, a start time of 1000 and a current time of 1450 give 450, which
                    // is below a handler threshold of 500, so a successful request sends nothing.
                    final long duration = System.currentTimeMillis() - context.getStartTime();
                    LogSource source = null;
                    String data = null;
                    // The context's error flag is also set when a wrapped Service method threw,
                    // even if the controller handled that exception and ex is null.
                    if (ex != null || context.isError()) {// 控制器处理异常,记录
                        source = RequestUtils.buildLogSource(appSecurity,context, request, response, handler,ex);
                        data = JSON.toJSONString(source);
                        logSender.send(null, source.getId(), "security", "save", data);
                    } else {
                        // 需要监控且耗时超过阀值时记录
                        if (context.isMonitor() && duration >= properties.getHandler()) {
                            source = RequestUtils.buildLogSource(appSecurity,context, request, response, handler,ex);
                            data = JSON.toJSONString(source);
                            logSender.send(null, source.getId(), "security", "save", data);
                        }
                    }
                }
            }catch (Exception e){
                // Failures while building or sending are only warned, so they never affect the
                // completed response.
                logger.warn("afterCompletion monitor:",e);
            }
        }
    }

}
