package com.platform.application.dto.user;

import java.util.List;

import lombok.Data;

/**
 * 组织机构
 * 查询组织下用户时承载用户信息（username、alias、orgId），查询用户分级管理权限时承载用户类型及可管理组织（userType、orgs）
 */
@Data
public class OrganizationDTO {

    /**
     * ID
     */
    private String id;

    /**
     * 编码
     */
    private String code;

    /**
     * 名称
     */
    private String name;

    /**
     * 上级组织ID
     */
    private String parentId;

    /**
     * 辖区编码
     */
    private String regionCode;

    /**
     * 是否启用 1：启用 0：禁用
     */
    private Integer enabled;

    /**
     * 用户名（组织下用户）
     */
    private String username;

    /**
     * 昵称（组织下用户）
     */
    private String alias;

    /**
     * 所属组织ID（组织下用户）
     */
    private String orgId;

    /**
     * 用户类型（用户分级管理权限），见 RoleTypeEnum
     */
    private String userType;

    /**
     * 可管理组织（用户分级管理权限）
     */
    private List<OrganizationDTO> orgs;
}
