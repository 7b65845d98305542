/*
 * AspectJ around-advice that wraps methods of classes annotated with Controller or RestController
 * and records outcome data on the current request's MonitorContext. Both advices build the class
 * and method labels and delegate to invoke, which runs the call with its original arguments. When
 * the call throws, the context is flagged as errored and the exception is rethrown. Afterwards,
 * the return value and the arguments are serialized to JSON with fastjson2 when the context's
 * flags ask for them.
 */
package com.torrerio.scp.framework.starter.app.audit.monitor;

import com.alibaba.fastjson2.JSON;
import com.torrerio.scp.framework.starter.app.support.RequestUtils;

import java.util.LinkedList;
import java.util.List;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RestController;

@Aspect
public class MonitorControllerAspect {
    private static final Logger log = LoggerFactory.getLogger(MonitorControllerAspect.class);

    @Around("@within(controller)")
    public Object controllerMonitor(ProceedingJoinPoint joinPoint, Controller controller) throws Throwable {
        Object[] args = joinPoint.getArgs();
        String exeClass = RequestUtils.lastClassName(joinPoint.getTarget().getClass().getName());
        // The label takes the form ClassName.method(), built the same way as the interceptor's
        // exeMethod.
        String exeMethod = exeClass.concat(".").concat(joinPoint.getSignature().getName()).concat("()");
        return invoke(joinPoint, exeClass, exeMethod, args, true);
    }

    @Around("@within(restController)")
    public Object restControllerMonitor(ProceedingJoinPoint joinPoint, RestController restController) throws Throwable {
        Object[] args = joinPoint.getArgs();
        String exeClass = RequestUtils.lastClassName(joinPoint.getTarget().getClass().getName());
        String exeMethod = exeClass.concat(".").concat(joinPoint.getSignature().getName()).concat("()");
        return invoke(joinPoint, exeClass, exeMethod, args, true);
    }

    public Object invoke(ProceedingJoinPoint joinPoint, String exeClass, String exeMethod, Object[] args, boolean isController) throws Throwable {
        Object res = null;
        MonitorContext context = MonitorContextHolder.getContext();
        // Without a context, such as a controller called outside a request that went through
        // preHandle, the call runs with no monitoring.
        if (null == context) {
            return joinPoint.proceed(args);
        }
        try {
            res = joinPoint.proceed(args);
            return res;
        } catch (Throwable e) {
            // Marks the context errored; res stays null, so no response is saved for a failed
            // call.
            context.setError(true);
            throw e;
        } finally {
            try {
                // Arguments that RequestUtils.isSpecArg reports as special are skipped, both as a
                // response and as request arguments.
                if (res != null && context.isSaveResponse() && !RequestUtils.isSpecArg(res)) {
                    context.setResponse(JSON.toJSONString(res));
                }
                if (context.isSaveRequest() && args != null && args.length > 0) {
                    // Each remaining argument goes through buildValue before the list is
                    // serialized; if every argument is special, request is left unset.
                    List<Object> request = new LinkedList<>();
                    for (Object arg : args) {
                        if (!RequestUtils.isSpecArg(arg)) {
                            request.add(RequestUtils.buildValue(arg));
                        }
                    }
                    if (!CollectionUtils.isEmpty(request)) {
                        context.setRequest(JSON.toJSONString(request));
                    }
                }
                MonitorContextHolder.setContext(context);
            } catch (Exception e) {
                log.warn("MonitorControllerInterceptor", e);
            }
        }
    }
}
