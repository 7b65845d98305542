/*
 * Adjusts data source and JPA beans during Spring startup, based on the JDBC URL. Settings are
 * read from the environment once after injection and kept in fields. As each bean passes through
 * postProcessBeforeInitialization, a DataSourceProperties, Druid or Hikari pool, or JpaProperties
 * bean is matched and passed to getUrlDriver. That method picks the first DbInfoType whose type
 * string follows a colon in the lowercased URL, and returns a DbConfig with the driver, dialect
 * and extra Hibernate properties that the caller writes onto the bean. Any other bean is returned
 * unchanged.
 */
package com.torrerio.scp.framework.starter.app.support;

import com.alibaba.druid.pool.DruidDataSource;
import com.zaxxer.hikari.HikariDataSource;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.boot.autoconfigure.jdbc.DataSourceProperties;
import org.springframework.boot.autoconfigure.orm.jpa.JpaProperties;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 根据数据源url调整数据源及JPA相关bean的配置
 */
@Configuration
public class BeanConfigHandler implements BeanPostProcessor {


    public static final Logger logger = LoggerFactory.getLogger(BeanConfigHandler.class);


    /**
     * These are cached by initializeDatabasePropertySourceUsage and read by
     * postProcessBeforeInitialization; while dbUrl is still null only DataSourceProperties beans
     * are adjusted.
     */
    private String dbUrl;
    private String driverClass;
    private String dbUsername;
    private String dbSource;
    private String authUrl;

    @Autowired
    private ConfigurableEnvironment env;
    /**
     * Runs once after env is injected; if the kebab-case driver key is empty, the camelCase key is
     * tried instead.
     */
    @PostConstruct
    public void initializeDatabasePropertySourceUsage() {
        authUrl = env.getProperty("app.oauth");
        dbUrl = env.getProperty("spring.datasource.url");
        dbUsername = env.getProperty("spring.datasource.username");
        dbSource = env.getProperty("spring.datasource.type");
        driverClass = env.getProperty("spring.datasource.driver-class-name");
        if (StringUtils.isEmpty(driverClass)) {
            driverClass = env.getProperty("spring.datasource.driverClassName");
        }
    }


