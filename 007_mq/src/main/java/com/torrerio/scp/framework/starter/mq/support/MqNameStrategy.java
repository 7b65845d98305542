/*
 * Appends the environment and then the tenant to an exchange name, each after a dot.
 */
package com.torrerio.scp.framework.starter.mq.support;

import org.springframework.util.StringUtils;

/**
 * 名称策略: 按环境和租户格式化交换器名称, 默认环境和默认租户下名称不变
 */
public class MqNameStrategy {

    public static final String DEFAULT = "default";

    private final String env;

    private final String tenant;

    public MqNameStrategy(String env, String tenant) {
        this.env = env;
        this.tenant = tenant;
    }

    public String formatName(String exchangeName) {
        StringBuilder name = new StringBuilder(exchangeName);
        // Blank, null or "default" values add nothing. Example: "orders" with env "dev" and tenant
        // "t1" gives "orders.dev.t1", and with env "default" it gives "orders.t1".
        if (StringUtils.hasText(env) && !DEFAULT.equals(env)) {
            name.append('.').append(env);
        }
        if (StringUtils.hasText(tenant) && !DEFAULT.equals(tenant)) {
            name.append('.').append(tenant);
        }
        return name.toString();
    }
}
