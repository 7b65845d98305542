/*
 * Implements the session store on Redis. Single values are stored as plain keys with an expiry,
 * and a user's session ids collect in a Redis set.
 */
package com.torrerio.scp.framework.starter.app.security;

import java.util.concurrent.TimeUnit;

import org.springframework.data.redis.core.RedisTemplate;

/**
 * 基于redis的会话及认证缓存
 */
public class ScpRedisSessionAuthenticationStrategy implements SessionAuthenticationStrategy {

    private final RedisTemplate<Object, Object> redisTemplate;

    public ScpRedisSessionAuthenticationStrategy(RedisTemplate<Object, Object> redisTemplate) {
        this.redisTemplate = redisTemplate;
    }

    @Override
    public <T> T get(String key, Class<T> type) {
        Object value = redisTemplate.opsForValue().get(key);
        // isInstance is false for null, so both a missing key and a value of another type yield
        // null.
        return type.isInstance(value) ? type.cast(value) : null;
    }

    @Override
    public void add(String key, Object value, long timeout, TimeUnit unit) {
        // Overwrites any existing value and resets its expiry.
        redisTemplate.opsForValue().set(key, value, timeout, unit);
    }

    /**
     * 用户的会话id存于集合 client-us:&lt;用户名&gt;
     */
    @Override
    public void addUserSessionId(String userKey, String sessionId) {
        // Adding the same id twice leaves a single member, and this call sets no expiry on the
        // set.
        redisTemplate.opsForSet().add(userKey, sessionId);
    }
}
