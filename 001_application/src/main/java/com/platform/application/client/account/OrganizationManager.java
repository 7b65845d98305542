/*
 * Checks arguments for organisation lookups and passes them, with the access token, to
 * OrganizationFegin, returning its result unchanged. Id, region-code and username strings must be
 * non-empty, and any enabled flag must be a value EnabledEnum.getMc can map; failures throw a
 * RuntimeException before a remote call. Unlike the other managers, isEmpty here comes from
 * Micrometer's StringUtils rather than Commons Lang.
 */
package com.platform.application.client.account;

import com.platform.application.dto.user.OrganizationDTO;
import com.platform.application.enums.EnabledEnum;
import com.platform.application.fegin.account.OrganizationFegin;

import io.micrometer.core.instrument.util.StringUtils;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;
import org.springframework.stereotype.Service;

@Service
@Component
public class OrganizationManager {

    @Resource
    private OrganizationFegin organizationFegin;


    public OrganizationDTO findOrgById(String id, String access_token){
        if (StringUtils.isEmpty(id)){
            throw new RuntimeException("组织机构id不能为空");
        }
        return organizationFegin.findOrgById(id, access_token);
    }

    /**
     * Shares its name with the single-result lookup but also takes enabled, which must pass
     * EnabledEnum, and returns a list.
     */
    public List<OrganizationDTO> findOrgById(String id,Integer enabled, String access_token){
        if (StringUtils.isEmpty(id)){
            throw new RuntimeException("组织机构id不能为空");
        }
        // Rejects any enabled value for which EnabledEnum.getMc returns null.
        if (EnabledEnum.getMc(enabled) == null){
            throw new RuntimeException("组织机构启用状态入参错误");
        }
        return organizationFegin.findOrgById(id, enabled, access_token);
    }

    public List<OrganizationDTO> listUsersByOrg(String id, Integer enabled, String access_token){
        if (StringUtils.isEmpty(id)){
            throw new RuntimeException("组织机构id不能为空");
        }
        if (EnabledEnum.getMc(enabled) == null){
            throw new RuntimeException("组织机构启用状态入参错误");
        }
        return organizationFegin.listUsersByOrg(id, enabled ,access_token);
    }

    public List<OrganizationDTO> listOrgs(Integer enabled, String access_token){
        if (EnabledEnum.getMc(enabled) == null){
            throw new RuntimeException("组织机构启用状态入参错误");
        }
        return organizationFegin.listOrgs(enabled ,access_token);
    }

    public List<OrganizationDTO> findAllParents(List<String> idList, String access_token){
        // Both null and an empty list are rejected; the list is forwarded without checking its
        // elements.
        if (idList == null || idList.size() == 0){
            throw new RuntimeException("组织机构id列表不能为空");
        }
        return organizationFegin.findAllParents(idList, access_token);
    }

    public List<OrganizationDTO> findOrgsByRegionCodes(String regionCodes, String access_token){
        // regionCodes is a single string and is forwarded whole; no splitting happens here.
        if (StringUtils.isEmpty(regionCodes)){
            throw new RuntimeException("区域编码不能为空");
        }
        return organizationFegin.findOrgsByRegionCodes(regionCodes, access_token);
    }

    public List<OrganizationDTO> findUserGradingOrgs(String username, String access_token){
        if (StringUtils.isEmpty(username)){
            throw new RuntimeException("用户名不能为空");
        }
        return organizationFegin.findUserGradingOrgs(username, access_token);
    }

    /**
     * Same username guard as findUserGradingOrgs, but a single OrganizationDTO comes back.
     */
    public OrganizationDTO getScopeByUsername(String username, String access_token){
        if (StringUtils.isEmpty(username)){
            throw new RuntimeException("用户名不能为空");
        }
        return organizationFegin.getScopeByUsername(username, access_token);
    }

}
