package com.platform.application.dto.log;

import lombok.Data;

/**
 * 简单日志过滤条件：字段等于值
 */
@Data
public class QueryLogCondition {

    /**
     * 字段
     */
    private String field;

    /**
     * 值
     */
    private String value;
}
