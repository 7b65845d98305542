/*
 * Adds the tenant interceptor once to the configuration of each given session factory, at
 * construction.
 */
package com.torrerio.starter.db.mybatis.config;

import java.util.List;

import org.apache.ibatis.session.SqlSessionFactory;

/**
 * 将租户拦截器注册到每个SqlSessionFactory
 */
public class ScpRegisterCustomerInterceptor {

    public ScpRegisterCustomerInterceptor(ScpMybatisTenantInterceptor interceptor, List<SqlSessionFactory> sqlSessionFactories) {
        if (sqlSessionFactories != null) {
            for (SqlSessionFactory factory : sqlSessionFactories) {
                // The contains check avoids a second copy where a factory already holds this
                // interceptor. A null list does nothing.
                if (!factory.getConfiguration().getInterceptors().contains(interceptor)) {
                    factory.getConfiguration().addInterceptor(interceptor);
                }
            }
        }
    }
}
