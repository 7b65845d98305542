package com.torrerio.scp.framework.starter.app.security;

import java.util.concurrent.TimeUnit;

/**
 * 会话及认证缓存存取
 */
public interface SessionAuthenticationStrategy {

    /**
     * 读取缓存，不存在或类型不符时返回null
     */
    <T> T get(String key, Class<T> type);

    /**
     * 写入缓存并设置过期时间
     */
    void add(String key, Object value, long timeout, TimeUnit unit);

    /**
     * 记录用户的会话id
     */
    void addUserSessionId(String userKey, String sessionId);
}
