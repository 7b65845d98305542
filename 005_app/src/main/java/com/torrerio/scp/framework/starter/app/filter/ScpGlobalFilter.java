/*
 * Runs the registered ScpCustomFilters in insertion order, then a per-tenant request limit, then
 * checks the request for XSS and SQL content. Requests that pass are forwarded as a wrapped
 * request; rejected ones get an error response. When a custom filter or the limit stops the
 * request, the security and tenant contexts are cleared right away. Once the limit has passed, the
 * finally block releases the tenant slot taken in requestLimit and clears both contexts.
 */
package com.torrerio.scp.framework.starter.app.filter;

import com.torrerio.scp.framework.starter.app.property.TenantReqLimitProperties;
import com.torrerio.scp.framework.starter.app.property.XssProperties;
import com.torrerio.scp.framework.starter.app.support.AppSecurity;
import com.torrerio.scp.framework.starter.app.support.RequestUtils;
import com.torrerio.scp.framework.starter.app.support.ScpHttpServletRequest;
import com.torrerio.scp.framework.starter.app.support.ScpHttpServletResponse;
import com.torrerio.scp.framework.starter.app.tenant.TenantContextHolder;
import com.torrerio.scp.framework.starter.app.tenant.TenantRequestLimiter;

import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.util.AntPathMatcher;
import org.springframework.util.CollectionUtils;
import org.springframework.util.PathMatcher;
import org.springframework.util.StringUtils;
import org.springframework.web.filter.OncePerRequestFilter;
import org.springframework.web.util.UrlPathHelper;

/**
 * description: 统一过滤器 <br>
 */
public class ScpGlobalFilter extends OncePerRequestFilter {


    private static final Logger logger = LoggerFactory.getLogger(ScpGlobalFilter.class);

    /**
     * Execution order is the order of addCustomFilter calls; the first filter that returns false
     * ends the request.
     */
    private List<ScpCustomFilter> filters = new ArrayList<>();

    private PathMatcher pathMatcher = new AntPathMatcher();

    private UrlPathHelper urlPathHelper = new UrlPathHelper();

    private final AppSecurity appSecurity;
    private final XssProperties xssProperties;
    private final TenantReqLimitProperties reqLimitProperties;

    public ScpGlobalFilter(AppSecurity appSecurity, XssProperties xssProperties, TenantReqLimitProperties tenantReqLimitProperties) {
        this.appSecurity = appSecurity;
        this.xssProperties = xssProperties;
        this.reqLimitProperties = tenantReqLimitProperties;
    }

    /**
     * Ignores null and returns this so registrations can be chained.
     */
    public ScpGlobalFilter addCustomFilter(ScpCustomFilter filter) {
        if (null != filter) {
            this.filters.add(filter);
        }
        return this;
    }


    /**
     * Built fresh on each request. Values from appSecurity are added as-is and values from the
     * comma list are lowercased without trimming, e.g. "abc,XYZ" gives {"abc","xyz"}; any
     * exception returns whatever was collected so far.
     */
    private Set<String> initExcValues() {
        Set<String> excValues = new HashSet<>();
        try {
            if (!CollectionUtils.isEmpty(appSecurity.xssSecurity().getIgnoreValues())) {
                excValues.addAll(appSecurity.xssSecurity().getIgnoreValues());
            }
            if (StringUtils.hasLength(xssProperties.getExcValues())) {
                Set<String> vs = StringUtils.commaDelimitedListToSet(xssProperties.getExcValues());
                for (String s : vs) {
                    if (StringUtils.hasLength(s)) {
                        excValues.add(s.toLowerCase());
                    }
                }
            }
        } catch (Exception ignored) {
        }

        return excValues;
    }

