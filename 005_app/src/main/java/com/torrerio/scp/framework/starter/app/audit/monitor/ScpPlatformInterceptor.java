/*
 * Sends a "platform" log for requests that the log metadata asks to record. preHandle matches the
 * HTTP method and lookup path against MetadataContextRepo and copies the matched settings onto the
 * current monitor context, flagging it as a platform request. afterCompletion sees that flag,
 * builds a LogSource from the context, request and response, sends it, then clears the monitor
 * context and the trace id. Both steps act only when a MonitorContext exists and the sender is an
 * MqLogSender.
 */
package com.torrerio.scp.framework.starter.app.audit.monitor;

import com.alibaba.fastjson2.JSON;
import com.torrerio.scp.framework.starter.app.audit.sender.LogSender;
import com.torrerio.scp.framework.starter.app.audit.sender.MqLogSender;
import com.torrerio.scp.framework.starter.app.audit.support.DefaultTLogIdGenerator;
import com.torrerio.scp.framework.starter.app.audit.support.LogSource;
import com.torrerio.scp.framework.starter.app.interceptor.ScpCustomHandlerInterceptor;
import com.torrerio.scp.framework.starter.app.support.AppSecurity;
import com.torrerio.scp.framework.starter.app.support.MetadataContextRepo;
import com.torrerio.scp.framework.starter.app.support.RequestUtils;
import com.torrerio.scp.framework.starter.app.support.ScpHttpServletRequest;
import com.torrerio.scp.framework.starter.app.support.ScpHttpServletResponse;
import com.torrerio.scp.framework.starter.app.support.UrlLogMetadata;

import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.web.util.UrlPathHelper;

public class ScpPlatformInterceptor implements ScpCustomHandlerInterceptor {

    private static final Logger logger = LoggerFactory.getLogger(ScpPlatformInterceptor.class);

    private final LogSender logSender;
    private final AppSecurity appSecurity;

    private UrlPathHelper urlPathHelper = new UrlPathHelper();

    public ScpPlatformInterceptor(AppSecurity appSecurity, LogSender logSender) {
        this.logSender = logSender;
        this.appSecurity = appSecurity;
    }

    @Override
    public boolean preHandle(ScpHttpServletRequest request, ScpHttpServletResponse response, Object handler) {
        // The path is resolved from the underlying request returned by getOrgRequest.
        String lookupPath = this.urlPathHelper.getLookupPathForRequest(request.getOrgRequest());
        final String method = request.getMethod();
        UrlLogMetadata metadata = MetadataContextRepo.logMatcher(method, lookupPath);
        MonitorContext context = MonitorContextHolder.getContext();
        if(metadata != null && context != null && logSender instanceof MqLogSender) {//平台级通过metadata要求记录
            context
                    .setEvent(metadata.getEvent())
                    .setPlatform(true)//标记为平台请求,afterCompletion记录
                    .setSysName(metadata.getSysName())
                    .setFuncName(metadata.getFuncName())
                    .setFuncType(metadata.getFuncType())
                    .setSaveRequest(metadata.getRequest() == 1)
                    .setSaveResponse(metadata.getResponse() == 1)
                    .setPeriodType(metadata.getPeriodType());
            if(!CollectionUtils.isEmpty(metadata.getTags())){
                // Null entries are dropped before joining, for example ["a", null, "b"] becomes
                // "a,b".
                String logTags = metadata.getTags().stream().filter(Objects::nonNull).collect(Collectors.joining(","));
                context.setLogTag(logTags);
            }
        }
        // The request always continues; this interceptor only annotates the context.
        return true;
    }


    @Override
    public void afterCompletion(ScpHttpServletRequest request, ScpHttpServletResponse response, Object handler, Exception ex) {
        final MonitorContext context = MonitorContextHolder.getContext();
        if(context != null && context.isPlatform() && logSender instanceof MqLogSender){// 需要记录的平台请求
            try {
                final LogSource source = RequestUtils.buildLogSource(appSecurity,context, request, response, handler,ex);
                final String data = JSON.toJSONString(source);
                logSender.send(null, source.getId(), "platform", "save", data);
            }catch (Exception e){
                logger.warn("afterCompletion monitor:",e);
            }
            // Cleanup happens only for platform requests; for other requests the context is left
            // in place.
            MonitorContextHolder.destroy();// 清除context
            DefaultTLogIdGenerator.cleanTraceId();// 清理TraceId
        }
    }

}