    @Override
    public Object postProcessBeforeInitialization(Object bean, String beanName) throws BeansException {

        // DataSourceProperties is handled even when spring.datasource.url is unset, because it
        // checks its own URL; the driver is replaced only when getUrlDriver returns one.
        if(bean instanceof DataSourceProperties){
            DataSourceProperties dataSourceProperties = (DataSourceProperties) bean;
            if (StringUtils.hasText(dataSourceProperties.getUrl())) {
                DbConfig dbConfig = getUrlDriver(dataSourceProperties.getUrl(),dataSourceProperties.getDriverClassName());
                if (StringUtils.hasText(dbConfig.getDriverClass())) {
                    dataSourceProperties.setDriverClassName(dbConfig.getDriverClass());
                }
            }
            return dataSourceProperties;
        }
        //数据库
        if (StringUtils.hasText(dbUrl)) {
            // The exact Druid class name in spring.datasource.type selects the Druid check; any
            // other value, or none, selects the Hikari check. A bean that matches neither pool
            // falls through to the JpaProperties check.
            if ("com.alibaba.druid.pool.DruidDataSource".equals(dbSource)) {
                if (bean instanceof DruidDataSource) {
                    DruidDataSource dataSource = (DruidDataSource) bean;
                    DbConfig dbConfig = getUrlDriver(dataSource.getUrl(),dataSource.getDriverClassName());
                    // Raises the pool ceiling to at least 100 but never lowers it, e.g. 20 becomes
                    // 100 and 150 stays.
                    if (dataSource.getMaxActive() < 100) {
                        dataSource.setMaxActive(100);
                    }
                    if (StringUtils.hasText(dbConfig.getDriverClass())) {
                        dataSource.setDriverClassName(dbConfig.getDriverClass());
                    }
                    return dataSource;
                }
            } else {
                if (bean instanceof HikariDataSource) {
                    HikariDataSource dataSource = (HikariDataSource) bean;
                    // Same floor as the Druid branch: a maximum pool size of 10 is lifted to 100.
                    if (dataSource.getMaximumPoolSize() < 100) {
                        dataSource.setMaximumPoolSize(100);
                    }
                    DbConfig dbConfig = getUrlDriver(dataSource.getJdbcUrl(),dataSource.getDriverClassName());
                    if (StringUtils.hasText(dbConfig.getDriverClass())) {
                        dataSource.setDriverClassName(dbConfig.getDriverClass());
                    }
                    return dataSource;
                }
            }
            if (bean instanceof JpaProperties) {
                // The schema step below uses dbUsername, so JPA properties change only when both
                // URL and username are set; the URL and driver come from the environment, not from
                // the bean.
                if (StringUtils.hasText(dbUrl) && StringUtils.hasText(dbUsername)) {
                    JpaProperties jp = (JpaProperties) bean;
                    DbConfig dbConfig = getUrlDriver(dbUrl,driverClass);
                    Map<String, String> pros = jp.getProperties();
                    // With no properties a new map is built and stored via setProperties;
                    // otherwise the existing map is edited in place.
                    if(CollectionUtils.isEmpty(pros)){
                        pros=  new HashMap<>();
                    }
                    String dialect = pros.get("hibernate.dialect");

                    // For DM, ORACLE, OSCAR and KB the table's dialect replaces any configured
                    // one, and the method returns here without reaching the generic rule below.
                    if(DbInfoType.DM.getDbType().equals(dbConfig.getDyType())
                            ||  DbInfoType.ORACLE.getDbType().equals(dbConfig.getDyType())
                        ||  DbInfoType.OSCAR.getDbType().equals(dbConfig.getDyType())
                            ||  DbInfoType.KB.getDbType().equals(dbConfig.getDyType())){
                        if(StringUtils.hasText(dbConfig.getDialect())){
                            pros.put("hibernate.dialect", dbConfig.getDialect());
                        }
                        // The default schema becomes the username only when one is already set and
                        // differs ignoring case, e.g. APP with username user1 becomes user1; KB
                        // keeps its configured schema.
                        if(StringUtils.hasText(pros.get("hibernate.default_schema")) &&
                                !dbUsername.equalsIgnoreCase(pros.get("hibernate.default_schema"))
                                && !DbInfoType.KB.getDbType().equals(dbConfig.getDyType())){
                            pros.put("hibernate.default_schema", dbUsername);
                        }
                        if (!CollectionUtils.isEmpty(dbConfig.getProperties())) {
                            pros.putAll(dbConfig.getProperties());
                        }
                        jp.setProperties(pros);
                        return jp;
                    }
                    // Other types replace the dialect only if one is configured and its lowercase
                    // name lacks the type string, e.g. MySQL8Dialect is kept under a mysql URL but
                    // replaced under a postgresql one. With no configured dialect nothing is set.
                    if (StringUtils.hasText(dialect) && StringUtils.hasText(dbConfig.getDialect())
                            && !dialect.toLowerCase().contains(dbConfig.getDyType())) {
                        pros.put("hibernate.dialect", dbConfig.getDialect());
                    }
                    if (!CollectionUtils.isEmpty(dbConfig.getProperties())) {
                        pros.putAll(dbConfig.getProperties());
                    }
                    jp.setProperties(pros);
                    return jp;
                }
            }
        }
        return bean;
    }
    /**
     * 根据url匹配数据库类型、驱动、方言及附加属性
     */
    private DbConfig getUrlDriver(String url,String oldDriver) {
        // Returns a DbConfig with type none and null fields when the URL is blank or no entry
        // matches.
        DbConfig dbConfig = new DbConfig();
        if (!StringUtils.hasText(url)) {
            return dbConfig;
        }
        String oldDri = "";
        if (StringUtils.hasText(oldDriver)) {
            oldDri = oldDriver.toLowerCase();
        }
        String lowUrl = url.toLowerCase();
        DbInfoType[] dbs = DbInfoType.values();
        for (DbInfoType dbInfoType : dbs) {
            if (!lowUrl.contains(":" + dbInfoType.getDbType())) {
                continue;
            }
            dbConfig.setDyType(dbInfoType.getDbType());
            // A driver name that already contains the type string leaves driverClass null, so
            // callers keep it; e.g. com.mysql.cj.jdbc.Driver under a mysql URL is kept.
            if (!oldDri.contains(dbInfoType.getDbType())) {
                dbConfig.setDriverClass(dbInfoType.getDriverClass());
            }
            // KB always gets the table's driver, even when the configured one already names
            // kingbase.
            if(DbInfoType.KB.getDbType().equals(dbInfoType.getDbType())){
                dbConfig.setDriverClass(dbInfoType.getDriverClass());
            }
            dbConfig.setDialect(dbInfoType.getDialect());
            if (!StringUtils.hasText(dbInfoType.getProperties())) {
                break;
            }
            Map<String, String> map = new HashMap<>();
            // Extra properties are comma-separated key=value pairs;
            // hibernate.jdbc.lob.non_contextual_creation=true yields one entry with value true.
            String[] ps = dbInfoType.getProperties().split(",");
            for (String p : ps) {
                String[] arr = p.split("=");
                map.put(arr[0], arr[1]);
            }
            dbConfig.setProperties(map);
            break;
        }
        return dbConfig;
    }

