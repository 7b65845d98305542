/*
 * Exposes module and menu lookups for a client: subsystems, menus under a parent, and modules
 * authorised for a user or a role. Unlike the other controllers, each handler returns the
 * ReturnResult built by ModuleManager unchanged. The success or failure status is therefore set by
 * the manager and is not wrapped here.
 */
package com.platform.application.controller;

import com.platform.application.base.ReturnResult;
import com.platform.application.client.account.ModuleManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/module")
public class ModuleFeginController {

    private static final Logger logger = LoggerFactory.getLogger(ModuleFeginController.class);

    /**
     * The sole collaborator, and it builds every response this controller returns.
     */
    @Autowired
    private ModuleManager moduleManager;

    /**
     * 说明：获取子系统
     */
    @GetMapping("/getModule")
    public ReturnResult getModule(@RequestParam(value = "clientId") String clientId,
                                  @RequestParam(value = "accessToken", required = false) String accessToken) {
        // The manager's result is returned directly, without wrapping it in ReturnResult.success.
        ReturnResult returnResult = moduleManager.listSubsystem(clientId, accessToken);
        return returnResult;

    }

    /**
     * 说明：获取子系统菜单
     */
    @GetMapping("/getMenu")
    public ReturnResult getMenu(@RequestParam(value = "clientId") String clientId,
                                @RequestParam(value = "parentId") String parentId,
                                @RequestParam(value = "accessToken", required = false) String accessToken) {
        // parentId is required and is passed with clientId to choose which menus are listed.
        ReturnResult returnResult = moduleManager.listMenu(clientId, parentId, accessToken);
        return returnResult;
    }


    /**
     * 说明：获取用户的授权菜单
     */
    @GetMapping("/getUserAuthorisationModules")
    public ReturnResult getUserAuthorisationModules(@RequestParam(value = "clientId") String clientId,
                                                    @RequestParam(value = "userName") String userName,
                                                    @RequestParam(value = "isTree") String isTree,
                                                    @RequestParam(value = "accessToken", required = false) String accessToken) {
        // isTree is a required String passed on as it is; this controller does not read it.
        ReturnResult returnResult = moduleManager.findUserAuthorisationModules(clientId, userName, isTree, accessToken);
        return returnResult;
    }

    /**
     * 说明：获取角色的授权菜单
     */
    @GetMapping("/getRoleAuthorisationModules")
    public ReturnResult getRoleAuthorisationModules(@RequestParam(value = "roleId") String roleId,
                                                    @RequestParam(value = "clientId") String clientId,
                                                    @RequestParam(value = "isTree") String isTree,
                                                    @RequestParam(value = "accessToken", required = false) String accessToken) {
        // The argument order differs here: roleId comes before clientId, while in the user variant
        // clientId comes first.
        ReturnResult returnResult = moduleManager.findRoleAuthorisationModules(roleId, clientId, isTree, accessToken);
        return returnResult;
    }

}
