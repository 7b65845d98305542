/*
 * Contract for deciding whether a URL matches a given pattern.
 */
package com.torrerio.scp.framework.starter.app.support;

/**
 * url 匹配
 */
public interface UrlMatcher {
    public boolean matches(String pattern, String url);
}
