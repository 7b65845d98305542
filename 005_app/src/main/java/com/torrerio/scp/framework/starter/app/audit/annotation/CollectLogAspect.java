/*
 * Records one business log for each call to a method marked with CollectLog, whether the call
 * returns or throws. doLog fills a CollectLogContext with caller, request and argument data and
 * runs optional before, after and exception hook beans. sendLog then turns the context into a
 * LogSource, serialises it to JSON and hands it to LogSender. While the target runs, the context
 * is published through CollectLogContextHolder so code inside the call can supply a replacement,
 * and sendLog clears the holder afterwards. Hook and send failures are only logged, so the
 * target's own result or exception always reaches the caller unchanged.
 */
package com.torrerio.scp.framework.starter.app.audit.annotation;

import com.alibaba.fastjson2.JSON;
import com.torrerio.scp.framework.starter.app.audit.collector.LogCollector;
import com.torrerio.scp.framework.starter.app.audit.collector.SecurityLogCollector;
import com.torrerio.scp.framework.starter.app.audit.sender.LogSender;
import com.torrerio.scp.framework.starter.app.audit.support.DefaultTLogIdGenerator;
import com.torrerio.scp.framework.starter.app.audit.support.LogSource;
import com.torrerio.scp.framework.starter.app.support.RequestUtils;
import com.torrerio.scp.framework.starter.app.support.ScpHttpServletRequest;
import com.torrerio.scp.framework.starter.app.tenant.TenantContextHolder;

import java.util.Date;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.annotation.Order;
import org.springframework.http.HttpStatus;
import org.springframework.util.StringUtils;

/**
 * Order -1 gives this advice precedence over aspects with a higher order value, so its timing and
 * tags wrap theirs.
 */
@Aspect
@Order(value = -1)
public class CollectLogAspect {

    private static final Logger log = LoggerFactory.getLogger(CollectLogAspect.class);

    /**
     * Empty when spring.application.name is unset, in which case addTag drops the scpAppName tag.
     */
    @Value("${spring.application.name:}")
    private String appName;

    private final LogSender logSender;

    private final LogCollector logCollector;

    /**
     * Each hook bean is optional; when one is absent its step is skipped.
     */
    @Autowired(required = false)
    private CollectBeforeProceed collectBeforeProceed;

    @Autowired(required = false)
    private CollectAfterProceed collectAfterProceed;

    @Autowired(required = false)
    private CollectExceptionProceed collectExceptionProceed;


    /**
     * The collector is always a new SecurityLogCollector; only the sender is injected.
     */
    public CollectLogAspect(LogSender logSender) {
        this.logSender = logSender;
        this.logCollector = new SecurityLogCollector();
    }


    @Around("@annotation(collectLog)")
    public Object doLog(ProceedingJoinPoint joinPoint, CollectLog collectLog) throws java.lang.Throwable {
        //获取请求参数的值给到审计组件
        Object[] args = joinPoint.getArgs();
        // A fresh context per invocation, so this local carries nothing over from earlier calls.
        CollectLogContext context = new CollectLogContext();
        initApiInfo(joinPoint, collectLog, context, args);
        // The before hook runs before the context is placed in the holder.
        doBefore(context);
        try {
            CollectLogContextHolder.setContext(context);
            Object res = joinPoint.proceed(args);
            // If the target code put a different context in the holder, that one is used by
            // doAfter and sendLog; a null result keeps the local one.
            CollectLogContext proceedContext = CollectLogContextHolder.getContext();
            if (proceedContext != null) {
                context = proceedContext;
            }
            doAfter(context, res, collectLog);
            sendLog(context);
            return res;
        } catch (Throwable e) {
            // On failure the local context is used and the holder is not read again, then the
            // original exception is rethrown after the log is sent.
            doError(context, e, collectLog);
            sendLog(context);
            throw e;
        }
    }

    /**
     * Tags are finalised in buildLogSource, then a fresh id and the current trace id are attached;
     * the index comes only from the context, so it is null unless a hook or the target set it.
     */
    private void sendLog(CollectLogContext context) {
        try {
            LogSource logSource = buildLogSource(context);
            logSource.setId(RequestUtils.uuidString());
            logSource.setTraceId(DefaultTLogIdGenerator.getTraceId());
            logSender.send(context.getIndex(), logSource.getId(), "platform", "save", JSON.toJSONString(logSource));
        } catch (Exception e) {
            log.warn("sendLog:", e);
        }
        // Reached even when building or sending fails, because those exceptions are caught above,
        // so the holder is cleared after every logged call.
        CollectLogContextHolder.destroy();

    }

    private void doError(CollectLogContext context, Throwable e, CollectLog collectLog) {
        try {
            if (collectExceptionProceed != null) {
                collectExceptionProceed.proceed(context, e);
            }
        } catch (Exception e1) {
            log.warn("collectExceptionProceed.proceed:", e1);
        }
        // The exception hook runs even when error() is false; the flag only controls the
        // errorStatus and response tags.
        if (collectLog.error()) {
            initError(e, context);
        }
    }

    private void doAfter(CollectLogContext context, Object res, CollectLog collectLog) {
        try {
            if (collectAfterProceed != null) {
                collectAfterProceed.proceed(context, res);
            }
        } catch (Exception e) {
            log.warn("collectAfterProceed.proceed:", e);
        }
        // Set after the hook, so this response tag replaces any response tag the hook added.
        if (collectLog.response()) {
            context.addTag("response", JSON.toJSONString(res));
        }
    }

    /**
     * A failing before hook is logged and ignored, so the target method still runs.
     */
    private void doBefore(CollectLogContext context) {
        try {
            if (collectBeforeProceed != null) {
                collectBeforeProceed.proceed(context);
            }
        } catch (Exception e) {
            log.warn("collectBeforeProceed.proceed:", e);
        }
    }

