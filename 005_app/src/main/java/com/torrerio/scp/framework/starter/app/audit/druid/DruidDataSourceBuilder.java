/*
 * Creates DruidDataSourceWrapper pools, either unconfigured or with the two eviction idle times
 * read from a Spring Environment under a caller-given key prefix.
 */
package com.torrerio.scp.framework.starter.app.audit.druid;

import com.alibaba.druid.pool.DruidDataSource;

import org.springframework.core.env.Environment;

public class DruidDataSourceBuilder {

    public static DruidDataSourceBuilder create() {
        return new DruidDataSourceBuilder();
    }

    public DruidDataSource build(){
        return new DruidDataSourceWrapper();
    }

    @Deprecated
    public DruidDataSource build(Environment env,String prefix){
        DruidDataSource druidDataSource = new DruidDataSourceWrapper();
        // The prefix is concatenated directly, so it must end with its separator: "db." gives
        // "db.min-evictable-idle-time-millis". The defaults are 1,800,000 ms (30 min) and
        // 25,200,000 ms (7 h).
        druidDataSource.setMinEvictableIdleTimeMillis(env.getProperty(
                prefix+"min-evictable-idle-time-millis", Long.class, 30 * 60 * 1000L));
        druidDataSource.setMaxEvictableIdleTimeMillis(env.getProperty(
                prefix+"max-evictable-idle-time-millis", Long.class, 7 * 60 * 60 * 1000L));
        return druidDataSource;
    }
}
