/*
 * Supplies a Feign request interceptor that asks OauthManager for a client-credentials access
 * token and puts it into a Bearer Authorization header on each outgoing Feign request.
 */
package com.platform.application.config;

import com.platform.application.client.account.OauthManager;
import com.platform.application.dto.oauth.OauthQueryDTO;
import com.platform.application.dto.oauth.OauthResponeDTO;

import feign.RequestInterceptor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;

/**
 * feign 拦截器
 */
public class FeignConfig {

    /**
     * The client id and secret come from the security.oauth2.client properties and are sent with
     * every token request.
     */
    @Value("${security.oauth2.client.client-id}")
    private String clientId;
    @Value("${security.oauth2.client.client-secret}")
    private String clientSecret;
    @Autowired
    private OauthManager oauthManager;

    /**
     * Feign 自动为requestTemplate 加上认证信息
     */
    @Bean
    public RequestInterceptor requestInterceptor() {
        // The lambda runs once per request, so each Feign call first makes its own token call, and
        // nothing here caches the token.
        return requestTemplate -> {
            // 获取 accessToken
            OauthQueryDTO queryDto = new OauthQueryDTO();
            queryDto.setClient_id(this.clientId);
            queryDto.setClient_secret(this.clientSecret);
            queryDto.setGrant_type("client_credentials");
            OauthResponeDTO oauthResponeDto = oauthManager.getAccessToken(queryDto);
            // Assumes getAccessToken returns a non-null response. For example, a token "abc" gives
            // the header value "Bearer abc".
            String token = "Bearer " + oauthResponeDto.getAccess_token();
            // 添加认证信息
            requestTemplate.header("Authorization", token);
        };
    }

}
