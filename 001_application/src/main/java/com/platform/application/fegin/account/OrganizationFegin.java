package com.platform.application.fegin.account;

import com.platform.application.dto.user.OrganizationDTO;
import com.platform.application.fegin.account.impl.OrganizationFeginImpl;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Calls go to /scp-account/rest/v1/orgs on the same account service. contextId keeps this client
 * apart from the others that share that service name. The two findOrgById overloads differ only in
 * argument count. The three-argument one calls /{id}/children and sends resultType under the query
 * name enabled. That value is optional there and in listUsersByOrg, while listOrgs requires
 * enabled. regionCodes is a single comma-separated string, whereas idList is a List that Feign
 * encodes as query parameters. OrganizationFeginImpl answers in place of the remote call when
 * fallback support is enabled and a call fails.
 */
@Component
@FeignClient(name = "${app.services.scp-account:scp-account}",
        path = "${app.services.scp-account-path:}/scp-account/rest/v1/orgs" ,
        contextId = "organizationFeignClient",
        fallback = OrganizationFeginImpl.class)

public interface OrganizationFegin {

    /**
     * 根据ID查找组织
     *
     * @param id          ID
     * @param accessToken token令牌
     * @return 组织
     */
    @GetMapping("/{id}")
    OrganizationDTO findOrgById(@RequestParam("id") String id,
                               @RequestParam(value = "access_token", required = false) String accessToken);

    /**
     * 查询组织下所有用户列表
     *
     * @param id          组织ID
     * @param enabled     是否启用
     * @param accessToken token令牌
     * @return 用户列表
     */
    @GetMapping("/{id}/all-users")
    List<OrganizationDTO> listUsersByOrg(@RequestParam("id") String id,
                                    @RequestParam(value = "enabled", required = false) Integer enabled,
                                    @RequestParam(value = "access_token", required = false) String accessToken);

    /**
     * 获取组织下子组织及组织下的用户
     *
     * @param id          组织id
     * @param resultType  结果类型 0：子组织列表 1：组织下的用户列表
     * @param accessToken token令牌
     * @return 子组织集合
     */
    @GetMapping("/{id}/children")
    List<OrganizationDTO> findOrgById(@RequestParam("id") String id,
                                 @RequestParam(value = "enabled", required = false) Integer resultType,
                                 @RequestParam(value = "access_token", required = false) String accessToken);

    /**
     * 获取组织列表
     *
     * @param enabled     是否启用
     * @param accessToken token令牌
     * @return 组织列表
     */
    @GetMapping("/list")
    List<OrganizationDTO> listOrgs(@RequestParam("enabled") Integer enabled,
                              @RequestParam(value = "access_token", required = false) String accessToken);


    /**
     * 根据组织ID获取其下各级父组织列表
     *
     * @param idList      ID列表，多个用逗号分隔
     * @param accessToken token令牌
     * @return 组织列表
     */
    @GetMapping("/all-parents/list")
    List<OrganizationDTO> findAllParents(@RequestParam("idList") List<String> idList,
                                    @RequestParam(value = "access_token", required = false) String accessToken);


    /**
     * 根据辖区编码获取组织信息
     *
     * @param regionCodes 辖区编码，多个逗号分隔
     * @param accessToken token令牌
     * @return 组织集合
     */
    @GetMapping("/list/region-codes")
    List<OrganizationDTO> findOrgsByRegionCodes(@RequestParam("regionCodes") String regionCodes,
                                           @RequestParam(value = "access_token", required = false) String accessToken);

    /**
     * 获取用户的分级管理组织权限
     *
     * @param username 用户名
     * @param accessToken token令牌
     * @return 组织
     */
    @GetMapping("/user-grading-orgs")
    List<OrganizationDTO> findUserGradingOrgs(@RequestParam("username") String username,
                                            @RequestParam(value = "access_token", required = false) String accessToken);

    /**
     * 获取用户的分级管理权限
     *
     * @param username 用户名
     * @param accessToken token令牌
     * @return 组织
     */
    @GetMapping("/scope/find-by-username")
    OrganizationDTO getScopeByUsername(@RequestParam("username") String username,
                                              @RequestParam(value = "access_token", required = false) String accessToken);
}
