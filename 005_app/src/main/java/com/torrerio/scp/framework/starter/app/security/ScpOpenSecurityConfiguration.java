/*
 * Spring configuration that imports ScpAppAutoConfiguration and registers a servlet filter and a
 * Feign interceptor. scpGlobalFilter builds a ScpGlobalFilter from security, XSS and per-tenant
 * request-limit settings and adds two custom sub-filters. It then registers the filter with a very
 * low order, so it runs ahead of filters with higher orders. scpOAuth2FeignRequestInterceptor is
 * created only when no bean of that name exists, and it uses the configured client id and secret.
 */
package com.torrerio.scp.framework.starter.app.security;

import com.torrerio.scp.framework.starter.app.ScpAppAutoConfiguration;
import com.torrerio.scp.framework.starter.app.feign.ScpOAuth2FeignRequestInterceptor;
import com.torrerio.scp.framework.starter.app.filter.ActuatorCustomFilter;
import com.torrerio.scp.framework.starter.app.filter.MethodCustomFilter;
import com.torrerio.scp.framework.starter.app.filter.ScpGlobalFilter;
import com.torrerio.scp.framework.starter.app.property.AppSecurityProperties;
import com.torrerio.scp.framework.starter.app.property.TenantReqLimitProperties;
import com.torrerio.scp.framework.starter.app.property.XssProperties;
import com.torrerio.scp.framework.starter.app.support.AppSecurity;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

/**
 * 合并产品开放配置
 */

@Configuration
@Import(ScpAppAutoConfiguration.class)
public class ScpOpenSecurityConfiguration {

    /**
     * The empty defaults let the context start without client credentials; the interceptor then
     * receives empty strings.
     */
    @Value("${security.oauth2.client.client-id:}")
    private String clientId;

    @Value("${security.oauth2.client.client-secret:}")
    private String clientSecret;

    private AppSecurityProperties appSecurityProperties;

    public ScpOpenSecurityConfiguration(AppSecurityProperties appSecurityProperties) {
        this.appSecurityProperties = appSecurityProperties;
    }

    @Bean(value = {"scpGlobalFilter"})
    public FilterRegistrationBean scpGlobalFilter(AppSecurity appSecurity, AppSecurityProperties appSecurityProperties,
                                                  XssProperties xssProperties, TenantReqLimitProperties tenantReqLimitProperties) {
        ScpGlobalFilter filter = new ScpGlobalFilter(appSecurity, xssProperties, tenantReqLimitProperties);
        //截取method、prefix-path
        filter.addCustomFilter(new MethodCustomFilter());
        //兼容actuator端点认证
        filter.addCustomFilter(new ActuatorCustomFilter(appSecurityProperties));
        FilterRegistrationBean bean = new FilterRegistrationBean(filter);
        // Lower orders run first; -10000 places this filter ahead of filters with larger orders,
        // such as Spring Security's default chain at -100.
        bean.setOrder(-10000);
        return bean;
    }

    /**
     * oauth2 feign拦截器
     */
    @Bean("scpOAuth2FeignRequestInterceptor")
    @ConditionalOnMissingBean(name = "scpOAuth2FeignRequestInterceptor")
    public ScpOAuth2FeignRequestInterceptor scpOAuth2FeignRequestInterceptor() {
        // Applications can replace this interceptor by declaring their own bean named
        // scpOAuth2FeignRequestInterceptor, because of the missing-bean condition.
        return new ScpOAuth2FeignRequestInterceptor(clientId, clientSecret, appSecurityProperties,
                null, false, "loadTotal");
    }

}