    /**
     * Each constant gives the URL fragment to match, driver class, Hibernate dialect and an
     * extra-properties string; declaration order sets match priority in getUrlDriver.
     */
    public enum DbInfoType {
        //MYSQL 注意 如果使用 mysql驱动版本，需要修改正确的值 ~~~
        MYSQL("mysql", "com.mysql.cj.jdbc.Driver", "org.hibernate.dialect.MySQL5Dialect", ""),
        ORACLE("oracle", "oracle.jdbc.driver.OracleDriver", "org.hibernate.dialect.Oracle10gDialect", ""),
        DM("dm", "dm.jdbc.driver.DmDriver", "com.torrerio.scp.framework.starter.db.dialects.DmDialect", ""),
        //人大金仓
        KB("kingbase", "com.kingbase8.Driver", "com.torrerio.scp.framework.starter.db.dialects.Kingbase8Dialect","hibernate.jdbc.lob.non_contextual_creation=true"),
        //PG
        PG("postgresql", "org.postgresql.Driver", "com.torrerio.scp.framework.starter.db.dialects.PostgreSQL95Dialect","hibernate.jdbc.lob.non_contextual_creation=true"),
        HIGHGO("highgo", "com.highgo.jdbc.Driver", "com.torrerio.scp.framework.starter.db.dialects.PostgreSQL95Dialect","hibernate.jdbc.lob.non_contextual_creation=true"),

        //神通数据库
        OSCAR("oscar", "com.oscar.Driver", "org.hibernate.dialect.OscarDialect", ""),
        NONE("none", "", "", "");
        private String dbType;
        private String driverClass;
        private String dialect;
        private String properties;

        DbInfoType(String dbType, String driverClass, String dialect, String properties) {
            this.dbType = dbType;
            this.driverClass = driverClass;
            this.dialect = dialect;
            this.properties = properties;
        }

        public String getDbType() {
            return dbType;
        }

        public String getDriverClass() {
            return driverClass;
        }

        public String getDialect() {
            return dialect;
        }

        public String getProperties() {
            return properties;
        }

        /**
         * Changes the constant itself, so every later getUrlDriver call sees the new string.
         */
        public void setProperties(String properties) {
            this.properties = properties;
        }
    }
    /**
     * Carries getUrlDriver's result; dyType starts as none and the other fields stay null unless
     * an entry matched.
     */
    public class DbConfig {
        //数据库类型
        private String dyType = "none";
        private String driverClass;
        private String dialect;
        private Map<String, String> properties;

        public String getDyType() {
            return dyType;
        }

        public void setDyType(String dyType) {
            this.dyType = dyType;
        }

        public String getDriverClass() {
            return driverClass;
        }

        public void setDriverClass(String driverClass) {
            this.driverClass = driverClass;
        }

        public String getDialect() {
            return dialect;
        }

        public void setDialect(String dialect) {
            this.dialect = dialect;
        }

        public Map<String, String> getProperties() {
            return properties;
        }

        public void setProperties(Map<String, String> properties) {
            this.properties = properties;
        }
    }

}
