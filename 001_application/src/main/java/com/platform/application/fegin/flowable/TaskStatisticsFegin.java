package com.platform.application.fegin.flowable;

import com.torrerio.scp.cbb.bpm.common.domain.manage.StatisticsTaskDTO;
import com.torrerio.scp.cbb.bpm.common.domain.statistics.OrgTaskStatisticsInfo;
import com.torrerio.scp.cbb.bpm.common.domain.statistics.UserTaskStatisticsTimeDTO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 *
 * 任务统计接口
 *
*/
@FeignClient(
        name = "${app.services.bpm-provider:scp-bpm-provider}",
        path = "${app.services.bpm-provider-path:}" + "/statistics/task-statistics/v1",
        contextId = "taskStatisticsFeignClient")
public interface TaskStatisticsFegin {

    /**
     * 通过用户ID查询所有活动的流程任务
     *
     * @param userId
     * @return
     */
    @PostMapping("/users/{userId}/active-tasks")
    List<StatisticsTaskDTO> getActiveByUserId(@PathVariable("userId") String userId);

    /**
     * 获得所有部门任务统计信息
     *
     * @param statisticsType 统计类型
     * @param startTime
     * @param endTime
     * @param category
     * @param taskName
     * @return
     */
    @PostMapping("/orgs/statistics")
    List<OrgTaskStatisticsInfo> getStatisticsOfAllOrgs(
            @RequestParam("statisticsType") String statisticsType,
            @RequestParam(value = "startTime", required = false) Long startTime,
            @RequestParam(value = "endTime", required = false) Long endTime,
            @RequestParam(value = "category", required = false) String category,
            @RequestParam(value = "taskName", required = false) String taskName);

    /**
     * 按部门获取用户任务统计信息
     *
     * @param statisticsType
     * @param startTime
     * @param endTime
     * @param orgId
     * @param category
     * @param taskName
     * @return
     */
    @PostMapping("/users/statistics")
    List<OrgTaskStatisticsInfo> getStatisticsByOrg(
            @RequestParam("statisticsType") String statisticsType,
            @RequestParam(value = "startTime", required = false) Long startTime,
            @RequestParam(value = "endTime", required = false) Long endTime,
            @RequestParam(value = "orgId", required = false) String orgId,
            @RequestParam(value = "category", required = false) String category,
            @RequestParam(value = "taskName", required = false) String taskName);

    /**
     * 获取用户任务统计时间
     *
     * @return
     */
    @PostMapping("/process/task/statistics/time")
    List<UserTaskStatisticsTimeDTO> getUserStatisticsTime(
            @RequestParam(value = "startTime", required = false) Long startTime,
            @RequestParam(value = "endTime", required = false) Long endTime,
            @RequestParam(value = "orgId", required = false) String orgId,
            @RequestParam(value = "category", required = false) String category,
            @RequestParam(value = "taskName", required = false) String taskName);

    /**
     * 查询用户相关的任务数量
     *
     * @param startTime
     * @param endTime
     * @param orgId
     * @param category
     * @param taskName
     */
    @GetMapping("/orgs/statistics")
    List<UserTaskStatisticsTimeDTO> queryUserTaskCount(@RequestParam(value = "startTime", required = false) Long startTime,
                                                              @RequestParam(value = "endTime", required = false) Long endTime,
                                                              @RequestParam(value = "orgId", required = false) String orgId,
                                                              @RequestParam(value = "category", required = false) String category,
                                                              @RequestParam(value = "taskName", required = false) String taskName);
}
