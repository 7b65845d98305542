package com.platform.application.dto.log;

import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * 日志分页查询结果
 */
@Data
public class MonitorLogResponse {

    /**
     * 页码
     */
    private Integer pageNumber;

    /**
     * 分页大小
     */
    private Integer pageSize;

    /**
     * 总条数
     */
    private Long total;

    /**
     * 日志记录
     */
    private List<Map<String, Object>> content;
}
