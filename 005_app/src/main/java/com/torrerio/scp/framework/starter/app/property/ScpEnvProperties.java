/*
 * Binds the single scp.env value, which has no default, so getEnv returns null when it is unset.
 */
package com.torrerio.scp.framework.starter.app.property;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * 运行环境(scp.env)，参与消息队列交换器命名
 */
@ConfigurationProperties(prefix = "scp")
public class ScpEnvProperties {

    private String env;

    public String getEnv() {
        return env;
    }

    public void setEnv(String env) {
        this.env = env;
    }
}
