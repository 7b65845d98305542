package com.platform.application.dto.user;

import lombok.Data;

/**
 * 角色
 * 查询角色下用户时承载用户信息（username、alias、orgId），查询角色的分级管理组织时承载组织信息（code、name、parentId）
 */
@Data
public class RoleDTO {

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
     * 角色类型，见 RoleTypeEnum
     */
    private String roleType;

    /**
     * 是否启用 1：启用 0：禁用
     */
    private Integer enabled;

    /**
     * 用户名（角色下用户）
     */
    private String username;

    /**
     * 昵称（角色下用户）
     */
    private String alias;

    /**
     * 所属组织ID（角色下用户）
     */
    private String orgId;

    /**
     * 上级组织ID（角色的授权组织）
     */
    private String parentId;
}
