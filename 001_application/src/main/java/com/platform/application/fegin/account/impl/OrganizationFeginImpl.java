/*
 * Implements OrganizationFegin with eight methods that do no lookup. Each ignores its arguments,
 * logs one error-level message naming the failed query and returns null, whether the call asks for
 * one organization or for a list by parent, region codes, username, id list or enabled flag.
 */
package com.platform.application.fegin.account.impl;

import com.platform.application.dto.user.OrganizationDTO;
import com.platform.application.fegin.account.OrganizationFegin;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class OrganizationFeginImpl implements OrganizationFegin {
    private final static Logger logger = LoggerFactory.getLogger(OrganizationFeginImpl.class);

    @Override
    public OrganizationDTO findOrgById(String id, String access_token) {
        logger.error("根据ID获取组织机构信息失败！");
        return null;
    }

    @Override
    public List<OrganizationDTO> listUsersByOrg(String id, Integer enabled, String access_token) {
        logger.error("查找组织机构下所有用户信息失败！");
        return null;
    }

    /**
     * This overload of findOrgById takes an enabled flag and yields a list. It too returns null
     * rather than an empty list, so iterating the result without a check throws
     * NullPointerException.
     */
    @Override
    public List<OrganizationDTO> findOrgById(String id, Integer enabled, String access_token) {
        logger.error("查找直接下级组织机构信息失败！");
        return null;
    }

    @Override
    public List<OrganizationDTO> listOrgs(Integer enabled, String access_token) {
        logger.error("获取所有组织机构信息失败！");
        return null;
    }

    /**
     * The idList argument is never read; null comes back whether the list is empty, null or full.
     */
    @Override
    public List<OrganizationDTO> findAllParents(List<String> idList, String access_token) {
        logger.error("查找所有上级组织机构信息失败！");
        return null;
    }

    @Override
    public List<OrganizationDTO> findOrgsByRegionCodes(String regionCodes, String access_token) {
        logger.error("根据区域编码查找组织机构信息失败！");
        return null;
    }

    @Override
    public List<OrganizationDTO> findUserGradingOrgs(String username, String access_token) {
        logger.error("根据用户名查找用户所在的 grading 组织机构信息失败！");
        return null;
    }

    @Override
    public OrganizationDTO getScopeByUsername(String username, String access_token) {
        logger.error("查询用户类型以及可管理组织（定制接口）信息失败！");
        return null;
    }
}
