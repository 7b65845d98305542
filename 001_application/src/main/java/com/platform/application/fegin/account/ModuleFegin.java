package com.platform.application.fegin.account;

import com.platform.application.base.ReturnResult;
import com.platform.application.fegin.account.impl.ModuleFeginImpl;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * All paths sit under /modules of the same account service. The token is sent as the optional
 * access_token query parameter. Results come back as the generic ReturnResult wrapper, not a typed
 * DTO, so callers unpack the module data themselves. parentId is optional throughout.
 * findRoleAuthorisationModules also makes clientId optional, while the other three methods require
 * it. isTree is sent as a string, not a boolean.
 */
@Component
@FeignClient(name = "${app.services.scp-account:scp-account}",
        path = "${app.services.scp-account-path:}/scp-account/rest/v1/modules",
        contextId = "moduleFeignClient",
        fallback = ModuleFeginImpl.class)
public interface ModuleFegin {

    /**
     * 获取子系统列表
     *
     * @param clientId    客户ID
     * @param accessToken token令牌
     * @return 子系统列表
     */
    @GetMapping(value="/find-subsystems")
    ReturnResult listSubsystem(@RequestParam("clientId") String clientId,
                               @RequestParam(value = "access_token", required = false) String accessToken);

    /**
     * 获取指定子系统下菜单列表
     *
     * @param clientId    客户ID
     * @param parentId    父模块ID
     * @param accessToken token令牌
     * @return 子系统列表
     */
    @GetMapping(value="/find-menus")
    ReturnResult listMenu(@RequestParam("clientId") String clientId,
                          @RequestParam(value="parentId", required=false) String parentId,
                          @RequestParam(value = "access_token", required = false) String accessToken);

    /**
     * 根据用户名获取菜单权限信息
     *
     * @param clientId 子系统ID
     * @param username 用户名
     * @param parentId 父模块ID
     * @param isTree   是否生成树
     * @param accessToken accessToken
     * @return 菜单（权限）树
     */
    @GetMapping(value="user/authorisation")
    ReturnResult findUserAuthorisationModules(@RequestParam("clientId") String clientId,
                                              @RequestParam("username") String username,
                                              @RequestParam(value="parentId", required=false) String parentId,
                                              @RequestParam(value="isTree", required=false) String isTree,
                                              @RequestParam(value="access_token", required = false) String accessToken);

    /**
     * 根据角色ID获取菜单权限信息
     *
     * @param roleId      角色ID
     * @param clientId    子系统ID
     * @param isTree      是否生成树
     * @param accessToken accessToken
     * @return 菜单（权限）树
     */
    @GetMapping(value="/role/authorisation")
    ReturnResult findRoleAuthorisationModules(@RequestParam("roleId") String roleId,
                                              @RequestParam(value="clientId", required=false) String clientId,
                                              @RequestParam(value = "isTree", required = false) String isTree,
                                              @RequestParam(value="access_token", required = false) String accessToken);
}
