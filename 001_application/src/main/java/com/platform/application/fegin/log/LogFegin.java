package com.platform.application.fegin.log;

import com.platform.application.dto.log.LogResopnse;
import com.platform.application.dto.log.MonitorLogResponse;
import com.platform.application.dto.log.QueryLogCondition;
import com.platform.application.fegin.log.impl.LogFeginImpl;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 日志feign接口
 */
@Component
@FeignClient(name = "${app.services.scp-log:scp-log}",
        path = "${app.services.scp-log-path:}/scp-log/rest/v1/logs",
        contextId = "logFeignClient",
        fallback = LogFeginImpl.class)
public interface  LogFegin {

    /**
     * 基于条件的日志查询
     *
     * @param pageNumber     查询页码
     * @param pageSize       分页大小
     * @param event          日志事件
     * @param principal      日志主体
     * @param begin          开始时间戳
     * @param end            结束时间戳
     * @param classify       日志分类
     * @param conditions     其他简单过滤条件
     * @param access_token   调用fegin的鉴权token
     * @return {@link MonitorLogResponse}
     */
    @PostMapping(value = "/condition/list")
    MonitorLogResponse listLogs(
                                @RequestParam("pageNumber") Integer pageNumber,
                                @RequestParam("pageSize") Integer pageSize,
                                @RequestParam(value = "event", required = false) String event,
                                @RequestParam(value = "principal", required = false) String principal,
                                @RequestParam(value = "begin", required = false) Long begin,
                                @RequestParam(value = "end", required = false) Long end,
                                @RequestParam(value = "classify", required = false) String classify,
                                @RequestParam(value = "conditions", required = false) List<QueryLogCondition> conditions,
                                @RequestParam(value = "access_token", required = false) String access_token);



    /**
     * 获取日志事件分页查询日志信息
     *
     * @param page           页码
     * @param size           每页大小
     * @param principal      日志主体
     * @param event          日志事件
     * @param begin          日志开始时间
     * @param end            日志结束时间
     * @param access_token   调用fegin的鉴权token
     * @return {@link MonitorLogResponse}
     */
    @GetMapping(value = "/list")
    MonitorLogResponse listAuditLogs(
                                     @RequestParam("page") Integer page,
                                     @RequestParam("size") Integer size,
                                     @RequestParam(value = "event", required = false) String event,
                                     @RequestParam(value = "principal", required = false) String principal,
                                     @RequestParam(value = "begin", required = false) Long begin,
                                     @RequestParam(value = "end", required = false) Long end,
                                     @RequestParam(value = "access_token", required = false) String access_token
    );


    /**
     * 多级日志统计
     *
     * @param statisticKeys  统计字段，也就是 x 轴列表
     * @param event          日志事件
     * @param begin          开始时间戳
     * @param end            结束时间戳
     * @param conditions     其他过滤条件
     * @param access_token   调用fegin的鉴权token
     * @return #{@link LogResopnse}
     */
    @PostMapping(value = "/multilevel/statistic")
    List<LogResopnse> multilevelStatistic(
                                          @RequestParam("statisticKeys") String statisticKeys,
                                          @RequestParam(value = "event", required = false) String event,
                                          @RequestParam(value = "begin", required = false) Long begin,
                                          @RequestParam(value = "end", required = false) Long end,
                                          @RequestParam(value = "conditions", required = false) List<QueryLogCondition> conditions,
                                          @RequestParam(value = "access_token", required = false) String access_token);

}
