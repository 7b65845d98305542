/*
 * Binds the BES MQ address, username and password from properties under spring.besmq. The getters
 * and setters do no checking, so a property left unset stays null, and a value is passed on
 * exactly as it was bound.
 */
package com.torrerio.scp.framework.starter.mq.property;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * BES MQ 连接配置
 */
@ConfigurationProperties(prefix = "spring.besmq")
public class BesMqProperties {

    /**
     * 服务地址 host:port, 未带 tcp:// 时由队列实现补上
     */
    private String addresses;

    /**
     * 用户名
     */
    private String username;

    /**
     * 密码
     */
    private String password;

    public String getAddresses() {
        return addresses;
    }

    public void setAddresses(String addresses) {
        this.addresses = addresses;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
