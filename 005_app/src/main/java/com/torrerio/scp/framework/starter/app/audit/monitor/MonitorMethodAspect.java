/*
 * Times every method of classes annotated with Spring's Service annotation and, when a monitor
 * context exists, records a per-thread call tree of ids so that each call knows its parent. When
 * the call ends, its id is removed from the thread's list. If the elapsed time reaches the
 * configured method threshold, or the context carries an error flag, a LogSource is built and
 * sent. The collector and sender beans are looked up lazily from the application context passed to
 * setApplicationContext. That context must be set before the first advised call.
 */
package com.torrerio.scp.framework.starter.app.audit.monitor;

import com.alibaba.fastjson2.JSON;
import com.torrerio.scp.framework.starter.app.audit.collector.LogCollector;
import com.torrerio.scp.framework.starter.app.audit.sender.LogSender;
import com.torrerio.scp.framework.starter.app.audit.sender.MqLogSender;
import com.torrerio.scp.framework.starter.app.audit.support.LogSource;
import com.torrerio.scp.framework.starter.app.property.MonitorDurationProperties;
import com.torrerio.scp.framework.starter.app.support.RequestUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 统计Service方法执行耗时
 * 存在context时，方法执行耗时大于阀值 或 方法执行异常时，构建并上报日志。
 */
@Aspect
public class MonitorMethodAspect implements ApplicationContextAware {
	private final static Logger log = LoggerFactory.getLogger(MonitorMethodAspect.class);
	private final String appName;
	/**
	 * Resolved on first use by getLogCollector, not injected.
	 */
	private LogCollector logCollector;
	/**
	 * Resolved on first use by logSender(); stays null while no LogSender bean can be found.
	 */
	private LogSender logSender;
	private MonitorDurationProperties properties;
	private BeanFactory beanFactory;

	public MonitorMethodAspect(String appName, MonitorDurationProperties properties) {
		this.appName = appName;
		this.properties = properties;
	}

	/**
	 * The annotation on the target's declaring type is bound to the service parameter, so every
	 * method executed within such a class is wrapped.
	 */
	@Around(value = "@within(service)")
	public Object serviceMonitor(ProceedingJoinPoint joinPoint, Service service) throws Throwable {
		Object[] args = joinPoint.getArgs();
		String exeClass = RequestUtils.lastClassName(joinPoint.getTarget().getClass().getName());
		// For example, if exeClass is X and the method is save, exeMethod is "X.save()".
		String exeMethod = exeClass.concat(".").concat(joinPoint.getSignature().getName()).concat("()");
		return invoke(joinPoint, exeClass, exeMethod, args, false);
	}

	/**
	 * Each call gets a fresh id; parentId links it to the innermost open call on the same thread
	 * name or, for a thread's first call, to the last id in context.getIds().
	 */
	public Object invoke(ProceedingJoinPoint joinPoint, String exeClass, String exeMethod, Object[] args, boolean isController) throws Throwable {
		final String id = RequestUtils.uuidString();
		String traceId = null;
		String parentId = null;
		Throwable error = null;
		Object res = null;
		long startTime = System.currentTimeMillis();
		final MonitorContext context = MonitorContextHolder.getContext();
		if(context != null) {
			final String threadName = Thread.currentThread().getName() + "";
			// isEmpty is true for both a missing list and an emptied one, so a thread whose calls
			// have all finished starts over as a first call.
			if(CollectionUtils.isEmpty(context.getThreadIdMaps().get(threadName))) {
				List<String> tIds = new ArrayList<>();
				tIds.add(id);
				context.getThreadIdMaps().put(threadName,tIds);
				if(!CollectionUtils.isEmpty(context.getIds())){// 该线程下面再启线程,会存在某个线程的第一个方法的父id为某一个其他线程的方法的id
					parentId = context.getIds().get(context.getIds().size() - 1);// 取最后
				}
			}else{
				// Nested call on the same thread: for example, a list of [a, b] gives new id c the
				// parent b, and the list becomes [a, b, c].
				parentId = context.getThreadIdMaps().get(threadName).get(context.getThreadIdMaps().get(threadName).size() - 1);
				context.getThreadIdMaps().get(threadName).add(id);
			}
			traceId = context.getTraceId();
		}
		// The principal is collected at most once per context, only while it is still empty.
		if(context != null && !StringUtils.hasLength(context.getPrincipal())) {
			context.setPrincipal(getLogCollector().collectPrincipal());
		}
		try {
			res = joinPoint.proceed(args);
			return res;
		} catch (Throwable e) {
			// The flag stays on the context, so after any failure every later method finishing in
			// this context passes the check below and is logged.
			if(context != null) context.setError(true);// 记录异常
			error = e;
			throw e;
		} finally {
			try {
				if(context != null) {
					List<String> threadIds = context.getThreadIdMaps().get(Thread.currentThread().getName() + "");
					if(threadIds != null) {
						// Removal is by value, so the list holds only still-open calls and the
						// next sibling call gets the enclosing call as its parent.
						threadIds.remove(id);
					}
					long duration = System.currentTimeMillis() - startTime;
					if(duration >= properties.getMethod() || context.isError()) {// 方法耗时大于阀值或方法抛出异常,需要记录
						LogSource source = buildLogSource(exeClass, exeMethod, error, context, startTime, parentId, id);
						// Sent with a null index, type "security" and operation "save".
						logSender(null, source.getId(), "security", "save", JSON.toJSONString(source));
					}
					// The holder is cleared only when this call's id equals the context's trace
					// id; otherwise the context stays for later calls.
					if(id.equals(traceId)) {//根方法执行完清除context
						MonitorContextHolder.destroy();
					}
				}
			} catch (Exception e) {
				// Failures while logging are only warned, so they never replace the method's
				// result or its exception.
				log.warn("MonitorMethodInterceptor",e);
			}
		}
	}

