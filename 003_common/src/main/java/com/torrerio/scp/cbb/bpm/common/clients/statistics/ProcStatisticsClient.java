/*
 * Declares a Feign client for the provider's /statistics/proc-statistics/v1 endpoints, which
 * return aggregated process statistics. Three GET queries take an optional start and end time
 * string, and two of them add a user ID or department IDs. Their results come back as typed lists:
 * general, personal or departmental. The non-working-day task query posts a condition object and
 * pages by explicit pageSize and pageNumber integers rather than a Pageable, and it returns rows
 * as generic maps. All calls go to the same service name and path-prefix properties as the other
 * BPM clients.
 */
package com.torrerio.scp.cbb.bpm.common.clients.statistics;

import com.torrerio.scp.cbb.bpm.common.domain.statistics.DepartmentalProcStatistics;
import com.torrerio.scp.cbb.bpm.common.domain.statistics.NonWorkDayQueryCondition;
import com.torrerio.scp.cbb.bpm.common.domain.statistics.NormalProcStatistics;
import com.torrerio.scp.cbb.bpm.common.domain.statistics.PersonalProcStatistics;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.data.domain.Page;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 流程统计分析服务
 */
@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}", path = "${app.services.bpm-provider-path:}/statistics/proc-statistics/v1")
public interface ProcStatisticsClient {

    /**
     * 流程通用数据查询
     *
     * @param start 开始时间yyyymmddhhMMss
     * @param end   结束时间yyyymmddhhMMss
     * @return 统计结果
     */
    @GetMapping("/normal")
    List<NormalProcStatistics> getNormalStatisticsList(
            @RequestParam(value = "startDate", required = false) String start,
            @RequestParam(value = "endDate", required = false) String end);

    /**
     * 查询个人流程数据
     *
     * @param userId 用户ID
     * @param start  开始时间yyyymmddhhMMss
     * @param end    结束时间yyyymmddhhMMss
     * @return 统计结果
     */
    @GetMapping("/users/{userId}")
    List<PersonalProcStatistics> getPersonalStatisticsList(
            @PathVariable("userId") String userId,
            @RequestParam(value = "startDate", required = false) String start,
            @RequestParam(value = "endDate", required = false) String end);

    /**
     * 查询部门、岗位流程数据
     *
     * @param orgId 部门、岗位ID
     * @param start 开始时间yyyymmddhhmmss
     * @param end   结束时间yyyymmddhhmmss
     * @return 统计结果
     */
    @GetMapping("/departments")
    List<DepartmentalProcStatistics> getDepartmentalStatisticsList(
            @RequestParam("departmentIds") String orgId,
            @RequestParam(value = "startDate", required = false) String start,
            @RequestParam(value = "endDate", required = false) String end);

    /**
     * 根据查询条件查询（非）工作日任务
     *
     * @param queryCondition 查询条件
     * @param pageSize       分页size
     * @param pageNumber     分页page
     */
    @PostMapping("/task/NonWorkDay/statistic")
    Page<Map<String, Object>> pageNonWorkDayHandleTask(@RequestBody NonWorkDayQueryCondition queryCondition,
                                                       @RequestParam("pageSize") Integer pageSize,
                                                       @RequestParam("pageNumber") Integer pageNumber);

    /**
     * The request body maps each caller-chosen key to a list of process IDs. The reply is a
     * two-level map ending in Long counts. How its outer keys relate to the request keys is
     * decided by the provider.
     */
    @PostMapping("/process/status/statistic")
    Map<String, Map<String, Long>> statisticsProcStatusByProcIdList(@RequestBody Map<String, List<String>> procIdMap);
}
