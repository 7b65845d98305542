/*
 * Declares a Feign client for the provider's /statistics/my-proc/v1 endpoints, which list process
 * records for a user. Two paged queries return MyProcData, one for the user as starter and one for
 * the user as participant. A third call posts process IDs and gets timeout statistics back. Each
 * query is independent: userId plus optional filters go out as query parameters, and a Spring Data
 * Page or a list comes back.
 */
package com.torrerio.scp.cbb.bpm.common.clients.statistics;

import com.torrerio.scp.cbb.bpm.common.domain.statistics.MyProcData;
import com.torrerio.scp.cbb.bpm.common.domain.statistics.ProcessTimeOutStatistics;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 我的流程
 */
@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}", path = "${app.services.bpm-provider-path:}/statistics/my-proc/v1")
public interface MyProcClient {
    /**
     * userId is required, while category and processInstanceName are optional. The Pageable is
     * passed as an extra unannotated argument next to the filters.
     */
    @GetMapping("/starter")
    Page<MyProcData> queryAsStarterByPage(
            @RequestParam("userId") String userId,
            @RequestParam(value = "category", required = false, defaultValue = "") String category,
            @RequestParam(value = "processInstanceName", required = false, defaultValue = "") String processInstanceName,
            Pageable pageable);

    @GetMapping("/participant")
    Page<MyProcData> queryAsParticipantByPage(
            @RequestParam(name = "userId") String userId,
            @RequestParam(name = "category", required = false, defaultValue = "") String category,
            @RequestParam(name = "processInstanceName", required = false, defaultValue = "") String processInstanceName,
            Pageable pageable);

    /**
     * 查询流程超时信息
     *
     * @param userId     用户id
     * @param processIds 自定义定义的流程基础信息id集
     * @param startTime 超时开始时间
     * @param endTime 超时结束时间
     * @return 超时统计数据
     */
    @PostMapping("/processTimeoutStatistics")
    public List<ProcessTimeOutStatistics> queryProcessTimeCountInfo(
            @RequestParam(name = "userId", required = false) String userId,
            @RequestParam(name = "processEnd", required = false) boolean processEnd,
            @RequestBody(required = false) List<String> processIds
            , @RequestParam(name = "startTime", required = false) String startTime
            , @RequestParam(name = "endTime", required = false) String endTime);
}
