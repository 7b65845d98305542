/*
 * Serves as the fallback named in LogFegin's FeignClient annotation, so Spring Cloud OpenFeign
 * calls these methods when the scp-log request for conditional logs, audit logs or multilevel
 * statistics fails. Each method writes one error line and returns null. The arguments, including
 * the access token, are neither logged nor used. Callers therefore get null, not an empty
 * response, whenever the log service cannot be reached.
 */
package com.platform.application.fegin.log.impl;

import com.platform.application.dto.log.LogResopnse;
import com.platform.application.dto.log.MonitorLogResponse;
import com.platform.application.dto.log.QueryLogCondition;
import com.platform.application.fegin.log.LogFegin;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 日志fegin的接口降级处理实现类
 */
@Component
public class LogFeginImpl implements LogFegin {
    /**
     * Shared by all three fallback methods; only the message text tells which remote call failed.
     */
    private static final Logger logger = LoggerFactory.getLogger(LogFeginImpl.class);


    @Override
    public MonitorLogResponse listLogs(Integer pageNum, Integer pageSize, String event, String principal, Long begin, Long end, String classify, List<QueryLogCondition> conditions, String access_token) {
        logger.error("获取自定义条件日志事件分页查询日志信息失败！");
        // Null lets callers tell a failed call from an empty MonitorLogResponse; they must
        // null-check before reading pages or records.
        return null;
    }

    @Override
    public MonitorLogResponse listAuditLogs(Integer pageNum, Integer pageSize, String event, String principal, Long begin, Long end, String access_token) {
        logger.error("获取日志事件分页查询失败！");
        return null;
    }

    @Override
    public List<LogResopnse> multilevelStatistic(String statisticKeys, String event, Long begin, Long end, List<QueryLogCondition> conditions, String access_token) {
        logger.error("获取日志统计失败！");
        // Null rather than an empty statistics list, so chart code that loops over the result
        // needs a guard.
        return null;
    }
}
