package com.platform.application.fegin.log;

import com.platform.application.dto.log.MonitorLogResponse;
import com.platform.application.dto.log.QueryLogCondition;
import com.platform.application.fegin.log.impl.MonitorLogFeginImpl;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 调用监测日志fegin的接口
 */
@Component
@FeignClient(name = "${app.services.scp-log:scp-log}",
        path = "${app.services.scp-log-path:}/scp-log/rest/v1/monitor",
        contextId = "monitorLogFeignClient",
        fallback = MonitorLogFeginImpl.class)
public interface MonitorLogFegin {
    /**
     * 监控事件自定义过滤条件分页查询
     *
     * @param pageNumber 页码
     * @param pageSize 分页大小
     * @param event 事件
     * @param principal 监控主体
     * @param begin 开始时间戳
     * @param end 结束时间戳
     * @param classify 请求分类
     * @param conditions 简单自定义条件 可空
     * @param access_token 鉴权token
     * @return #{@link MonitorLogResponse}
     */
    @PostMapping(value = "/condition/list")
    MonitorLogResponse listLogs(
                                @RequestParam(value = "pageNumber",required = false) Integer pageNumber,
                                @RequestParam(value = "pageSize",required = false) Integer pageSize,
                                @RequestParam(value = "event", required = false) String event,
                                @RequestParam(value = "principal", required = false) String principal,
                                @RequestParam(value = "begin", required = false) Long begin,
                                @RequestParam(value = "end", required = false) Long end,
                                @RequestParam(value = "classify", required = false) String classify,
                                @RequestParam(value = "conditions", required = false) List<QueryLogCondition> conditions,
                                @RequestParam(value = "access_token", required = false) String access_token);
}
