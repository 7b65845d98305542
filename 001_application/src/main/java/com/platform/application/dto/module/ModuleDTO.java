package com.platform.application.dto.module;

import java.util.List;

import lombok.Data;

/**
 * 模块（子系统及其菜单）
 */
@Data
public class ModuleDTO {

    /**
     * 模块ID
     */
    private String id;

    /**
     * 子系统标识
     */
    private String clientId;

    /**
     * 名称
     */
    private String name;

    /**
     * 访问地址
     */
    private String url;

    /**
     * 父模块ID，子系统为空
     */
    private String parentId;

    /**
     * 下级模块（生成树时）
     */
    private List<ModuleDTO> children;
}
