package com.platform.application.dto.oauth;

import lombok.Data;

/**
 * 获取token的请求参数，字段名与认证服务的参数名一致
 */
@Data
public class OauthQueryDTO {

    /**
     * 客户端 ID
     */
    private String client_id;

    /**
     * 客户端密钥
     */
    private String client_secret;

    /**
     * 授权类型 password、client_credentials
     */
    private String grant_type;

    /**
     * 用户名
     */
    private String username;

    /**
     * 密码
     */
    private String password;

    /**
     * 驱动标识
     */
    private String tid;
}
