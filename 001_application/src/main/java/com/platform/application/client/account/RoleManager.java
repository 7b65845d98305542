/*
 * Guards role lookups by id and forwards them with the access token to RoleFegin; a null or empty
 * id throws a RuntimeException before the call.
 */
package com.platform.application.client.account;

import com.platform.application.dto.user.RoleDTO;
import com.platform.application.fegin.account.RoleFegin;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;
import org.springframework.stereotype.Service;

@Service
@Component
public class RoleManager {

    @Resource
    private RoleFegin roleFegin;

    public RoleDTO getRoleDetail(String id, String access_token){
        if (StringUtils.isEmpty(id)){
            throw new RuntimeException("角色id不能为空");
        }
        return roleFegin.getRoleDetail(id, access_token);
    }

    public List<RoleDTO> listEnableUsersByRoleId(String id, String access_token){
        if (StringUtils.isEmpty(id)){
            throw new RuntimeException("角色id不能为空");
        }
        return roleFegin.listEnableUsersByRoleId(id, access_token);
    }

    /**
     * The only method with no argument to check; it always calls through and returns whatever list
     * comes back.
     */
    public List<RoleDTO> getAllRoleList(String access_token){
        return roleFegin.getAllRoleList(access_token);
    }

    /**
     * Same id guard as the other role lookups; the result is a list of RoleDTO for that role.
     */
    public List<RoleDTO> findGradingOrgs(String id, String access_token){
        if (StringUtils.isEmpty(id)){
            throw new RuntimeException("角色id不能为空");
        }
        return roleFegin.findGradingOrgs(id, access_token);
    }

}
