/*
 * Serializable holder for a request's URL, redirect URI and HTTP method, whose setters return the
 * instance so calls can be chained.
 */
package com.torrerio.scp.framework.starter.app.support;

import java.io.Serializable;

public class SaveCacheRequest implements Serializable {
    private static final long serialVersionUID = 1L;
    private String url;
    private String redirectUri;
    /**
     * Stays GET unless setMethod is called.
     */
    private String method="GET";
    
    public String getUrl() {
        return url;
    }
    public SaveCacheRequest setUrl(String url) {
        this.url = url;
        return this;
    }
    public String getMethod() {
        return method;
    }
    public SaveCacheRequest setMethod(String method) {
        this.method = method;
        return this;
    }
    public String getRedirectUri() {
        return redirectUri;
    }
    public SaveCacheRequest setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
        return this;
    }
}
