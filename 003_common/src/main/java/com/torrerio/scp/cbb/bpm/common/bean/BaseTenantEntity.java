/*
 * Serializable base that holds only a tenant ID; @Data generates its accessors, equals and
 * hashCode from that single field.
 */
package com.torrerio.scp.cbb.bpm.common.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 租户实体基类
 */
@Data
public class BaseTenantEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 租户ID
     */
    private String tenantId;
}
