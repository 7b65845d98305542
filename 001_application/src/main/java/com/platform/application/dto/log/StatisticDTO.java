package com.platform.application.dto.log;

import java.util.List;

import lombok.Data;

/**
 * 多级日志统计条件
 */
@Data
public class StatisticDTO {

    /**
     * 统计字段，也就是 x 轴列表，多个用逗号分隔
     */
    private String statisticKeys;

    /**
     * 日志事件
     */
    private String event;

    /**
     * 开始时间戳
     */
    private Long begin;

    /**
     * 结束时间戳
     */
    private Long end;

    /**
     * 其他过滤条件
     */
    private List<QueryLogCondition> conditions;
}
