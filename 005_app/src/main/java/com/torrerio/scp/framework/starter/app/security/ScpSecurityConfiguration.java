/*
 * Wires request security for the application. At startup it loads security metadata from the
 * authentication service and then refreshes it on a background schedule. It registers one servlet
 * filter that runs custom filters for method handling, actuator access, token and session
 * authentication, tenant setup and URL permission checks. It also provides a Feign interceptor
 * that fetches client-credential tokens. Session, client and path settings come from @Value
 * properties with defaults, while AppSecurityProperties arrives through the constructor and is
 * shared by everything built here.
 */
package com.torrerio.scp.framework.starter.app.security;

import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.SM4;

import com.github.benmanes.caffeine.cache.Cache;
import com.torrerio.scp.framework.starter.app.ScpAppAutoConfiguration;
import com.torrerio.scp.framework.starter.app.feign.ScpOAuth2FeignRequestInterceptor;
import com.torrerio.scp.framework.starter.app.filter.ActuatorCustomFilter;
import com.torrerio.scp.framework.starter.app.filter.MethodCustomFilter;
import com.torrerio.scp.framework.starter.app.filter.ScpAuthUrlFilter;
import com.torrerio.scp.framework.starter.app.filter.ScpGlobalFilter;
import com.torrerio.scp.framework.starter.app.filter.ScpSecurityContextFilter;
import com.torrerio.scp.framework.starter.app.filter.ScpTenantInitFilter;
import com.torrerio.scp.framework.starter.app.property.AppSecurityProperties;
import com.torrerio.scp.framework.starter.app.property.TenantReqLimitProperties;
import com.torrerio.scp.framework.starter.app.property.XssProperties;
import com.torrerio.scp.framework.starter.app.support.AppSecurity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

/**
 * 合并产品安全配置：token/会话认证、租户初始化、接口授权及feign认证
 */
@Configuration
@Import({ScpAppAutoConfiguration.class, ScpLogoutController.class})
public class ScpSecurityConfiguration implements InitializingBean, DisposableBean {

    /**
     * 安全元数据的刷新间隔(秒)
     */
    private static final long METADATA_REFRESH_SECONDS = 60;

    // Empty string when unset, because the placeholder has an empty default. The same value feeds
    // both the context filter and the Feign interceptor.
    @Value("${security.oauth2.client.client-id:}")
    private String clientId;

    @Value("${security.oauth2.client.client-secret:}")
    private String clientSecret;

    @Value("${server.servlet.session.cookie.name:SCPCSESSIONID}")
    private String sessionName;

    // Kept as the raw property text, e.g. 30m, and handed unparsed to the context filter.
    @Value("${server.servlet.session.timeout:30m}")
    private String sessionTimeOut;

    @Value("${server.servlet.context-path:/}")
    private String contextPath;

    /**
     * 单点登录回调地址，统一认证服务带code、state重定向到此
     */
    @Value("${app.security.login-path:/login}")
    private String loginPath;

    private final AppSecurityProperties appSecurityProperties;

    // A single thread, so metadata loads never overlap. Its thread is non-daemon, which is why
    // destroy shuts it down.
    private final ScheduledExecutorService metadataLoader = Executors.newSingleThreadScheduledExecutor();

    public ScpSecurityConfiguration(AppSecurityProperties appSecurityProperties) {
        this.appSecurityProperties = appSecurityProperties;
    }

    /**
     * 启动时加载安全元数据，之后按固定间隔刷新
     */
    @Override
    public void afterPropertiesSet() {
        SecurityMetadataStrategy strategy = new SecurityMetadataStrategy(appSecurityProperties);
        // Runs synchronously, so startup waits for this call, for up to the request timeout. A
        // failure is logged inside loadMetadata and does not stop startup.
        strategy.loadMetadata();
        // With a fixed delay, each run starts 60 s after the previous one ends, so a slow call
        // shifts later runs. loadMetadata catches its own exceptions, which keeps the schedule
        // alive, since a task that throws gets no further runs.
        metadataLoader.scheduleWithFixedDelay(strategy::loadMetadata, METADATA_REFRESH_SECONDS, METADATA_REFRESH_SECONDS, TimeUnit.SECONDS);
    }

    @Override
    public void destroy() {
        // Interrupts a load in progress and cancels the schedule.
        metadataLoader.shutdownNow();
    }

    @Bean(value = {"scpGlobalFilter"})
    public FilterRegistrationBean scpGlobalFilter(AppSecurity appSecurity, XssProperties xssProperties,
                                                  TenantReqLimitProperties tenantReqLimitProperties,
                                                  SessionAuthenticationStrategy sessionAuthenticationStrategy) {
        // Custom filters are added in the sequence below. getAuthKey().getBytes() is called while
        // building the tenant filter, so app.authKey must be set or this bean fails with a
        // NullPointerException.
        ScpGlobalFilter filter = new ScpGlobalFilter(appSecurity, xssProperties, tenantReqLimitProperties);
        //截取method、prefix-path
        filter.addCustomFilter(new MethodCustomFilter());
        //兼容actuator端点认证
        filter.addCustomFilter(new ActuatorCustomFilter(appSecurityProperties));
        //token及会话认证
        filter.addCustomFilter(new ScpSecurityContextFilter(appSecurityProperties, sessionName, sessionTimeOut,
                sessionAuthenticationStrategy, loginPath, clientId, clientSecret, appSecurity, contextPath));
        //由认证用户及请求头初始化租户上下文
        filter.addCustomFilter(new ScpTenantInitFilter(new SM4(Mode.ECB, Padding.PKCS5Padding,
                appSecurityProperties.getAuthKey().getBytes())));
        //直接URL权限认证
        filter.addCustomFilter(new ScpAuthUrlFilter(sessionAuthenticationStrategy,
                new SecurityMetadataStrategy(appSecurityProperties), appSecurityProperties, loginPath));
        FilterRegistrationBean bean = new FilterRegistrationBean(filter);
        // The same order as the open configuration; the CORS filter runs just ahead of it.
        bean.setOrder(-10000);
        return bean;
    }

    /**
     * oauth2 feign拦截器，以client_credentials获取token
     */
    @Bean("scpOAuth2FeignRequestInterceptor")
    @ConditionalOnMissingBean(name = "scpOAuth2FeignRequestInterceptor")
    public ScpOAuth2FeignRequestInterceptor scpOAuth2FeignRequestInterceptor(@Qualifier("scpFeignTokenCache") Cache<String, Object> tokenCache) {
        // tokenCache is the scpFeignTokenCache bean, so tokens cached per client_id are shared
        // with any other user of that bean. Defining a bean with this name replaces this one.
        return new ScpOAuth2FeignRequestInterceptor(clientId, clientSecret, appSecurityProperties,
                tokenCache, true, "loadTotal");
    }

}
