/*
 * Static helpers for the servlet layer. They read the bound request, the client address and the
 * full URL, match paths in two wildcard styles, and turn argument values and exceptions into log
 * text. buildLogSource ties them together: it reads the MonitorContext gathered during the request
 * and turns request parameters into tags, encrypting sensitive ones. It then lays the context's
 * own fields over them through putTag and ends with buildQuery, which derives the search list from
 * the final tags. The only shared state is the random source.
 */
package com.torrerio.scp.framework.starter.app.support;

import com.alibaba.fastjson2.JSON;
import com.torrerio.scp.framework.starter.app.audit.monitor.MonitorContext;
import com.torrerio.scp.framework.starter.app.audit.support.LogSource;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.io.InputStreamSource;
import org.springframework.http.HttpStatus;
import org.springframework.util.AntPathMatcher;
import org.springframework.util.CollectionUtils;
import org.springframework.util.PathMatcher;
import org.springframework.util.PatternMatchUtils;
import org.springframework.util.StringUtils;
import org.springframework.validation.Errors;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 请求、地址匹配及日志构建工具
 */
public class RequestUtils {

    private static final Logger logger = LoggerFactory.getLogger(RequestUtils.class);

    private static final PathMatcher PATH_MATCHER = new AntPathMatcher();

    private static final Pattern ABSOLUTE_URL = Pattern.compile("\\A[a-z0-9.+-]+://.*", Pattern.CASE_INSENSITIVE);

    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    /**
     * SecureRandom, so randomString output comes from a cryptographic source. One instance is
     * shared by all threads.
     */
    private static final Random RANDOM = new SecureRandom();

    private static final String UNKNOWN = "unknown";

    public static String uuidString() {
        // Removing the dashes leaves the 32 hex characters of a random UUID.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String randomString(int length) {
        // Each character is drawn independently from the 62 in CHARS. A length of 0 gives an empty
        // string; a negative length fails in the StringBuilder constructor.
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * 类的简单名，如 a.b.UserController 得 UserController
     */
    public static String lastClassName(String className) {
        if (className == null) {
            return null;
        }
        // With no '.', lastIndexOf gives -1, so the whole name is returned.
        return className.substring(className.lastIndexOf('.') + 1);
    }

    /**
     * 当前线程绑定的请求，没有时返回null
     */
    public static ScpHttpServletRequest getRequest() {
        RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
        // Only a servlet-backed attribute holder yields a request, and a fresh wrapper is built on
        // each call.
        if (attributes instanceof ServletRequestAttributes) {
            return new ScpHttpServletRequest(((ServletRequestAttributes) attributes).getRequest());
        }
        return null;
    }

    /**
     * 客户端地址，经代理时取X-Forwarded-For的第一个地址
     */
    public static String getRemoteHost(ScpHttpServletRequest request) {
        // Headers are tried in a fixed order. A blank or 'unknown' value falls through to the next
        // one, ending at the socket peer address.
        String ip = request.getHeader("X-Forwarded-For");
        if (isUnknown(ip)) {
            ip = request.getHeader("X-Real-IP");
        }
        if (isUnknown(ip)) {
            ip = request.getHeader("Proxy-Client-IP");
        }
        if (isUnknown(ip)) {
            ip = request.getHeader("WL-Proxy-Client-IP");
        }
        if (isUnknown(ip)) {
            ip = request.getRemoteAddr();
        }
        if (ip != null && ip.contains(",")) {
            ip = ip.substring(0, ip.indexOf(',')).trim();
        }
        // The IPv6 loopback, in exactly this form, is reported as 127.0.0.1. The test expects that
        // form for local calls.
        return "0:0:0:0:0:0:0:1".equals(ip) ? "127.0.0.1" : ip;
    }

    private static boolean isUnknown(String ip) {
        return !StringUtils.hasText(ip) || UNKNOWN.equalsIgnoreCase(ip);
    }

    public static String getRequestUrl(ScpHttpServletRequest request) {
        return request.getRequestURI();
    }

    /**
     * 完整请求地址(含查询串)，默认端口省略
     */
    public static String buildFullRequestUrl(ScpHttpServletRequest request) {
        String scheme = request.getScheme();
        int port = request.getServerPort();
        StringBuilder url = new StringBuilder(scheme).append("://").append(request.getServerName());
        if (!(("http".equalsIgnoreCase(scheme) && port == 80) || ("https".equalsIgnoreCase(scheme) && port == 443))) {
            url.append(':').append(port);
        }
        url.append(request.getRequestURI());
        // An empty query string adds no '?'.
        if (StringUtils.hasLength(request.getQueryString())) {
            url.append('?').append(request.getQueryString());
        }
        return url.toString();
    }

    public static boolean isAjaxRequest(ScpHttpServletRequest request) {
        return "XMLHttpRequest".equalsIgnoreCase(request.getHeader("X-Requested-With"));
    }

    public static boolean isAbsoluteUrl(String url) {
        return url != null && ABSOLUTE_URL.matcher(url).matches();
    }

    /**
     * 请求、响应、会话、校验结果、文件及流等参数不记录
     */
    public static boolean isSpecArg(Object arg) {
        return arg instanceof ServletRequest || arg instanceof ServletResponse || arg instanceof HttpSession
                || arg instanceof Errors || arg instanceof InputStreamSource
                || arg instanceof InputStream || arg instanceof OutputStream;
    }

    public static String buildValue(Object value) {
        if (value == null) {
            return null;
        }
        // Simple values keep their toString, so strings are not wrapped in JSON quotes and an enum
        // gives its toString, by default its name. Anything else goes through fastjson2.
        if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean
                || value instanceof Character || value instanceof Enum) {
            return value.toString();
        }
        return JSON.toJSONString(value);
    }

