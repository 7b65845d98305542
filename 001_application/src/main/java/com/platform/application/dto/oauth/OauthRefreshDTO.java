/*
 * Holds a token-refresh request; Bean Validation rejects a null clientId or rst, while
 * clientSecret may be left null.
 */
package com.platform.application.dto.oauth;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class OauthRefreshDTO {

    /**
     * 客户端 ID
     */
    @NotNull(message = "客户端id不能为空")
    private String clientId;

    /**
     * 客户端密钥
     */
    private String clientSecret;

    /**
     * token
     */
    @NotNull(message = "刷新token不能为空")
    private String rst;

}
