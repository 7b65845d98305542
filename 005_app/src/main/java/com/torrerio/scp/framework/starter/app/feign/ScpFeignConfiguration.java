/*
 * Provides a Caffeine cache bean for Feign authentication tokens, capped at 100 entries with no
 * time-based expiry set on the cache itself.
 */
package com.torrerio.scp.framework.starter.app.feign;

import com.github.benmanes.caffeine.cache.Cache;
import com.github.benmanes.caffeine.cache.Caffeine;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * feign配置
 */
@Configuration
public class ScpFeignConfiguration {

    /**
     * feign认证token缓存，key为client_id，token自带过期时间
     */
    @Bean("scpFeignTokenCache")
    public Cache<String, Object> scpFeignTokenCache() {
        return Caffeine.newBuilder().maximumSize(100).build();
    }
}
