/*
 * Contract for checks that ScpGlobalFilter runs before the servlet chain: return true to continue,
 * or write a response and return false to stop the request.
 */
package com.torrerio.scp.framework.starter.app.filter;

import com.torrerio.scp.framework.starter.app.support.ScpHttpServletRequest;
import com.torrerio.scp.framework.starter.app.support.ScpHttpServletResponse;

import java.io.IOException;

public interface ScpCustomFilter {

    /**
     * 自定义执行模式
     */
    boolean doFilterInternal(ScpHttpServletRequest request, ScpHttpServletResponse response, String lookupPath) throws IOException;

}
