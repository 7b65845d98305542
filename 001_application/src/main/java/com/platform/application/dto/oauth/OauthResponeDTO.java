package com.platform.application.dto.oauth;

import lombok.Data;

/**
 * 认证服务返回的token信息
 */
@Data
public class OauthResponeDTO {

    /**
     * 状态码，失败时返回
     */
    private String code;

    /**
     * 访问token
     */
    private String access_token;

    /**
     * token类型
     */
    private String token_type;

    /**
     * 刷新token
     */
    private String refresh_token;

    /**
     * 有效期（秒）
     */
    private Integer expires_in;

    /**
     * 授权范围
     */
    private String scope;
}
