package com.platform.application.fegin.flowable;

import com.torrerio.scp.cbb.bpm.common.domain.manage.TaskData;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 流程任务查询接口
 */
@Component
@FeignClient(
        name = "${app.services.bpm-provider:scp-bpm-provider}",
        path = "${app.services.bpm-provider-path:}" + "/manage/v1/process-tasks",
        contextId = "processTaskFeignClient")
public interface ProcessTaskFegin {

    /**
     * 获取待办任务数量.
     *
     * @param username 用户名
     * @return 待办任务数量
     */
    @GetMapping("/todo/count")
    Integer todoTaskCount(@RequestParam(value = "username") String username, @RequestParam(value = "clientId",required = false) String clientId);

    /**
     * 获取已完成任务数量.
     *
     * @param username  用户名
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @return 已完成任务数量
     */
    @GetMapping("/complete/count")
    Integer completeTaskCount(@RequestParam(value = "username") String username, @RequestParam(value = "startTime", required = false) Long startTime, @RequestParam(value = "endTime", required = false) Long endTime, @RequestParam(value = "clientId",required = false) String clientId);
    /**
     * 获取超时任务数量.
     *
     * @param username 用户名
     * @return 超时任务数量
     */
    @GetMapping("/time-out/count")
    Integer timeOutTaskCount(@RequestParam(value = "username") String username, @RequestParam(value = "clientId",required = false) String clientId);
    /**
     * 获取签收任务数量.
     *
     * @param username 用户名
     * @return 签收任务数量
     */
    @GetMapping("/claim/count")
    Integer claimTaskCount(@RequestParam(value = "username") String username, @RequestParam(value = "clientId",required = false) String clientId);




    /**
     * 根据任务id查询任务
     *
     *
     * @param taskId
     * @return
     */
    @GetMapping("/{taskId}")
    TaskData getTaskById(@PathVariable(value = "taskId") String taskId);

}