    /**
     * 搜索标签，每个非空标签一项 key:value
     */
    public static List<String> buildQuery(Map<String, String> tags) {
        // Null or empty values produce no entry. The list follows the map's iteration order, so a
        // HashMap gives no fixed order.
        List<String> query = new ArrayList<>();
        if (!CollectionUtils.isEmpty(tags)) {
            tags.forEach((k, v) -> {
                if (StringUtils.hasLength(v)) {
                    query.add(k + ":" + v);
                }
            });
        }
        return query;
    }

    /**
     * 异常摘要：异常信息及前lines行堆栈
     */
    public static String getThrowableLog(Throwable ex, int lines) {
        // Starts from the throwable's toString (class and message) and appends at most lines
        // frames in stack-trace format. Zero or negative lines leave only the first line, and the
        // cause chain is not included.
        StringBuilder sb = new StringBuilder(ex.toString());
        StackTraceElement[] trace = ex.getStackTrace();
        for (int i = 0; i < trace.length && i < lines; i++) {
            sb.append("\n\tat ").append(trace[i]);
        }
        return sb.toString();
    }

    /**
     * 向下游传递的父id：线程最近记录的方法id，否则为请求最近的id
     *
     * @param threadName 线程名，为空时取当前线程
     */
    public static String getMonitorPid(MonitorContext context, String threadName) {
        String name = StringUtils.hasLength(threadName) ? threadName : Thread.currentThread().getName();
        List<String> threadIds = context.getThreadIdMaps().get(name);
        if (!CollectionUtils.isEmpty(threadIds)) {
            // The last entry is the id pushed most recently for that thread, and it wins over the
            // request-level list.
            return threadIds.get(threadIds.size() - 1);
        }
        if (!CollectionUtils.isEmpty(context.getIds())) {
            return context.getIds().get(context.getIds().size() - 1);
        }
        // With both lists empty there is no parent, and null is returned.
        return null;
    }

    /**
     * 简单匹配，* 匹配任意字符(含/)，如 /actuator* 匹配 /actuator/health
     */
    public static boolean matchUrl(String pattern, String path) {
        return pattern != null && path != null && PatternMatchUtils.simpleMatch(pattern, path);
    }

    public static boolean matchUrl(PathMatcher pathMatcher, Collection<String> patterns, String path) {
        if (CollectionUtils.isEmpty(patterns) || path == null) {
            return false;
        }
        for (String pattern : patterns) {
            // Patterns are trimmed and empty ones are skipped; the first hit returns true.
            if (StringUtils.hasLength(pattern) && pathMatcher.match(pattern.trim(), path)) {
                return true;
            }
        }
        return false;
    }

    public static boolean matchUrls(Collection<String> patterns, String path) {
        return matchUrl(PATH_MATCHER, patterns, path);
    }

