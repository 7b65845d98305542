package com.platform.application.fegin.flowable;

import com.torrerio.scp.cbb.bpm.common.domain.manage.BackTaskDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.ForwardTaskDTO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 任务操作接口
 * 包括前进，后退，办结等操作
 */
@Component
@FeignClient(
        name = "${app.services.bpm-provider:scp-bpm-provider}",
        path = "${app.services.bpm-provider-path:}" + "/manage/v1/task-handel",
        contextId = "taskHandleFeignClient")
public interface TaskHandleFegin {


    /**
     * 删除任务
     *
     * @param taskId             任务 id
     */
    @DeleteMapping(value = "/{taskId}")
    boolean  deleteTask(@PathVariable("taskId") String taskId);

    /**
     * 前进流转任务
     *
     * @param forwardTasks 流转接口
     */
    @PostMapping("/forward/complete")
    boolean complete(@RequestBody List<ForwardTaskDTO> forwardTasks,
                            @RequestParam(value = "exeServices",required = false,defaultValue = "true") boolean exeServices);

    /**
     * 流程结束
     */
    @PostMapping("/forward/end")
    boolean processEnd(@RequestBody ForwardTaskDTO forwardTask);

    /**
     * 任务挂起
     *
     * @param processInstanceId
     * @param reason
     */
    @PostMapping("/{processInstanceId}/task-suspension")
    @Deprecated
    boolean taskHang(@PathVariable(value = "processInstanceId") String processInstanceId,@RequestParam(value = "reason", required = false) String reason);

    /**
     * 任务激活
     *
     * @param processInstanceId
     * @param exeServices
     */
    @PostMapping("/{processInstanceId}/task-activate")
    boolean taskActivation(@PathVariable(value = "processInstanceId") String processInstanceId,@RequestParam(value = "exeServices",required = false,defaultValue = "true") boolean exeServices);

    /**
     * 任务取回
     *
     * @param taskId
     */
    @PostMapping("/fetchBack/complete/{taskId}")
    boolean fetchBack(@PathVariable(name = "taskId") String taskId);

    /**
     * 任务退回
     *
     * @param backTasks
     */
    @PostMapping("/back/complete")
    boolean back(List<BackTaskDTO> backTasks);

    /**
     * 任务签收
     *
     * @param username 签收用户的名称
     * @param taskIds  任务id
     */
    @PostMapping("/claim")
    @Deprecated
    boolean taskClaim(@RequestParam(value = "username") String username, @RequestBody List<String> taskIds) ;

    /**
     * 取消任务签收
     *
     * @param taskId 任务id
     */
    @PostMapping("/unclaim")
    @Deprecated
    boolean unClaimTask(@RequestParam("taskId") String taskId, @RequestParam(value = "opinion", required = false) String opinion);

    /**
     * 添加接口，用来针对特定任务添加特定审批人的待办
     *
     * @param taskId
     * @param nextActivityId
     * @param usernames
     * @return
     */
    @PostMapping("/read-tasks-spec")
    List<String> addReadTaskForSpec(@RequestParam("taskId") String taskId,
                                           @RequestParam("nextActivityId") String nextActivityId,
                                           @RequestBody List<String> usernames);

    /**
     * 任务废弃
     *
     * @param processInstanceId
     * @param deleteReason
     * @return
     */
    @PostMapping("/{processInstanceId}/task-discard")
    boolean taskAbandoned(@PathVariable(value = "processInstanceId") String processInstanceId,
                                 @RequestParam(value = "deleteReason", required = false) String deleteReason);
}
