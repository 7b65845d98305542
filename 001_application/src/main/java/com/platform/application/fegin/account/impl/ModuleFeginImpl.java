/*
 * Implements ModuleFegin with four methods that each log one error-level message and return null
 * instead of a ReturnResult. This covers subsystems, menus, and user or role authorised modules,
 * so callers must null-check the wrapper itself before reading any data from it.
 */
package com.platform.application.fegin.account.impl;

import com.platform.application.base.ReturnResult;
import com.platform.application.dto.module.ModuleDTO;
import com.platform.application.fegin.account.ModuleFegin;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class ModuleFeginImpl implements ModuleFegin {
    private final static Logger logger = LoggerFactory.getLogger(ModuleFeginImpl.class);

    @Override
    public ReturnResult<ModuleDTO> listSubsystem(String clientId, String access_token) {
        logger.error("获取子系统失败！");
        return null;
    }

    @Override
    public ReturnResult<List<ModuleDTO>> listMenu(String clientId, String parentId, String access_token) {
        logger.error("获取菜单失败！");
        return null;
    }

    /**
     * The raw ReturnResult type carries no element type, and the null returned here means no
     * wrapper at all, not an empty one.
     */
    @Override
    public ReturnResult findUserAuthorisationModules(String clientId, String username, String parentId, String isTree, String access_token) {
        logger.error("获取用户权限失败！");
        return null;
    }

    @Override
    public ReturnResult findRoleAuthorisationModules(String roleId, String clientId, String isTree, String access_token) {
        logger.error("获取角色权限失败！");
        return null;
    }


}
