package com.platform.application.dto.log;

import java.util.List;

import lombok.Data;

/**
 * 多级日志统计结果：某一统计字段取值的日志条数，下一级统计字段的结果在 children 中
 */
@Data
public class LogResopnse {

    /**
     * 统计字段取值
     */
    private String key;

    /**
     * 日志条数
     */
    private Long count;

    /**
     * 下一级统计结果
     */
    private List<LogResopnse> children;
}
