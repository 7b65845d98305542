package com.torrerio.scp.cbb.bpm.common.clients.statistics;

import com.torrerio.scp.cbb.bpm.common.domain.manage.StatisticsTaskDTO;
import com.torrerio.scp.cbb.bpm.common.domain.statistics.BaseTaskStatisticsInfo;
import com.torrerio.scp.cbb.bpm.common.domain.statistics.OrgTaskStatisticsInfo;
import com.torrerio.scp.cbb.bpm.common.domain.statistics.TaskStatisticsQuery;
import com.torrerio.scp.cbb.bpm.common.domain.statistics.UserTaskCountDTO;
import com.torrerio.scp.cbb.bpm.common.domain.statistics.UserTaskStatisticsInfo;
import com.torrerio.scp.cbb.bpm.common.domain.statistics.UserTaskStatisticsTimeDTO;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 流程 个人任务统计服务
 */
@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}", path = "${app.services.bpm-provider-path:}/statistics/task-statistics/v1")
public interface TaskStatisticsClient {
    /**
     * 查询用户待办信息
     *
     * @param userId 后端处理人(流程接口)
     * @return 待办信息
     */
    @GetMapping("/users/{userId}/active-tasks")
    List<StatisticsTaskDTO> getActiveByUserId(@PathVariable("userId") String userId);

    /**
     * 查询指定时间段所有部门任务相关统计
     *
     * @param start    开始时间戳ms
     * @param end      结束时间戳ms
     * @param category 流程类型，用于按流程种类统计，为空则全部统计
     * @param taskName 任务名称，用于按任务节点统计，为空则全部统计
     * @return 任务统计信息
     */
    @GetMapping("/orgs/statistics")
    List<OrgTaskStatisticsInfo> getStatisticsOfAllOrgs(
            @RequestParam(value = "startTime", required = false) Long start,
            @RequestParam(value = "endTime", required = false) Long end,
            @RequestParam(value = "category", required = false, defaultValue = "") String category,
            @RequestParam(value = "taskName", required = false, defaultValue = "") String taskName,
            @RequestParam("statisticsType") String statisticsType,
            @RequestParam(value = "clientId", required = false) String clientId);

    /**
     * 查询指定部门指定时间段所有任务相关统计
     *
     * @param start    开始时间戳ms
     * @param end      结束时间戳ms
     * @param orgId    部门ID
     * @param category 流程类型，用于按流程种类统计，为空则全部统计
     * @param taskName 任务名称，用于按任务节点统计，为空则全部统计
     * @return 任务统计信息
     */
    @GetMapping("/users/statistics")
    List<UserTaskStatisticsInfo> getStatisticsByOrg(
            @RequestParam(value = "startTime", required = false) Long start,
            @RequestParam(value = "endTime", required = false) Long end,
            @RequestParam(value = "orgId", required = false, defaultValue = "") String orgId,
            @RequestParam(value = "category", required = false, defaultValue = "") String category,
            @RequestParam(value = "taskName", required = false, defaultValue = "") String taskName,
            @RequestParam("statisticsType") String statisticsType,
            @RequestParam(value = "clientId", required = false) String clientId);

    /**
     * 查询某个用户(组织)所有流程任务的统计时长
     *
     * @param start    开始时间戳ms
     * @param end      结束时间戳ms
     * @param orgId    部门/岗位ID
     * @param category 流程类型，用于按流程种类统计，为空则全部统计
     * @param taskName 任务名称，用于按任务节点统计，为空则全部统计
     * @return 任务统计信息
     */
    @GetMapping("/process/task/statistics/time")
    List<UserTaskStatisticsTimeDTO> getUserStatisticsTime(
            @RequestParam(value = "startTime", required = false) Long start,
            @RequestParam(value = "endTime", required = false) Long end,
            @RequestParam(value = "orgId", required = false, defaultValue = "") String orgId,
            @RequestParam(value = "category", required = false, defaultValue = "") String category,
            @RequestParam(value = "taskName", required = false, defaultValue = "") String taskName,
            @RequestParam(value = "clientId", required = false) String clientId
    );

    /**
     * 查询个人办理任务记录
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @param username  用户名
     * @param category  流程类别标识
     * @param taskName  任务名称，用于统计单个环节
     * @return 查询结果
     */
    @GetMapping("/users/{username}/statistics")
    List<BaseTaskStatisticsInfo> getStatisticsByUser(
            @RequestParam("startTime") Long startTime,
            @RequestParam("endTime") Long endTime,
            @PathVariable("username") String username,
            @RequestParam(value = "category", required = false, defaultValue = "") String category,
            @RequestParam(value = "taskName", required = false, defaultValue = "") String taskName,
            @RequestParam(value = "clientId", required = false) String clientId);

    /**
     * 查询统计
     *
     * @param username  用户ID 用户名 不能为空
     * @param taskStatus 任务完成状态 0 已完成 1 待办 2 历史已完成 3 历史未完成 不传查所有
     * @param startTime 开始时间,精确到毫秒,如时间(yyyy-MM-dd HH:mm:ss-SSS)
     * @param endTime   结束时间,精确到毫秒,如时间(yyyy-MM-dd HH:mm:ss-SSS)
     * @param dateType  考虑时间参数 考虑开始时间 startTime 和结束时间 endTime
     * - startTime 查询任务开始时间大于startTime 总任务数
     * - endTime   查询任务结束时间小于endTime 总任务数
     * - all       查询任务开始时间大于startTIme 或者 查询任务结束时间小于endTime  总任务数
     *
     * @return 查询结果
     */
    @GetMapping("/users/task/count")
    List<UserTaskCountDTO> queryUserTaskCount(
            @RequestParam("username") String username,
            @RequestParam(value = "taskStatus", required = false) Integer taskStatus,
            @RequestParam(value = "startTime", required = false) Long startTime,
            @RequestParam(value = "endTime", required = false) Long endTime,
            @RequestParam("dateType") String dateType,
            @RequestParam(value = "clientId", required = false) String clientId);

    /**
     * 查询统计
     *
     * @param startDate 开始时间
     * @param endDate 结束时间
     * @return 查询结果
     */
    @GetMapping("/users/task-type/count")
    List queryUserTaskTypeCount(@RequestParam("startDate") String startDate,
            @RequestParam("endDate") String endDate);

    /**
     * 查询用户月度事务（待办、已办）数量统计
     *
     * @param userId    用户id
     * @param month     统计月份 yyyyMM
     */
    @GetMapping("/user/taskCount/month")
    List<Map<String, Object>> queryUserTransactionTaskForMonth(@RequestParam(name = "userId") String userId,
                                                               @RequestParam(name = "date") String month);


    /**
     * 查询用户每天已完成的事务数量统计
     *
     * @param userId    用户id
     * @param dates     要查询的日期 yyyyMMdd
     */
    @PostMapping("/user/completeTask/day")
    List<Integer> queryUserCompleteTaskForDay(@RequestParam(name = "userId") String userId,
                                              @RequestBody List<String> dates);

    /**
     * 查询行政区下所有用户每月的事务统计
     */
    @PostMapping("/region/taskCount/month")
    List<Map<String, Object>> queryRegionTransactionTaskForMonth(@RequestBody TaskStatisticsQuery query);

    /**
     * 查询行政区下所有用户每天已完成的事务数量
     */
    @PostMapping("/region/completeTask/day")
    List<Integer> queryRegionCompleteTaskForDay(@RequestBody TaskStatisticsQuery query);
}
