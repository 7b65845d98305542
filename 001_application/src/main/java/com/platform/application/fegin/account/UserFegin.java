/*
 * Declares a Feign client for user lookups on the account service: the current user, all users
 * with details, and one user by username. Unlike the other two calls, getCurrentUser sends its
 * credential in the Authorization header rather than as an access_token query parameter, so the
 * string the caller passes becomes that header's value.
 */
package com.platform.application.fegin.account;

import com.platform.application.dto.user.UserDTO;
import com.platform.application.fegin.account.impl.UserFeginImpl;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * contextId keeps this client's bean distinct from the other Feign clients on the same service,
 * and UserFeginImpl is registered as the fallback for failed calls.
 */
@Component
@FeignClient(name = "${app.services.scp-account:scp-account}",
        path = "${app.services.scp-account-path:}/scp-account/rest/v1/users",
        contextId = "userFeignClient",
        fallback = UserFeginImpl.class)
public interface UserFegin {

    /**
     * 获取当前登录用户详情
     * @param bearToken token令牌
     * @return 用户
     */
    @GetMapping(value="/current-user")
    UserDTO getCurrentUser(@RequestHeader("Authorization") String bearToken);

    /**
     * 获取用户详情列表
     * @param accessToken 令牌
     * @return 用户详情列表
     */
    @GetMapping(value="/all/detail")
    List<UserDTO> allUsersDetail(@RequestParam(value="access_token", required=false) String accessToken);

    /**
     * 根据用户名获取用户信息
     * @param username 用户名
     * @param accessToken accessToken
     * @return 用户详情
     */
    @GetMapping(value="/username")
    UserDTO getUserDetailByUsername(@RequestParam("username") String username,
                                    @RequestParam(value = "access_token", required = false) String accessToken);
}
