package com.platform.application.base;

import lombok.Data;

/**
 * 分页日志查询基础条件
 */
@Data
public class PageInfo {

    /**
     * 查询页码
     */
    private Integer pageNumber;

    /**
     * 分页大小
     */
    private Integer pageSize;

    /**
     * 日志事件
     */
    private String event;

    /**
     * 日志主体
     */
    private String principal;

    /**
     * 开始时间戳
     */
    private Long begin;

    /**
     * 结束时间戳
     */
    private Long end;
}