    /**
     * 由请求监控上下文构建日志
     */
    public static LogSource buildLogSource(AppSecurity appSecurity, MonitorContext context, ScpHttpServletRequest request,
                                           ScpHttpServletResponse response, Object handler, Exception ex) {
        // The record's trace, parent, times and tenant come straight from the context. The
        // duration runs from the context's start time to the moment this record is built.
        LogSource source = new LogSource();
        // 忽略监控的请求没有id
        String id = CollectionUtils.isEmpty(context.getIds()) ? uuidString() : context.getIds().get(0);
        source.setTraceId(context.getTraceId())
                .setId(id)
                .setMethod(context.getHttpMethod())
                .setParentId(context.getParentId())
                .setName(context.getHttpUrl())
                .setDuration(System.currentTimeMillis() - context.getStartTime())
                .setTimestamp(context.getStartTime())
                .setTimestamp_millis(context.getStartDate())
                .setTenantId(context.getTenantId());
        if (context.getPeriodType() != null) {
            source.setPeriod(context.getPeriodType());
        }
        Map<String, String> tags = new HashMap<>();
        Map<String, String[]> parameterMap = request.getParameterMap();
        if (!CollectionUtils.isEmpty(parameterMap)) {
            // Looked up once per request, and only when there are parameters. Keys are matched by
            // exact parameter name.
            Map<String, ScpFieldSecurityI> sensitiveFields = appSecurity.monitorSecurity().getSensitiveFields();
            parameterMap.forEach((k, v) -> {
                // 只记录第一个值，跳过 _、t 及空值；敏感参数加密，加密失败则不记录
                if (v == null || v.length == 0 || "_".equals(k) || "t".equals(k) || !StringUtils.hasLength(v[0])) {
                    return;
                }
                // A failed encryption drops the tag and logs only the parameter name, so the plain
                // value never reaches the record.
                if (sensitiveFields.containsKey(k)) {
                    try {
                        tags.put(k, sensitiveFields.get(k).encryption(v[0]));
                    } catch (Exception e) {
                        logger.warn("monitor field encryption failed: {}", k);
                    }
                } else {
                    tags.put(k, v[0]);
                }
            });
        }
        // 内置标签覆盖同名参数
        putTag(tags, "exeClass", context.getExeClass());
        putTag(tags, "exeMethod", context.getExeMethod());
        putTag(tags, "remoteAddr", context.getRemoteAddr());
        putTag(tags, "clientAddr", context.getClientAddr());
        putTag(tags, "httpUrl", context.getHttpUrl());
        putTag(tags, "httpMethod", context.getHttpMethod());
        // The status is 200 only when no exception was passed and the context recorded no error.
        // Either one gives 500, whatever status the response actually carried.
        if (ex == null && !context.isError()) {
            tags.put("errorStatus", HttpStatus.OK.value() + "");
        } else {
            tags.put("errorStatus", HttpStatus.INTERNAL_SERVER_ERROR.value() + "");
        }
        if (ex != null) {
            // The ten-frame exception summary goes into 'response', but a non-empty context
            // response put below replaces it.
            tags.put("response", getThrowableLog(ex, 10));
        }
        putTag(tags, "request", context.getRequest());
        putTag(tags, "response", context.getResponse());
        putTag(tags, "principal", context.getPrincipal());
        putTag(tags, "principalName", context.getPrincipalName());
        putTag(tags, "roleLevel", context.getRoleLevel());
        putTag(tags, "scpAppName", context.getAppName());
        putTag(tags, "tenantId", context.getTenantId());
        putTag(tags, "sendTenant", context.getSendTenant());
        putTag(tags, "crossTenant", context.getCrossTenant());
        // An event left empty in the context is reported as HTTP_HANDLER.
        tags.put("event", StringUtils.hasLength(context.getEvent()) ? context.getEvent() : "HTTP_HANDLER");
        // 平台元数据标注的请求
        putTag(tags, "sysName", context.getSysName());
        putTag(tags, "funcName", context.getFuncName());
        putTag(tags, "funcType", context.getFuncType());
        putTag(tags, "logTag", context.getLogTag());
        putTag(tags, "apiOperation", context.getApiOperation());
        if (!CollectionUtils.isEmpty(context.getTags())) {
            // Context tags are added last and without filtering, so they override every tag above,
            // built-in ones included, and may carry empty values.
            tags.putAll(context.getTags());
        }
        // The search list is derived from the final map, so it drops those empty values again. For
        // example, tags {m=abc, q=} give ['m:abc'].
        source.set_q(buildQuery(tags));
        source.setTags(tags);
        return source;
    }

    private static void putTag(Map<String, String> tags, String key, String value) {
        // Null and empty values are skipped, which leaves any earlier tag with the same key in
        // place; only a real value overrides.
        if (StringUtils.hasLength(value)) {
            tags.put(key, value);
        }
    }
}
