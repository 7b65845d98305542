/*
 * Writes an audit event through AuditEventRepository after a method marked with AuditLog returns
 * normally; a thrown exception produces no record. The data map holds the non-special arguments
 * keyed by the annotation's names, the method name and, optionally, the return value, and is
 * stored with the annotation's event and period.
 */
package com.torrerio.scp.framework.starter.app.audit.annotation;

import com.torrerio.scp.framework.starter.app.audit.support.AuditEventRepository;
import com.torrerio.scp.framework.starter.app.support.RequestUtils;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

@Aspect
public class LogAspect {

    static final Logger log = LoggerFactory.getLogger(LogAspect.class);

    @Autowired
    private AuditEventRepository auditEventRepository;

    /**
     * Binds the AuditLog annotation of the matched method to the advice parameter.
     */
    @Pointcut(value = "@annotation(logActuator)")
    public void LogAspect(AuditLog logActuator) {
    }

    // 方法正常返回后记录审计日志
    @AfterReturning(returning = "response", pointcut = "LogAspect(logActuator)")
    public void doAfter(JoinPoint joinPoint, AuditLog logActuator, Object response) {
        // Without an event nothing is recorded at all.
        if (StringUtils.isEmpty(logActuator.event())) {
            if (log.isDebugEnabled()) {
                log.debug("method: " + joinPoint.getSignature().getName()
                        + " log event is empty!");
            }
            return;
        }
        String[] names = logActuator.names();
        Map<String, Object> data = new HashMap<>();
        if (logActuator.request()) {
            Object[] args = joinPoint.getArgs();
            if (null != args && args.length > 0) {
                // j counts only logged arguments, so names line up with them: for args (request,
                // id) with request special and names {"orderId"}, id is stored as "orderId".
                int j = 0;
                for (int i = 0; i < args.length; i++) {
                    Object o = args[i];
                    if (RequestUtils.isSpecArg(o)) {
                        continue;
                    }
                    data.put(getArgName(names, j), o);
                    j++;
                }
            }
        }
        data.put("exeMethod", joinPoint.getSignature().getName());
        // A null return value is never stored, even when response() is true.
        if (null != response && logActuator.response()) {
            data.put("response", response);
        }
        auditEventRepository.add(logActuator.event(),null, data, logActuator.period());
    }

    private String getArgName(String[] names, Integer index) {
        // Missing or too few names fall back to "arg[j]", for example "arg[1]" for the second
        // logged argument.
        if (names == null || names.length <= index.intValue()) {
            return "arg[".concat(index.toString()).concat("]");
        }
        return names[index.intValue()];
    }
}
