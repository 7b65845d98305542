/*
 * Binds two comma-separated app.xss lists as raw strings, one of paths to skip and one of keywords
 * to skip; both stay null when unset.
 */
package com.torrerio.scp.framework.starter.app.property;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * xss、sql注入校验配置(app.xss.*)，各项为逗号分隔
 */
@ConfigurationProperties(prefix = "app.xss")
public class XssProperties {

    /**
     * 不校验的地址(ant)
     */
    private String exclude;

    /**
     * 不参与校验的关键字
     */
    private String excValues;

    public String getExclude() {
        return exclude;
    }

    public void setExclude(String exclude) {
        this.exclude = exclude;
    }

    public String getExcValues() {
        return excValues;
    }

    public void setExcValues(String excValues) {
        this.excValues = excValues;
    }
}
