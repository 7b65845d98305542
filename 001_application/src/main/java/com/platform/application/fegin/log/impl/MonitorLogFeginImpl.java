/*
 * Serves as the fallback named in MonitorLogFegin's FeignClient annotation for the monitor-log
 * condition query. When that remote call fails it logs one fixed error message and returns null.
 * None of the paging, event, time-range or condition arguments is used.
 */
package com.platform.application.fegin.log.impl;

import com.platform.application.dto.log.MonitorLogResponse;
import com.platform.application.dto.log.QueryLogCondition;
import com.platform.application.fegin.log.MonitorLogFegin;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 监测平台fegin接口的降级处理
 */
@Component
public class MonitorLogFeginImpl implements MonitorLogFegin {
    private static final Logger logger = LoggerFactory.getLogger(MonitorLogFeginImpl.class);


    @Override
    public MonitorLogResponse listLogs(Integer pageNum, Integer pageSize, String event, String principal, Long begin, Long end, String classify, List<QueryLogCondition> conditions, String access_token) {
        logger.error("获取日志信息失败！");
        // Callers must handle null here as the sign that the monitor service failed.
        return null;
    }
}
