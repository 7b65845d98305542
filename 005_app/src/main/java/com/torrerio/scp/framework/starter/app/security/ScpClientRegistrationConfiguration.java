/*
 * Spring configuration that enables caching, binds the security and tenant-mode properties, and
 * builds two RedisTemplates over one connection factory. The primary redisTemplate encodes keys
 * with ScpStringRedisSerializer, so they get tenant prefixes in logical isolation mode.
 * oauth2LoginRedisTemplate uses plain string keys and backs the Redis session authentication
 * strategy. The connection factory and class loader are stored on this configuration instance by
 * setter injection and BeanClassLoaderAware, and both factory methods read them. Both templates
 * serialize values with JDK serialization.
 */
package com.torrerio.scp.framework.starter.app.security;

import com.torrerio.scp.framework.starter.app.property.AppSecurityProperties;
import com.torrerio.scp.framework.starter.app.property.TenantModeProperties;
import com.torrerio.scp.framework.starter.app.redis.ScpStringRedisSerializer;

import org.springframework.beans.factory.BeanClassLoaderAware;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.JdkSerializationRedisSerializer;
import org.springframework.data.redis.serializer.StringRedisSerializer;

@EnableCaching
@EnableConfigurationProperties({AppSecurityProperties.class, TenantModeProperties.class})
@Configuration
public class ScpClientRegistrationConfiguration implements BeanClassLoaderAware {
    private ClassLoader classLoader;
    private RedisConnectionFactory redisConnectionFactory;

    @Autowired
    private TenantModeProperties tenantModeProperties;


    /**
     * 这里不能设置成primary。需要对oauth2业务使用
     */
    @Bean("oauth2LoginRedisTemplate")
    public RedisTemplate<Object, Object> oauth2LoginRedisTemplate() {
        RedisTemplate<Object, Object> redisTemplate = new RedisTemplate<>();

        // Plain string keys here mean login data is stored under the same key whichever tenant is
        // bound to the thread.
        redisTemplate.setKeySerializer(new StringRedisSerializer());
        redisTemplate.setHashKeySerializer(new StringRedisSerializer());
        redisTemplate.setDefaultSerializer(new JdkSerializationRedisSerializer());
        redisTemplate.setConnectionFactory(redisConnectionFactory);
        redisTemplate.setBeanClassLoader(classLoader);
        // Initializes the template immediately, so it is ready even when obtained by a direct
        // method call as in scpRedisSessionAuthenticationStrategy.
        redisTemplate.afterPropertiesSet();
        return redisTemplate;
    }

    @Bean
    public SessionAuthenticationStrategy scpRedisSessionAuthenticationStrategy() {
        // Inside a @Configuration class this call is routed through the Spring proxy and returns
        // the oauth2LoginRedisTemplate singleton bean, not a second template.
        return new ScpRedisSessionAuthenticationStrategy(oauth2LoginRedisTemplate());
    }

    @Bean
    @Primary
    public RedisTemplate<Object, Object> redisTemplate() {
        RedisTemplate<Object, Object> redisTemplate = new RedisTemplate<>();

        // Only top-level keys are tenant-aware; hash keys use the plain serializer and are never
        // prefixed.
        redisTemplate.setKeySerializer(new ScpStringRedisSerializer());
        redisTemplate.setHashKeySerializer(new StringRedisSerializer());
        redisTemplate.setDefaultSerializer(new JdkSerializationRedisSerializer());
        redisTemplate.setConnectionFactory(redisConnectionFactory);
        redisTemplate.setBeanClassLoader(classLoader);
        redisTemplate.afterPropertiesSet();
        return redisTemplate;
    }


    @Autowired()
    public void setRedisConnectionFactory(ObjectProvider<RedisConnectionFactory> redisConnectionFactory) {
        // getObject resolves the factory eagerly and throws if no unique RedisConnectionFactory
        // bean is available.
        RedisConnectionFactory redisConnectionFactoryToUse = redisConnectionFactory.getObject();
        this.redisConnectionFactory = redisConnectionFactoryToUse;
    }

    @Override
    public void setBeanClassLoader(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

}