	/**
	 * 根据参数构建Log对象
	 */
	private LogSource buildLogSource(String exeClass,String exeMethod, Throwable ex, MonitorContext context,long startTime, String parentId, String id) {
		LogSource source = new LogSource();
		source.setTraceId(context.getTraceId())
			.setId(id)
			.setParentId(parentId)
			.setMethod(exeMethod)
			.setName(exeMethod)
			.setTimestamp(startTime)
			.setTimestamp_millis(new Date(startTime))
			.setTenantId(context.getTenantId());
		// For example, if the context holds 300, the record reports 300 whatever this method
		// actually took.
		if(context.getDuration() != null){//context已有耗时时优先使用
			source.setDuration(context.getDuration());
		}else {
			source.setDuration(System.currentTimeMillis() - startTime);
		}

		Map<String, String> tags = new HashMap<>();
		tags.put("exeClass", exeClass);
		tags.put("exeMethod", exeMethod);
		// Request-level tags are added only for the call whose id equals the trace id.
		if(id.equals(context.getTraceId())){//根方法设置request等公共属性
			if(StringUtils.hasLength(context.getRemoteAddr())){
				tags.put("remoteAddr", context.getRemoteAddr());
			}
			// Unlike the neighbouring fields, clientAddr is added even when it is empty.
			tags.put("clientAddr", context.getClientAddr());
			if(StringUtils.hasLength(context.getHttpUrl())){
				tags.put("httpUrl", context.getHttpUrl());
			}
			if(StringUtils.hasLength(context.getHttpMethod())){
				tags.put("httpMethod", context.getHttpMethod());
			}
		}
		if(ex == null){
			tags.put("errorStatus", HttpStatus.OK.value()+"");
		}else {
			tags.put("errorStatus", HttpStatus.INTERNAL_SERVER_ERROR.value() + "");
			tags.put("response", RequestUtils.getThrowableLog(ex,10));//摘要
		}
		tags.put("principal", context.getPrincipal());
		tags.put("principalName", context.getPrincipalName());
		tags.put("scpAppName", appName);
		tags.put("tenantId", context.getTenantId());
		tags.put("event", "METHOD_INTERCEPTOR");

		// The query string is built from the complete tag map, so any tag added after this line
		// would be missing from _q.
		source.set_q(RequestUtils.buildQuery(tags));
		source.setTags(tags);
		return source;
	}
	
	private LogCollector getLogCollector() {
		if(logCollector == null) {
			logCollector = this.beanFactory.getBean(LogCollector.class);
		}
		return logCollector;
	}
	
	private void logSender(String index, String id, String type, String operate, String jsonData){
		if(logSender == null) {
			// Lookup failures are swallowed; the field stays null, the lookup is retried on the
			// next call, and instanceof rejects null, so nothing is sent.
			try {
				logSender = this.beanFactory.getBean(LogSender.class);
			} catch (Exception e) {
			}
		}
		// Only an MqLogSender sends; any other LogSender bean is ignored.
		if(logSender instanceof MqLogSender) {
			logSender.send(index,id, type, operate, jsonData);
		}
	}

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        // ApplicationContext is itself a BeanFactory, which the lazy bean lookups use.
        this.beanFactory = applicationContext;
    }
}
