/*
 * Rejects any request whose HTTP method is not in a fixed list. The rejection is a JSON body with
 * code "1" and status 405, and false is returned so ScpGlobalFilter stops the request; listed
 * methods return true.
 */
package com.torrerio.scp.framework.starter.app.filter;

import com.alibaba.fastjson2.JSON;
import com.torrerio.scp.framework.starter.app.support.ScpHttpServletRequest;
import com.torrerio.scp.framework.starter.app.support.ScpHttpServletResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * description: method 过滤 <br>
 */
public class MethodCustomFilter implements ScpCustomFilter {


    @Override
    public boolean doFilterInternal(ScpHttpServletRequest request, ScpHttpServletResponse response, String lookupPath) throws IOException {
        // http 请求开放方式
        String method = request.getMethod();
        // Names are compared case-insensitively, so "get" and "GET" both pass; a null method
        // matches nothing and is rejected.
        if (!isExcludeMethod(method)) {
            response.setContentType("application/json; charset=UTF-8");
            Map<String, Object> err = new HashMap<>();
            err.put("code", "1");
            err.put("meg", "不支持的请求方式");
            // Status is set before the body is written, so it is applied before the response can
            // be committed.
            response.setStatus(405);
            response.getWriter().write(JSON.toJSONString(err));
            return false;
        }
        return true;
    }


    /**
     * A true result means the method is allowed to continue.
     */
    private boolean isExcludeMethod(String method) {
        if ("get".equalsIgnoreCase(method)) {
            return true;
        }
        if ("PUT".equalsIgnoreCase(method)) {
            return true;
        }
        if ("DELETE".equalsIgnoreCase(method)) {
            return true;
        }
        if ("POST".equalsIgnoreCase(method)) {
            return true;
        }
        if ("OPTIONS".equalsIgnoreCase(method)) {
            return true;
        }
        if ("PATCH".equalsIgnoreCase(method)) {
            return true;
        }
        if ("HEAD".equalsIgnoreCase(method)) {
            return true;
        }
        if ("TRANCE".equalsIgnoreCase(method)) {
            return true;
        }
        if ("CONNECT".equalsIgnoreCase(method)) {
            return true;
        }
        return false;
    }
}
