/*
 * Before the handler runs, builds a TenantContext from the Spring Security authentication and two
 * request headers, then stores it in TenantContextHolder. afterCompletion destroys that context.
 * preHandle always returns true, so this interceptor never blocks a request.
 */
package com.torrerio.scp.framework.starter.app.tenant;

import com.torrerio.scp.framework.starter.app.interceptor.ScpCustomHandlerInterceptor;
import com.torrerio.scp.framework.starter.app.security.ScpAuthentication;
import com.torrerio.scp.framework.starter.app.security.ScpPrincipal;
import com.torrerio.scp.framework.starter.app.support.RequestUtils;
import com.torrerio.scp.framework.starter.app.support.ScpHttpServletRequest;
import com.torrerio.scp.framework.starter.app.support.ScpHttpServletResponse;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.util.StringUtils;

@Deprecated
public class TenantHandlerInterceptor implements ScpCustomHandlerInterceptor {
    @Override
    public boolean preHandle(ScpHttpServletRequest request, ScpHttpServletResponse response, Object handler) {
        initTenantContext(request);
        return true;
    }

    /**
     * The self tenant comes from the ScpPrincipal when it has one, otherwise from the local
     * tenant. The send tenant is the tenant header if present, else the self tenant. Example: user
     * tenant A with header B gives self A and send B, while an anonymous request with header B
     * gives self B and send B.
     */
    private void initTenantContext(ScpHttpServletRequest request) {
        TenantContext context = new TenantContext();
        String userTenant = null;
        String principal = null;
        String username = null;
        if (SecurityContextHolder.getContext() != null && SecurityContextHolder.getContext().getAuthentication() != null) {
            Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
            principal = authentication.getName();
            if (authentication instanceof ScpAuthentication) {
                // The cast expects every ScpAuthentication to carry a ScpPrincipal; any other
                // principal type would throw ClassCastException here.
                userTenant = ((ScpPrincipal) authentication.getPrincipal()).getTenant();
                username = ((ScpPrincipal) authentication.getPrincipal()).getUsername();
            }
        }
        context.setPrincipal(principal);
        if (StringUtils.hasLength(userTenant)) {
            context.setSelfContext(userTenant);
        } else {
            context.setSelfContext(TenantContextHolder.getLocalTenant());
        }
        String tenant = request.getHeader("scp_tenant_chain_des");
        if (StringUtils.hasLength(tenant)) {
            //已登录用户的租户不随header切换
            if (!StringUtils.hasLength(username))
                context.setSelfContext(tenant);
            context.setSendContext(tenant);
        } else {
            //如果header中没有租户 透传本地或用户租户
            context.setSendContext(context.getSelfContext());
        }
        String clientAddr = request.getHeader("scp_client_addr_des");
        if (StringUtils.hasLength(clientAddr)) {
            //跨service请求客户端透传
            context.setClientAddr(clientAddr);
        } else {
            //否则取当前请求的客户端地址
            context.setClientAddr(RequestUtils.getRemoteHost(request));
        }
        TenantContextHolder.setContext(context);
    }

    @Override
    public void afterCompletion(ScpHttpServletRequest request, ScpHttpServletResponse response, Object handler, Exception ex) {
        // Clears what preHandle stored, so this request's tenant is not seen by later work.
        TenantContextHolder.destroy();
    }
}
