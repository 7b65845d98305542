/*
 * Declares a Feign client for the account service's OAuth endpoints, where one call obtains a
 * token and the other refreshes it; both are POST requests whose values travel as query
 * parameters. The service name and path prefix come from configuration properties, defaulting to
 * scp-account with an empty extra prefix. On a failed call, Spring Cloud OpenFeign can answer
 * through OauthFeginImpl, which is registered as the fallback.
 */
package com.platform.application.fegin.account;

import com.platform.application.dto.oauth.OauthResponeDTO;
import com.platform.application.fegin.account.impl.OauthFeginImpl;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * contextId keeps this client's bean and configuration apart from the other Feign clients that use
 * the same scp-account service name.
 */
@Component
@FeignClient(name = "${app.services.scp-account:scp-account}",
        path = "${app.services.scp-account-path:}/scp-account/oauth",
        contextId = "oauthFeignClient",
        fallback = OauthFeginImpl.class)
public interface OauthFegin {

    /**
     * 获取认证信息
     * @param grantType 授权类型
     * @param clientId 客户端ID
     * @param clientSecret 客户端密码
     * @param username 用户名
     * @param password 密码
     * @param tid 驱动标识
     * @return 认证信息
     */
    @PostMapping(value="/token")
    OauthResponeDTO getAccessToken(@RequestParam("grant_type") String grantType,
                                   @RequestParam("client_id") String clientId,
                                   @RequestParam("client_secret") String clientSecret,
                                   @RequestParam(value="username", required=false) String username,
                                   @RequestParam(value="password", required=false) String password,
                                   @RequestParam(value="tid", required=false) String tid);

    /**
     * 获取认证信息
     * @param clientId 客户端Id
     * @param clientSecret 客户端密码
     * @param rst 刷新token
     * @return 认证信息
     */
    @PostMapping(value="/refreshToken")
    OauthResponeDTO refreshToken(@RequestParam("client_id") String clientId,
                                 @RequestParam(value="client_secret", required=false) String clientSecret,
                                 @RequestParam("rst") String rst);
}