    private LogSource buildLogSource(CollectLogContext context) {
        LogSource source = new LogSource();
        // Duration is measured when the log is built rather than when the method ended: a
        // timestamp of 1000 ms and a build at 1250 ms give 250.
        source.setMethod(context.getFuncType()).setName(context.getFuncName()).setDuration(System.currentTimeMillis() - context.getTimestamp().getTime())
                .setTimestamp(context.getTimestamp().getTime()).setTimestamp_millis(context.getTimestamp());
        // These tags are put after the argument tags, so a parameter named, for example, event or
        // principal is overwritten by the context value; null or empty values are skipped by
        // addTag and leave any earlier tag in place.
        context.addTag("exeClass", context.getExeClass());
        context.addTag("exeMethod", context.getExeMethod());
        context.addTag("remoteAddr", context.getRemoteAddr());
        context.addTag("clientAddr", context.getClientAddr());
        context.addTag("httpUrl", context.getHttpUrl());
        context.addTag("httpMethod", context.getHttpMethod());
        context.addTag("busiStatus", context.getBusiStatus());
        context.addTag("sysName", context.getSysName());
        context.addTag("principal", context.getPrincipal());
        context.addTag("principalName", context.getPrincipalName());
        context.addTag("scpAppName", appName);
        context.addTag("funcName", context.getFuncName());
        context.addTag("funcType", context.getFuncType());
        context.addTag("tenantId", context.getTenantId());
        context.addTag("event", context.getEvent());
        context.addTag("logClassify", "business");
        source.setTags(context.getTags());
        // The query string is built from the complete tag map, so it must come after every addTag
        // call above.
        source.set_q(RequestUtils.buildQuery(context.getTags()));
        // Without a period type the LogSource keeps its own default period.
        if (null != context.getPeriodType()) {
            source.setPeriod(context.getPeriodType());
        }
        return source;
    }

    private void initApiInfo(ProceedingJoinPoint joinPoint, CollectLog collectLog, CollectLogContext context, Object[] args) {
        String exeClass = RequestUtils.lastClassName(joinPoint.getTarget().getClass().getName());
        // exeMethod is exeClass, a dot, the method name and "()": for exeClass "OrderService" and
        // method save it becomes "OrderService.save()".
        String exeMethod = exeClass.concat(".").concat(joinPoint.getSignature().getName()).concat("()");
        // This start time serves both as the log timestamp and as the base for the duration.
        context.setTimestamp(new Date());
        context.setPrincipal(logCollector.collectPrincipal()).setPrincipalName(logCollector.principalName()).setTenantId(logCollector.tenantId());
        context.setPeriodType(collectLog.period() != null ? collectLog.period().getPeriod() : null);
        // A missing event is replaced by CUSTOM_EVENT, so the event tag is always present.
        if (!StringUtils.hasLength(collectLog.event())) {
            if (log.isDebugEnabled()) {
                log.debug("method: " + joinPoint.getSignature().getName()
                        + " log event is empty!");
            }
            context.setEvent("CUSTOM_EVENT");
        } else {
            context.setEvent(collectLog.event());
        }
        context.setExeClass(exeClass);
        context.setExeMethod(exeMethod);
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        context.setFuncName(collectLog.funcName()).setSysName(collectLog.sysName()).setFuncType(collectLog.funcType());
        ScpHttpServletRequest request = RequestUtils.getRequest();
        // Outside an HTTP request the address, URL and HTTP method fields stay null and their tags
        // are omitted.
        if (request != null) {
            String clientAddr = TenantContextHolder.getContext().getClientAddr();
            context.setClientAddr(clientAddr);
            context.setRemoteAddr(RequestUtils.getRemoteHost(request));
            context.setHttpUrl(RequestUtils.getRequestUrl(request));
            context.setHttpMethod(request.getMethod());
        }
        // Any error while capturing parameters is swallowed so that logging cannot stop the call;
        // parameter names are used when the signature is a CodeSignature, otherwise keys are
        // positional.
        if (collectLog.request()) {
            try {
                if (signature instanceof CodeSignature) {
                    String[] names = ((CodeSignature) signature).getParameterNames();
                    initRequest(names, args, context);
                } else {
                    initRequest(null, args, context);
                }
            } catch (Exception ignored) {
            }
        }
    }

    private void initError(Throwable ex, CollectLogContext context) {
        if (ex == null) {
            context.addTag("errorStatus", HttpStatus.OK.value() + "");
        } else {
            context.addTag("errorStatus", HttpStatus.INTERNAL_SERVER_ERROR.value() + "");
            context.addTag("response", RequestUtils.getThrowableLog(ex, 10));
        }
    }

    /**
     * With names, each name is paired with the argument at the same index, so names must not be
     * longer than args; parameters named "_" or "password" are never logged, nor are arguments
     * that RequestUtils.isSpecArg flags.
     */
    private void initRequest(String[] names, Object[] args, CollectLogContext context) {
        if (names != null) {
            for (int i = 0; i < names.length; i++) {
                // 过滤密码
                if ("_".equals(names[i]) || "password".equals(names[i])) {
                    continue;
                }
                if (!RequestUtils.isSpecArg(args[i])) {
                    context.addTag(names[i], RequestUtils.buildValue(args[i]));
                }
            }
        } else {
            // Positional keys keep the original index, counting skipped arguments too: for args
            // (request, dto) with the first skipped, dto is logged as "agr1".
            if (null != args && args.length > 0) {
                for (int i = 0; i < args.length; i++) {
                    if (!RequestUtils.isSpecArg(args[i])) {
                        context.addTag("agr" + i, RequestUtils.buildValue(args[i]));
                    }
                }
            }
        }
    }
}
