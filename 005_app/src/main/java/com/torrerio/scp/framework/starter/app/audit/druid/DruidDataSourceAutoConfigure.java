/*
 * Registers a DruidDataSource bean, with pool settings bound from spring.datasource.druid.*, when
 * Druid is on the classpath and no other DataSource exists. It runs before Spring Boot's
 * DataSourceAutoConfiguration. It also enables DataSourceProperties, which makes the
 * spring.datasource.* values available as a bean.
 */
package com.torrerio.scp.framework.starter.app.audit.druid;

import com.alibaba.druid.pool.DruidDataSource;

import javax.sql.DataSource;

import org.springframework.boot.autoconfigure.AutoConfigureBefore;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.boot.autoconfigure.jdbc.DataSourceProperties;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Druid数据源配置，连接池参数取自 spring.datasource.druid.*
 */
@Configuration
@ConditionalOnClass(DruidDataSource.class)
@AutoConfigureBefore(DataSourceAutoConfiguration.class)
@EnableConfigurationProperties(DataSourceProperties.class)
public class DruidDataSourceAutoConfigure {

    /**
     * A DataSource defined elsewhere wins through the missing-bean check. Running before
     * DataSourceAutoConfiguration lets that class's own missing-bean check see this one.
     */
    @Bean
    @ConditionalOnMissingBean(DataSource.class)
    @ConfigurationProperties("spring.datasource.druid")
    public DruidDataSource dataSource() {
        return DruidDataSourceBuilder.create().build();
    }
}
