/*
 * Declares a Spring Cloud OpenFeign client that turns each method into an HTTP GET. The target
 * service is set by app.services.bpm-provider (default scp-bpm-provider), under the configurable
 * path prefix plus /manage/v1, and each reply is decoded into process statistics.
 */
package com.torrerio.scp.cbb.bpm.common.clients.manage;

import com.torrerio.scp.cbb.bpm.common.domain.manage.StatisticsProcDTO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;

@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}", path = "${app.services.bpm-provider-path:}/manage/v1")
public interface StatisticsProcessClient {


    /**
     * Deprecated; it maps to the bare /process-statistics/{processInsId} route, which is a
     * separate route from the /info one below.
     */
    @Deprecated
    @GetMapping("/process-statistics/{processInsId}")
    public StatisticsProcDTO getProcessInsExtendList(@PathVariable("processInsId") String processInsId);

    @GetMapping("/process-statistics/info/{processInsId}")
    StatisticsProcDTO queryProcessStaticsInfo(@PathVariable("processInsId") String processInsId);

    /**
     * Keyed by process definition rather than instance, so one call can return many records.
     */
    @GetMapping("/process-statistics/statisticsInfo/{processDefKey}")
    List<StatisticsProcDTO> queryProcessStaticsInfoByProcessDefKey(@PathVariable("processDefKey") String processDefKey);
}
