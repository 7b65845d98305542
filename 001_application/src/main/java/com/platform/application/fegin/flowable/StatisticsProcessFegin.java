package com.platform.application.fegin.flowable;

import com.torrerio.scp.cbb.bpm.common.domain.manage.StatisticsProcDTO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * 流程统计信息查询接口
 */
@Component
@FeignClient(
        name = "${app.services.bpm-provider:scp-bpm-provider}",
        path = "${app.services.bpm-provider-path:}" + "/process-statistics/info",
        contextId = "statisticsProcessFeignClient")
public interface StatisticsProcessFegin {


    /**
     * 根据processInsId获取当前流程实例的统计信息
     * @param processInsId 流程实例id
     */
    @PostMapping(value = "/{processInsId}")
    StatisticsProcDTO queryProcessStaticsInfo(@PathVariable(value = "processInsId") String processInsId);

    /**
     * 根据流程定义key获取统计信息
     *
     * @param processDefKey
     */
    @PostMapping(value = "/statisticsInfo/{processDefKey}")
    List<StatisticsProcDTO> queryProcessStaticsInfoByProcessDefKey(@PathVariable(value = "processDefKey") String processDefKey);
}
