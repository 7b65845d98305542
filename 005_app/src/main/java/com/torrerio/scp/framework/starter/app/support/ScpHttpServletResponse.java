/*
 * Wraps one HttpServletResponse and forwards a small set of calls to it unchanged: content type,
 * character encoding, status, headers, cookies, the writer and redirects. It keeps no state of its
 * own, so the servlet API's ordering rules still apply. For example, set the encoding before
 * calling getWriter, and do not redirect once the response is committed.
 */
package com.torrerio.scp.framework.starter.app.support;

import java.io.IOException;
import java.io.Writer;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletResponse;

public class ScpHttpServletResponse {

    HttpServletResponse orgResponse = null;

    public ScpHttpServletResponse(HttpServletResponse response){
        this.orgResponse = response;
    }


    public void setContentType(String contentType){
        orgResponse.setContentType(contentType);
    }


    public Writer getWriter() throws IOException {
        return orgResponse.getWriter();
    }


    public void setStatus(int status){
        orgResponse.setStatus(status);
    }


    public String encodeRedirectURL(String redirectUrl){
        return orgResponse.encodeRedirectURL(redirectUrl);
    }


    public void sendRedirect(String redirectUrl) throws IOException {
        orgResponse.sendRedirect(redirectUrl);
    }



    public void setHeader(String name, String value){
        orgResponse.setHeader(name, value);
    }


    public void addCookie(Cookie cookie){
        orgResponse.addCookie(cookie);
    }


    public void setCharacterEncoding(String encoding){
        orgResponse.setCharacterEncoding(encoding);
    }



}
