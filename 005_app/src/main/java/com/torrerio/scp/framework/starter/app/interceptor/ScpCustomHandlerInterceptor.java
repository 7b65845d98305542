/*
 * Contract for interceptors that receive the framework's request and response wrappers;
 * ScpGlobalHandlerInterceptor calls preHandle in order and afterCompletion in reverse order.
 */
package com.torrerio.scp.framework.starter.app.interceptor;

import com.torrerio.scp.framework.starter.app.support.ScpHttpServletRequest;
import com.torrerio.scp.framework.starter.app.support.ScpHttpServletResponse;

public interface ScpCustomHandlerInterceptor {
    boolean preHandle(ScpHttpServletRequest request, ScpHttpServletResponse response, Object handler);

    void afterCompletion(ScpHttpServletRequest request, ScpHttpServletResponse response, Object handler, Exception ex);
}
