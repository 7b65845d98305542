/*
 * Adapts a list of ScpCustomHandlerInterceptor instances to Spring MVC's HandlerInterceptor,
 * wrapping the servlet request and response anew for each call. preHandle runs them front to back
 * and stops at the first one that returns false. afterCompletion runs all of them back to front.
 * postHandle does nothing.
 */
package com.torrerio.scp.framework.starter.app.interceptor;

import com.torrerio.scp.framework.starter.app.support.ScpHttpServletRequest;
import com.torrerio.scp.framework.starter.app.support.ScpHttpServletResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.ModelAndView;

public class ScpGlobalHandlerInterceptor implements HandlerInterceptor {
    /**
     * Ordered chain: addFirst puts an entry at the head and addHandlerInterceptor appends one.
     * Both ignore null and return this so calls can be chained.
     */
    private List<ScpCustomHandlerInterceptor> interceptors = new ArrayList<>();

    public ScpGlobalHandlerInterceptor() {
    }

    public ScpGlobalHandlerInterceptor addFirst(ScpCustomHandlerInterceptor interceptor) {
        if (null != interceptor) {
            interceptors.add(0, interceptor);
        }

        return this;
    }

    public ScpGlobalHandlerInterceptor addHandlerInterceptor(ScpCustomHandlerInterceptor interceptor) {
        if (null != interceptor) {
            interceptors.add(interceptor);
        }

        return this;
    }

    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        Iterator<ScpCustomHandlerInterceptor> iterator = interceptors.iterator();

        ScpCustomHandlerInterceptor interceptor;
        // Position of the interceptor currently being asked; after the loop it points at the one
        // that returned false.
        int index = -1;
        do {
            if (!iterator.hasNext()) {
                return true;
            }

            interceptor = iterator.next();
            ++index;
        } while(interceptor.preHandle(new ScpHttpServletRequest(request), new ScpHttpServletResponse(response), handler));

        // Spring skips this class's afterCompletion when preHandle returns false, so the
        // interceptors before the refusing one are unwound here in reverse with a null exception;
        // the refusing one is not called. Example: if the third refuses (index 2), entries 1 then
        // 0 get afterCompletion.
        for(int i = index - 1; i >= 0; --i) {
            interceptors.get(i).afterCompletion(new ScpHttpServletRequest(request), new ScpHttpServletResponse(response), handler, null);
        }

        return false;
    }

    public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler, ModelAndView modelAndView) throws Exception {
    }

    public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) throws Exception {
        for(int i = interceptors.size() - 1; i >= 0; --i) {
            ScpCustomHandlerInterceptor interceptor = interceptors.get(i);
            interceptor.afterCompletion(new ScpHttpServletRequest(request), new ScpHttpServletResponse(response), handler, ex);
        }

    }
}
