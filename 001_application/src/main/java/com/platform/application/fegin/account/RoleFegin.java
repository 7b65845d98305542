/*
 * Declares a Feign client for role queries on the account service under the roles path. It offers
 * four lookups, all GET: one role by id, the enabled users of a role, every role, and a role's
 * grading organizations. Each method also takes an optional access_token query parameter. The
 * service name and path prefix come from configuration, defaulting to scp-account with an empty
 * extra prefix.
 */
package com.platform.application.fegin.account;

import com.platform.application.dto.user.RoleDTO;
import com.platform.application.fegin.account.impl.RoleFeginImpl;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * RoleFeginImpl is registered as the fallback, the bean whose methods can answer in place of a
 * failed remote call; contextId separates this client from the others that share the service name.
 */
@Component
@FeignClient(name = "${app.services.scp-account:scp-account}",
        path = "${app.services.scp-account-path:}/scp-account/rest/v1/roles",
        contextId = "roleFeignClient",
        fallback = RoleFeginImpl.class)
public interface RoleFegin {

    /**
     * 获取角色
     *
     * @param id          id
     * @param accessToken token令牌
     * @return 角色
     */
    @GetMapping(value = "/{id}")
    RoleDTO getRoleDetail(@RequestParam("id") String id,
                         @RequestParam(value = "access_token", required = false) String accessToken);


    /**
     * 获取角色下用户集合
     *
     * @param id          ID
     * @param accessToken token令牌
     * @return 用户集合
     */
    @GetMapping("/{id}/list-enabled-users")
    List<RoleDTO> listEnableUsersByRoleId(@RequestParam("id") String id,
                                     @RequestParam(value = "access_token", required = false) String accessToken);


    /**
     * 所有角色
     *
     * @param accessToken token令牌
     * @return 角色集合
     */
    @GetMapping(value = "/all-role")
    List<RoleDTO> getAllRoleList(@RequestParam(value = "access_token", required = false) String accessToken);


    /**
     * 查询角色的组织授权
     *
     * @param id          ID,角色ID
     * @param accessToken token令牌
     * @return 组织集合
     */
    @GetMapping(value = "/{id}/grading-orgs")
    List<RoleDTO> findGradingOrgs(@RequestParam("id") String id,
                                    @RequestParam(value = "access_token", required = false) String accessToken);

}
