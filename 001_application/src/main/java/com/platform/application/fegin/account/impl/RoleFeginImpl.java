/*
 * Implements RoleFegin with four methods that ignore their arguments, log an error naming the
 * failed role query and return null. This holds both for one role by id and for the user, role and
 * organization lists.
 */
package com.platform.application.fegin.account.impl;

import com.platform.application.dto.user.RoleDTO;
import com.platform.application.fegin.account.RoleFegin;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class RoleFeginImpl implements RoleFegin {

    private final static Logger logger = LoggerFactory.getLogger(RoleFeginImpl.class);
    @Override
    public RoleDTO getRoleDetail(String id, String access_token) {
        logger.error("根据id获取角色信息失败！");
        return null;
    }

    @Override
    public List<RoleDTO> listEnableUsersByRoleId(String id, String access_token) {
        logger.error("获取角色下全部用户信息失败！");
        return null;
    }

    /**
     * Takes only the token, yet still returns null rather than an empty list.
     */
    @Override
    public List<RoleDTO> getAllRoleList(String access_token) {
        logger.error("获取所有角色信息失败！");
        return null;
    }

    @Override
    public List<RoleDTO> findGradingOrgs(String id, String access_token) {
        logger.error("获取角色可管理的组织信息失败！");
        return null;
    }


}
