/*
 * Spring configuration that, when dynamic data sources are switched on, adds the tenant routing
 * interceptor to the global interceptor chain. It also builds the provider and registry that
 * supply data sources to the routing data source. The provider and registry share the injected
 * dynamic data source properties and the default creator. The registry also receives the provider
 * and an optional table-init strategy, which is a Liquibase one when Liquibase is enabled.
 */
package com.torrerio.scp.framework.starter.app.dynamic;

import com.baomidou.dynamic.datasource.DynamicRoutingDataSource;
import com.baomidou.dynamic.datasource.creator.DefaultDataSourceCreator;
import com.baomidou.dynamic.datasource.provider.DynamicDataSourceProvider;
import com.baomidou.dynamic.datasource.spring.boot.autoconfigure.DynamicDataSourceAssistConfiguration;
import com.baomidou.dynamic.datasource.spring.boot.autoconfigure.DynamicDataSourceProperties;
import com.baomidou.dynamic.datasource.support.DataSourceTableInitStrategy;
import com.torrerio.scp.framework.starter.app.interceptor.ScpGlobalHandlerInterceptor;
import com.torrerio.scp.framework.starter.app.property.AppSecurityProperties;
import com.torrerio.scp.framework.starter.db.dynamic.atomikos.AtomikosDruidDataSourceCreatorConfiguration;
import com.torrerio.scp.framework.starter.db.dynamic.provider.ScpDynamicDataSourceProvider;
import com.torrerio.scp.framework.starter.db.dynamic.registry.ScpDynamicDataSourceRegistry;
import com.torrerio.scp.framework.starter.db.dynamic.support.LiquibaseDataSourceTableInitStrategy;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.cloud.client.discovery.DiscoveryClient;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.core.annotation.Order;

/**
 * Activates only when spring.datasource.dynamic.enabled is exactly true, so a missing property
 * leaves it off. It is processed after the library's own assist configuration.
 */
@Configuration
@AutoConfigureAfter(DynamicDataSourceAssistConfiguration.class)
@ConditionalOnProperty(
        prefix = "spring.datasource.dynamic",
        name = "enabled",
        havingValue = "true",
        matchIfMissing = false
)
@Import({AtomikosDruidDataSourceCreatorConfiguration.class})
public class ScpDynamicDataSourceAssistConfiguration {

    private final DynamicDataSourceProperties properties;

    private final DiscoveryClient discoveryClient;

    private final AppSecurityProperties appSecurityProperties;

    // Defaults to false when spring.jta.enabled is unset. It is field-injected after construction,
    // which still happens before the bean method that passes it to the provider.
    @Value("${spring.jta.enabled:false}")
    private boolean jtaEnabled;

    @Bean("dynamicTenantInterceptor")
    public DynamicTenantInterceptor dynamicTenantInterceptor(ScpGlobalHandlerInterceptor globalHandlerInterceptor) {
        DynamicTenantInterceptor dynamicTenantInterceptor = new DynamicTenantInterceptor();
        // Adding the interceptor to the global interceptor is what puts it into request handling,
        // and returning it also exposes it as a named bean.
        globalHandlerInterceptor.addHandlerInterceptor(dynamicTenantInterceptor);
        return dynamicTenantInterceptor;
    }

    // Order 0 ranks this provider ahead of providers with higher order values wherever ordered
    // providers are collected.
    @Bean
    @Order(0)
    public DynamicDataSourceProvider scpDynamicDataSourceProvider(DefaultDataSourceCreator defaultDataSourceCreator) {
        return new ScpDynamicDataSourceProvider(defaultDataSourceCreator, properties, discoveryClient, appSecurityProperties,jtaEnabled);
    }

    @Bean
    public ScpDynamicDataSourceRegistry scpDynamicDataSourceRegistry(DefaultDataSourceCreator defaultDataSourceCreator, DynamicRoutingDataSource dynamicRoutingDataSource, ScpDynamicDataSourceProvider scpDynamicDataSourceProvider,
                                                                     @Autowired(required = false) DataSourceTableInitStrategy dataSourceTableInitStrategy) {
        // The table-init strategy is optional, so null is passed when no such bean exists, for
        // example when Liquibase is disabled.
        return new ScpDynamicDataSourceRegistry(properties, defaultDataSourceCreator, dynamicRoutingDataSource, scpDynamicDataSourceProvider, dataSourceTableInitStrategy);
    }

    // Supplies a Liquibase-based strategy only if spring.liquibase.enabled is true and no other
    // DataSourceTableInitStrategy bean is defined.
    @Bean
    @ConditionalOnMissingBean
    @ConditionalOnProperty(
            prefix = "spring.liquibase",
            name = "enabled",
            havingValue = "true",
            matchIfMissing = false
    )
    public DataSourceTableInitStrategy dataSourceTableInitStrategy() {
        return new LiquibaseDataSourceTableInitStrategy();
    }

    // Constructor injection fills the final fields that the provider and registry bean methods
    // read.
    public ScpDynamicDataSourceAssistConfiguration(
            DynamicDataSourceProperties properties,
            DiscoveryClient discoveryClient,
            AppSecurityProperties appSecurityProperties
    ) {
        this.properties = properties;
        this.discoveryClient = discoveryClient;
        this.appSecurityProperties = appSecurityProperties;
    }
}
