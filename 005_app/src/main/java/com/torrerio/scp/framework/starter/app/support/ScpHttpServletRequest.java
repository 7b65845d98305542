/*
 * Wraps one HttpServletRequest and forwards each accessor to it unchanged, exposing a chosen
 * subset of the servlet request API. On top of the pass-through it adds two cookie lookups by
 * name. One returns the first match, and the other collects every match scoped to a context path.
 * It also checks whether the wrapped request is the XSS/SQL filtering wrapper. It holds no state
 * beyond the wrapped request, so results reflect whatever the container or filter chain set on it.
 */
package com.torrerio.scp.framework.starter.app.support;

import com.torrerio.scp.framework.starter.app.filter.XssAndSqlHttpServletRequestWrapper;

import java.io.BufferedReader;
import java.io.IOException;
import java.security.Principal;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.util.ObjectUtils;

public class ScpHttpServletRequest {

    /**
     * The wrapped request. Every method below dereferences it, so a null passed to the constructor
     * fails on the first call rather than at construction.
     */
    HttpServletRequest orgRequest = null;


    public ScpHttpServletRequest(HttpServletRequest request){
        this.orgRequest = request;
    }


    public String[] getParameterValues(String name){
        return orgRequest.getParameterValues(name);
    }



    public Map<String, String[]> getParameterMap(){
        return orgRequest.getParameterMap();
    }


    public String getProtocol(){
        return orgRequest.getProtocol();
    }


    public String getScheme(){
        return orgRequest.getScheme();
    }



    public String getServerName(){
        return orgRequest.getServerName();
    }


    public int getServerPort(){
        return orgRequest.getServerPort();
    }


    public BufferedReader getReader() throws IOException {
        return orgRequest.getReader();
    }


    /**
     * Gives callers the wrapped request itself for servlet API methods this class does not
     * forward.
     */
    public HttpServletRequest getOrgRequest(){
        return orgRequest;
    }

    public String getRemoteAddr(){
        return orgRequest.getRemoteAddr();
    }


    public String getRemoteHost(){
        return orgRequest.getRemoteHost();
    }


    public Locale getLocale(){
        return orgRequest.getLocale();
    }



    public Enumeration<Locale> getLocales(){
        return orgRequest.getLocales();
    }



    public boolean isSecure(){
        return orgRequest.isSecure();
    }


    @Deprecated
    public String getRealPath(String path){
        return orgRequest.getRealPath(path);
    }



    public int getRemotePort(){
        return orgRequest.getRemotePort();
    }


    public String getLocalName(){
        return orgRequest.getLocalName();
    }


    public String getLocalAddr(){
        return orgRequest.getLocalAddr();
    }


    public int getLocalPort(){
        return orgRequest.getLocalPort();
    }


    public boolean isAsyncStarted(){
        return orgRequest.isAsyncStarted();
    }


    public boolean isAsyncSupported() {
        return orgRequest.isAsyncSupported();
    }


    public Object getAttribute(String name){
        return orgRequest.getAttribute(name);
    }


    public Enumeration<String> getAttributeNames(){
        return orgRequest.getAttributeNames();
    }


    public String getCharacterEncoding(){
        return orgRequest.getCharacterEncoding();
    }


    public int getContentLength(){
        return orgRequest.getContentLength();
    }



    public long getContentLengthLong(){
        return orgRequest.getContentLengthLong();
    }


    public String getContentType(){
        return orgRequest.getContentType();
    }


    public String getParameter(String name){
        return orgRequest.getParameter(name);
    }


    public Enumeration<String> getParameterNames(){
        return orgRequest.getParameterNames();
    }


    public String getServletPath(){
        return orgRequest.getServletPath();
    }


    public String getPathInfo(){
        return orgRequest.getPathInfo();
    }


    public String getHeader(String name) {
        return orgRequest.getHeader(name);
    }



    public String getMethod() {
        return orgRequest.getMethod();
    }


    public String getContextPath() {
        return orgRequest.getContextPath();
    }


    public String getQueryString(){
        return orgRequest.getQueryString();
    }


    public String getRemoteUser() {
        return orgRequest.getRemoteUser();
    }



    public boolean isUserInRole(String role) {
        return orgRequest.isUserInRole(role);
    }



    public Principal getUserPrincipal() {
        return orgRequest.getUserPrincipal();
    }



    public String getRequestedSessionId() {
        return orgRequest.getRequestedSessionId();
    }



    public String getRequestURI() {
        return orgRequest.getRequestURI();
    }


    public StringBuffer getRequestURL() {
        return orgRequest.getRequestURL();
    }




    public HttpSession getSession(boolean create) {
        return orgRequest.getSession(create);
    }



    public HttpSession getSession(){
        return orgRequest.getSession();
    }




    public boolean isRequestedSessionIdValid() {
        return orgRequest.isRequestedSessionIdValid();
    }




    public boolean isRequestedSessionIdFromCookie() {
        return orgRequest.isRequestedSessionIdFromCookie();
    }



    public boolean isRequestedSessionIdFromURL() {
        return orgRequest.isRequestedSessionIdFromURL();
    }



    public Cookie[] getCookies() {
        return orgRequest.getCookies();
    }


    /**
     * Returns the value of the first cookie whose name equals sessionName ignoring case, or null
     * when there are no cookies or none match. sessionName must not be null, because it is the
     * receiver of equalsIgnoreCase.
     */
    public String getCookieId(String sessionName){
        String cookieId = null;
        // getCookies returns null when the request carries no cookies, so that is checked before
        // iterating.
        if (this.getCookies() != null && this.getCookies().length > 0) {
            for (Cookie c : this.getCookies()) {
                if (sessionName.equalsIgnoreCase(c.getName())) {
                    cookieId = c.getValue();
                    // Stops at the first match, so with two cookies of the same name only the
                    // earlier one in the array is returned.
                    break;
                }
            }
        }
        return cookieId;
    }



    /**
     * Collects the values of every cookie named sessionName (case-insensitive) whose path is empty
     * or exactly equals contextPath. It returns an empty list rather than null when nothing
     * matches.
     */
    public List<String> getCookieIds(String sessionName,String contextPath){
        List<String> cookies = new ArrayList<>();
        if (this.getCookies() != null && this.getCookies().length > 0) {
            for (Cookie c : this.getCookies()) {
                if (sessionName.equalsIgnoreCase(c.getName())) {
                    // Example: with contextPath "/app", the cookies SESSION with path null,
                    // SESSION with path "/app" and SESSION with path "/" yield the first two
                    // values. contextPath is only dereferenced when a cookie has a non-empty path.
                    if(ObjectUtils.isEmpty(c.getPath()) || contextPath.equals(c.getPath())){
                        cookies.add(c.getValue());
                    }
                }
            }
        }
        return cookies;
    }


    /**
     * True only when the wrapped object is an XssAndSqlHttpServletRequestWrapper or a subclass of
     * it. Any other wrapper placed around that one gives false.
     */
    public boolean isXssRequest(){
        return orgRequest instanceof XssAndSqlHttpServletRequestWrapper;
    }


}
