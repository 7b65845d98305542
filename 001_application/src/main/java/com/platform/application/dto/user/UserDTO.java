package com.platform.application.dto.user;

import java.util.List;

import lombok.Data;

/**
 * 用户
 */
@Data
public class UserDTO {

    /**
     * 用户ID
     */
    private String id;

    /**
     * 用户名
     */
    private String username;

    /**
     * 昵称
     */
    private String alias;

    /**
     * 所属组织ID
     */
    private String orgId;

    /**
     * 角色ID列表
     */
    private List<String> roleIds;

    /**
     * 是否启用 1：启用 0：禁用
     */
    private Integer enabled;
}
