package com.platform.application.dto.log;

import com.platform.application.base.PageInfo;

import java.util.List;

import lombok.Data;

/**
 * 分页日志查询条件
 * QueryLogCondition分页包装
 *
 */
@Data
public class PageLogCondition extends PageInfo {

    /**
     * 日志表名称
     */
    private String classify;

    /**
     * 查询条件集合
     */
    private List<QueryLogCondition> conditions;

}