    protected void doFilterInternal(HttpServletRequest request,
                                    HttpServletResponse response, FilterChain filterChain) throws ServletException, IOException {

        // The lookup path is resolved once and the same value is handed to every custom filter.
        String lookupPath = this.urlPathHelper.getLookupPathForRequest(request);
        for (ScpCustomFilter filter : filters) {
            // Fresh request and response wrappers are created for each custom filter call.
            if (!filter.doFilterInternal(new ScpHttpServletRequest(request), new ScpHttpServletResponse(response), lookupPath)) {
                SecurityContextHolder.clearContext();
                TenantContextHolder.destroy();
                return;
            }
        }
        // The limit is checked only after all custom filters pass, so requests they reject never
        // take a tenant slot.
        if (requestLimit(response)) {
            SecurityContextHolder.clearContext();
            TenantContextHolder.destroy();
            return;
        }

        try {
            //xml的body不校验，参数仍校验
            boolean xmlBody = MediaType.APPLICATION_XML_VALUE.equalsIgnoreCase(request.getHeader(HttpHeaders.CONTENT_TYPE));
            //处理参数、body中的xss和sql
            XssAndSqlHttpServletRequestWrapper xssRequest = new XssAndSqlHttpServletRequestWrapper(request);
            // Ignored paths skip both checks but are still forwarded through the wrapper.
            if (RequestUtils.matchUrl(pathMatcher, appSecurity.xssSecurity().getIgnores(), lookupPath) || RequestUtils.matchUrl(pathMatcher, StringUtils.commaDelimitedListToSet(xssProperties.getExclude()), lookupPath)) {
                filterChain.doFilter(xssRequest, response);
                return;
            }
            boolean xss = false;
            Set<String> excValues = initExcValues();
            Set<String> excParams = appSecurity.xssSecurity().getIgnoreParams();
            //仅在配置了拦截body时校验POST、PUT请求的body数据
            if (!xmlBody && ("POST".equalsIgnoreCase(request.getMethod()) || "PUT".equalsIgnoreCase(request.getMethod())) && appSecurity.xssSecurity().isInterceptorBody()) {
                // The XML exemption needs a Content-Type of exactly "application/xml"; with a
                // charset parameter the body is checked.
                if (xssRequest.checkBody(excParams, excValues)) {
                    xss = true;
                }
            }


            // Parameters are checked for every request that reaches here, XML or not.
            if (xssRequest.checkParameter(excParams, excValues)) {
                xss = true;
            }

            if (!xss) {
                filterChain.doFilter(xssRequest, response);
                return;
            }
            //参数部分存在非法侵入字符
            response.setCharacterEncoding(StandardCharsets.UTF_8.displayName());
            //返回500 代表未成功处理
            response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            response.setContentType(MediaType.APPLICATION_JSON_VALUE + ";charset=" + StandardCharsets.UTF_8.displayName());
            PrintWriter out = response.getWriter();
            out.write("您发送请求中的参数中含有非法字符，拒绝访问!");
        } finally {
            // Runs for both forwarded and rejected requests, releasing the slot taken in
            // requestLimit.
            cleanLimit();
            SecurityContextHolder.clearContext();
            TenantContextHolder.destroy();
        }
    }


    /**
     * Returns true when it has written a 429 response. A per-tenant limit in the map wins over the
     * global count, e.g. map {t1:5} gives t1 a limit of 5, while a tenant not in the map uses the
     * global count; an exception counts as not limited.
     */
    private boolean requestLimit(HttpServletResponse response) {
        if (reqLimitProperties.isEnabled()) {
            try {
                String tenant = TenantContextHolder.getContext().getSelfContext();
                Integer limitCount = reqLimitProperties.getLimit().get(tenant);
                if (null == limitCount) {
                    limitCount = reqLimitProperties.getCount();
                }
                if (!TenantRequestLimiter.isLimit(tenant, limitCount)) {
                    TenantRequestLimiter.addTenantReq(tenant);
                    return false;
                } else {
                    response.setCharacterEncoding(StandardCharsets.UTF_8.displayName());
                    response.setStatus(HttpStatus.TOO_MANY_REQUESTS.value());
                    response.setContentType(MediaType.APPLICATION_JSON_VALUE + ";charset=" + StandardCharsets.UTF_8.displayName());
                    PrintWriter out = response.getWriter();
                    out.write("系统繁忙，请稍后再试!");
                    return true;
                }
            } catch (Exception ignored) {

            }

        }
        return false;
    }

    /**
     * Releases the tenant's in-flight count when limiting is enabled; exceptions are swallowed.
     */
    private void cleanLimit() {
        if (reqLimitProperties.isEnabled()) {
            try {
                String tenant = TenantContextHolder.getContext().getSelfContext();
                TenantRequestLimiter.delTenantReq(tenant);
            } catch (Exception ignored) {

            }
        }

    }
}
