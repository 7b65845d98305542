package com.platform.application.dto.data;

import lombok.Data;

/**
 * 数据权限：授予角色、组织或用户对某一数据资源的访问权限
 */
@Data
public class DataAuthorityDTO {

    /**
     * ID
     */
    private String id;

    /**
     * 数据资源类型
     */
    private String resourceType;

    /**
     * 数据资源编码
     */
    private String resourceCode;

    /**
     * 授权对象类型 role、org、user
     */
    private String authorityType;

    /**
     * 授权对象ID
     */
    private String authorityId;
}
