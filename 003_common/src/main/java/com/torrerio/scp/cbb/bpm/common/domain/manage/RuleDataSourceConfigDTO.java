/*
 * Serializable Lombok @Data class carrying a single String code field with a generated getter and
 * setter.
 */
package com.torrerio.scp.cbb.bpm.common.domain.manage;

import java.io.Serializable;

import lombok.Data;

/**
 * 规则数据源配置
 */
@Data
public class RuleDataSourceConfigDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 配置代码
     */
    private String code;
}
