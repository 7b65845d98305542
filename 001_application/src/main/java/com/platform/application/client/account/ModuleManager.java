/*
 * Thin pass-through over ModuleFegin for subsystem, menu and module-authorisation queries; each
 * method forwards its arguments and access token without any checks and returns the ReturnResult
 * as received.
 */
package com.platform.application.client.account;

import com.platform.application.base.ReturnResult;
import com.platform.application.fegin.account.ModuleFegin;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;
import org.springframework.stereotype.Service;

@Service
@Component
public class ModuleManager {

    @Resource
    private ModuleFegin moduleFegin;

    public ReturnResult listSubsystem(String clientId, String accessToken) {
        return moduleFegin.listSubsystem(clientId, accessToken);
    }

    public ReturnResult listMenu(String clientId, String parentId, String accessToken) {
        return moduleFegin.listMenu(clientId, parentId, accessToken);
    }

    public ReturnResult findUserAuthorisationModules(String clientId, String username, String isTree, String accessToken) {
        // The Fegin method takes an extra third argument, which this wrapper always sends as null,
        // so callers cannot set it here.
        return moduleFegin.findUserAuthorisationModules(clientId, username, null, isTree, accessToken);
    }

    public ReturnResult findRoleAuthorisationModules(String roleId, String clientId, String isTree, String accessToken) {
        return moduleFegin.findRoleAuthorisationModules(roleId, clientId, isTree, accessToken);
    }
}
