package com.platform.application.dto.data;

import lombok.Data;

/**
 * 数据资源
 */
@Data
public class DataResourceDTO {

    /**
     * 资源ID
     */
    private String id;

    /**
     * 数据资源编码
     */
    private String code;

    /**
     * 子系统标识
     */
    private String clientId;

    /**
     * 资源类型
     */
    private String type;

    /**
     * 资源类型名称
     */
    private String typeName;

    /**
     * 资源类型描述
     */
    private String desc;
}
