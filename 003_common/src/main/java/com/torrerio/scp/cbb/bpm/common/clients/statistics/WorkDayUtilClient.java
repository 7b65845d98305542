/*
 * Declares a Feign client with a single batch working-day call under
 * /statistics/workday-statistics/v1.
 */
package com.torrerio.scp.cbb.bpm.common.clients.statistics;

import com.torrerio.scp.cbb.bpm.common.domain.manage.BetweenWorkDayDTO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 工作日计算服务
 */

@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}", path = "${app.services.bpm-provider-path:}/statistics/workday-statistics/v1")
public interface WorkDayUtilClient {

    /**
     * Has the same signature and relative path as UtilityClient.batchGetBetweenDays but sits under
     * a different prefix, and it declares a checked Exception.
     */
    @RequestMapping(value = "/batch/workday-config/compute-workday-days", method = RequestMethod.POST)
    List<BetweenWorkDayDTO> batchGetBetweenDays(@RequestBody List<BetweenWorkDayDTO> workDays) throws Exception;
}
