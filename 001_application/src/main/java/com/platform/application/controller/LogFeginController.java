/*
 * Serves log queries by passing them to two managers. MonitorLogManager handles monitor logs
 * filtered by event, principal, time range, classify and JSON conditions. LogMessageManager
 * handles paged message logs, audit logs and multi-level statistics. The paged endpoints set a
 * missing page number to 1 and a missing page size to 10 before building their query objects. Each
 * result is wrapped in ReturnResult.success, and exceptions from parsing or from the managers are
 * not caught here.
 */
package com.platform.application.controller;

import com.alibaba.fastjson2.JSON;
import com.platform.application.base.PageInfo;
import com.platform.application.base.ReturnResult;
import com.platform.application.client.log.LogMessageManager;
import com.platform.application.client.log.MonitorLogManager;
import com.platform.application.dto.log.LogResopnse;
import com.platform.application.dto.log.MonitorLogResponse;
import com.platform.application.dto.log.PageLogCondition;
import com.platform.application.dto.log.QueryLogCondition;
import com.platform.application.dto.log.StatisticDTO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/log")
public class LogFeginController {

    private static final Logger logger = LoggerFactory.getLogger(LogFeginController.class);

    /**
     * Handles only the monitor-log endpoint.
     */
    @Autowired
    private MonitorLogManager monitorLogManager;

    /**
     * Handles the other three endpoints.
     */
    @Autowired
    private LogMessageManager logMessageManager;

    /**
     * 根据条件分页查询日志
     *
     * @param pageNumber 起始页
     * @param pageSize   页大小
     * @param event      事件
     * @param principal  主体
     * @param begin      开始时间
     * @param end        结束时间
     * @param classify   类别
     * @param conditions 多条件组合查询集合，json数组，如 [{"field":"principal","value":"admin"}]
     */
    @GetMapping("/monitor/condition/list")
    public ReturnResult listLogs(@RequestParam(value = "pageNum", required = false) Integer pageNumber,
                                  @RequestParam(value = "pageSize", required = false) Integer pageSize,
                                  @RequestParam(value = "event", required = false) String event,
                                  @RequestParam(value = "principal", required = false) String principal,
                                  @RequestParam(value = "begin", required = false) Long begin,
                                  @RequestParam(value = "end", required = false) Long end,
                                  @RequestParam(value = "classify", required = false) String classify,
                                  @RequestParam(value = "conditions", required = false) String conditions,
                                  @RequestParam(value = "accessToken", required = false) String accessToken
    ) {
        // The request parameter is named pageNum here, unlike pageNumber on the other endpoints,
        // so a caller that sends pageNumber gets the default page 1.
        if (pageNumber == null) {
            pageNumber = 1;
        }
        // With both defaults applied, a request without paging asks for page 1 with 10 entries.
        if (pageSize == null) {
            pageSize = 10;
        }
        // conditions is parsed with fastjson2 into QueryLogCondition objects, so it must be a JSON
        // array like the one in the Javadoc; malformed text throws before the manager is called.
        MonitorLogResponse monitorLogResponse = monitorLogManager.listLogs(pageNumber, pageSize, event, principal, begin, end, classify, JSON.parseArray(conditions, QueryLogCondition.class), accessToken);
        return ReturnResult.success(monitorLogResponse);
    }


    /**
     * 描述: 多条件组合查询日志服务 - 条件分页查询日志
     */
    @GetMapping("/condition/list")
    public ReturnResult listLog(@RequestParam(value = "pageNumber", required = false) Integer pageNumber,
                                 @RequestParam(value = "pageSize", required = false) Integer pageSize,
                                 @RequestParam(value = "accessToken", required = false) String accessToken) {
        // Only paging is set on this condition object; its other fields keep their defaults.
        PageLogCondition pageLogCondition = new PageLogCondition();
        if (pageNumber == null) {
            pageNumber = 1;
        }
        if (pageSize == null) {
            pageSize = 10;
        }
        // The page values are copied in after the defaults are applied, so the manager never
        // receives a null page number or size from this method.
        pageLogCondition.setPageNumber(pageNumber);
        pageLogCondition.setPageSize(pageSize);
        MonitorLogResponse monitorLogResponse = logMessageManager.listLogs(pageLogCondition, accessToken);
        return ReturnResult.success(monitorLogResponse);
    }

    /**
     * 描述: 多条件组合查询日志服务 - 多维统计查询
     *
     * @param statisticDto 统计对象
     */
    @PostMapping("/multilevel/statistic")
    public ReturnResult multilevelStatistic(@RequestBody StatisticDTO statisticDto,
                                             @RequestParam(value = "accessToken", required = false) String accessToken) {
        // The statistic request arrives as a JSON body, unlike the parameter-bound endpoints, and
        // the list from the manager is returned unchanged.
        List<LogResopnse> logResopnses = logMessageManager.multilevelStatistic(statisticDto, accessToken);
        return ReturnResult.success(logResopnses);
    }

    /**
     * 描述: 日志查询服务 - 分页查询日志
     *
     * @param pageNumber 起始页
     * @param pageSize   页大小
     */
    @GetMapping("/list")
    public ReturnResult listAuditLog(@RequestParam(value = "pageNumber", required = false) Integer pageNumber,
                                      @RequestParam(value = "pageSize", required = false) Integer pageSize,
                                      @RequestParam(value = "accessToken", required = false) String accessToken) {
        // Uses PageInfo instead of PageLogCondition and fills it with the same defaults.
        PageInfo pageInfo = new PageInfo();
        if (pageNumber == null) {
            pageNumber = 1;
        }
        if (pageSize == null) {
            pageSize = 10;
        }
        pageInfo.setPageNumber(pageNumber);
        pageInfo.setPageSize(pageSize);
        // The audit log page comes back as the same MonitorLogResponse type as the other listings.
        MonitorLogResponse monitorLogResponse = logMessageManager.listAuditLogs(pageInfo, accessToken);
        return ReturnResult.success(monitorLogResponse);
    }

}
