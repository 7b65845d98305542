/*
 * Binds each request's thread to the current tenant's data source. preHandle pushes the tenant key
 * from TenantContextHolder onto the dynamic data source context, and afterCompletion empties that
 * context again.
 */
package com.torrerio.scp.framework.starter.app.dynamic;

import com.baomidou.dynamic.datasource.toolkit.DynamicDataSourceContextHolder;
import com.torrerio.scp.framework.starter.app.interceptor.ScpCustomHandlerInterceptor;
import com.torrerio.scp.framework.starter.app.support.ScpHttpServletRequest;
import com.torrerio.scp.framework.starter.app.support.ScpHttpServletResponse;
import com.torrerio.scp.framework.starter.app.tenant.TenantContextHolder;

/**
 * Routes the request's data source to the current tenant and clears it once the request completes.
 */
public class DynamicTenantInterceptor implements ScpCustomHandlerInterceptor{

    @Override
    public boolean preHandle(ScpHttpServletRequest request, ScpHttpServletResponse response, Object handler) {
        DynamicDataSourceContextHolder.push(TenantContextHolder.getContext().getSelfContext());
        // Returning true lets the request go on to its handler after the tenant key has been
        // pushed.
        return true;
    }

    @Override
    public void afterCompletion(ScpHttpServletRequest request, ScpHttpServletResponse response, Object handler, Exception ex){
        // Clearing the thread-bound context, rather than popping one entry, keeps a pooled thread
        // from carrying this tenant's routing into its next request.
        DynamicDataSourceContextHolder.clear();
    }
}
