package com.torrerio.scp.framework.starter.app.property;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * 跨域配置(app.cors.*)，各项为逗号分隔
 */
@ConfigurationProperties(prefix = "app.cors")
public class CorsProperties {

    /**
     * 允许的来源，http开头的按精确来源，其余按模式(如 *)
     */
    private String origins = "*";

    /**
     * Request header names; * stands for any header.
     */
    private String headers = "*";

    /**
     * HTTP method names; * stands for any method.
     */
    private String methods = "*";

    /**
     * 应用跨域配置的路径
     */
    private String path = "/**";

    private boolean credentials = true;

    public String getOrigins() {
        return origins;
    }

    public void setOrigins(String origins) {
        this.origins = origins;
    }

    public String getHeaders() {
        return headers;
    }

    public void setHeaders(String headers) {
        this.headers = headers;
    }

    public String getMethods() {
        return methods;
    }

    public void setMethods(String methods) {
        this.methods = methods;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isCredentials() {
        return credentials;
    }

    public void setCredentials(boolean credentials) {
        this.credentials = credentials;
    }
}
