/*
 * Druid data source that, once its own properties are bound, fills in url, username, password and
 * driver class from spring.datasource.* wherever the druid value is still null. For example, with
 * spring.datasource.druid.url unset and spring.datasource.url set, the pool uses the latter.
 */
package com.torrerio.scp.framework.starter.app.audit.druid;

import com.alibaba.druid.pool.DruidDataSource;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.jdbc.DataSourceProperties;

/**
 * Druid数据源：spring.datasource.druid.* 未设置的连接信息取自 spring.datasource.*
 */
public class DruidDataSourceWrapper extends DruidDataSource implements InitializingBean {

    private static final long serialVersionUID = 1L;

    /**
     * Optional: with no DataSourceProperties bean, afterPropertiesSet leaves every value as bound.
     * The field is transient because DruidDataSource is serializable.
     */
    @Autowired(required = false)
    private transient DataSourceProperties basicProperties;

    @Override
    public void afterPropertiesSet() {
        if (basicProperties == null) {
            return;
        }
        // Only null counts as unset; an empty druid URL is kept as it is.
        if (super.getUrl() == null && basicProperties.getUrl() != null) {
            super.setUrl(basicProperties.getUrl());
        }
        if (super.getUsername() == null && basicProperties.getUsername() != null) {
            super.setUsername(basicProperties.getUsername());
        }
        if (super.getPassword() == null && basicProperties.getPassword() != null) {
            super.setPassword(basicProperties.getPassword());
        }
        if (super.getDriverClassName() == null && basicProperties.getDriverClassName() != null) {
            super.setDriverClassName(basicProperties.getDriverClassName());
        }
    }
}
