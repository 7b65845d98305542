package com.torrerio.scp.cbb.bpm.common.clients.manage;

import com.torrerio.scp.cbb.bpm.common.bean.ResultBean;
import com.torrerio.scp.cbb.bpm.common.domain.common.BaseResult;
import com.torrerio.scp.cbb.bpm.common.domain.common.ProcessOptResultDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.BackNodesDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.BackTaskDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.CompleteNodeUserDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.EventExtendDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.ForwardTaskDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.LockProcDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.NodeVariableDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.TaskData;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}", path = "${app.services.bpm-provider-path:}/manage/v1", contextId = "TaskHandelClient")
public interface TaskHandleClient {

    /**
     * @description 任务删除
     */
    @DeleteMapping("/task-handel/{taskId}")
    boolean deleteTask(@PathVariable("taskId") String taskId);

    /**
     * 删除流程实例
     *
     * @param processInstanceId 流程实例id
     * @return true成功 false 失败
     */
    @Deprecated
    @DeleteMapping("/task-handel/process/{processInstanceId}")
    boolean deleteProcess(@PathVariable("processInstanceId") String processInstanceId);

    /**
     * 删除流程实例 带删除原因
     *
     * @param processInstanceId   流程实例id
     * @param deleteReason 删除原因（自定义原因）
     * @param eventExtend  附加参数
     *                     events":[
     *                     {
     *                     "eventType":"D", // 类型：1.Q:查询 2.D:删除 3.S:挂起 4.A:激活
     *                     "eventStyle":"I", // 事件类型 第一级区分: W:工作流事件 S:自定义方法  和shell脚本  I:接口方式
     *                     "eventPoint":"B", //事件时间 第二级区分: B:执行前事件 A:执行后事件
     *                     "eexecSource":"", // 如果eventStyle==S，8:纯工作流事件执行
     *                     "code":"I_04",  //eventStyle==I 事件唯一标识第二个下划线之前的为类型，当前为第一组对某实例操作
     *                     "eventType":"D", // 类型：1.Q:查询 2.D:删除 3.S:挂起 4.A:激活
     *                     "isEventLevel2":false, // 二级事件操作
     *                     "redundancy":"{sId:111}"  // 冗余字段 存反引号替代双引号
     *                     }
     *                     ]
     * @return
     */
    @PostMapping("/task-handel/process")
    boolean deleteProcessWithReason(@RequestParam("processInstanceId") String processInstanceId,
                                    @RequestParam(value = "reason", required = false) String deleteReason,
                                    @RequestBody(required = false) EventExtendDTO eventExtend);

    /**
     * 提供给外部系统手动触发去执行事件
     *
     * @param taskId  任务id
     * @param eventId 事件id
     */
    @PostMapping("/task-handel/events/retry")
    void retryTaskEvent(@RequestParam("taskId") String taskId,
                               @RequestParam("eventId") String eventId);

    /**
     * Deprecated alias of batchSuspendTask. It makes the same POST to
     * /task-handel/task-suspension/tasks, with the task ids in the body and deleteReason sent as
     * the reason query parameter.
     */
    @Deprecated
    @PostMapping("/task-handel/task-suspension/tasks")
    List<ProcessOptResultDTO> batchHangTask(@RequestBody List<String> taskIds,
                                            @RequestParam(value = "reason", required = false) String deleteReason);

    /**
     * 批量挂起任务
     *
     * @param taskIds     任务实例id集合
     * @param deleteReason 删除原因
     * @return 返回执行结果集合 :任务id processInstanceId 名称 executeResult 1 成功 0失败failDescription 错误描述
     */
    @PostMapping("/task-handel/task-suspension/tasks")
    List<ProcessOptResultDTO> batchSuspendTask(@RequestBody List<String> taskIds,
                                                      @RequestParam(value = "reason", required = false) String deleteReason);

    /**
     * 批量解挂流程任务
     *
     * @param taskIds     任务id集合
     * @param deleteReason 撤回原因
     * @return 返回执行结果集合
     */
    @Deprecated
    @PostMapping("/task-handel/task-activate/tasks")
    List<ProcessOptResultDTO> batchActivationTask(@RequestBody List<String> taskIds,
                                                  @RequestParam(value = "reason", required = false) String deleteReason);

    /**
     * 批量激活任务
     *
     * @param taskIds     任务id集合
     * @param deleteReason 撤回原因
     * @return java.util.List 返回执行结果集合 :任务id  processInstanceId 名称 executeResult 1 成功 0失败 failDescription 错误描述
     */
    @PostMapping("/task-handel/task-activate/tasks")
    List<ProcessOptResultDTO> batchActivateTask(@RequestBody List<String> taskIds,
                                                @RequestParam(value = "reason", required = false) String deleteReason);

    /**
     * 关闭流程实例
     *
     * @param processInstanceId 流程实例id
     * @param deleteReason      删除原因（自定义原因）
     * @param isExeEvent        	是否执行事件
     * @param eventExtend  附加参数
     * 			{"events":[
     * 					{
     * 					"eventType":"D", // 类型：1.Q:查询 2.D:删除 3.S:挂起 4.A:激活
     * 					"eventStyle":"I", // 事件类型 第一级区分: W:工作流事件 S:自定义方法  和shell脚本  I:接口方式
     * 					"eventPoint":"B", //事件时间 第二级区分: B:执行前事件 A:执行后事件
     * 					"eexecSource":"", // 如果eventStyle==S，8:纯工作流事件执行
     * 					"code":"I_04",  //eventStyle==I 事件唯一标识第二个下划线之前的为类型，当前为第一组对某实例操作
     * 					"eventType":"D", // 类型：1.Q:查询 2.D:删除 3.S:挂起 4.A:激活
     * 					"isEventLevel2":false, // 二级事件操作
     * 					"redundancy":"{sId:111}"  // 冗余字段 存反引号替代双引号
     * 					}
     * 			]
     *          }
     * @return
     */
    @DeleteMapping("/task-handle/process/event")
    boolean deleteProcessExeEventWithReason(@RequestParam("processInstanceId") String processInstanceId,
                                            @RequestParam(value = "reason", required = false) String deleteReason,
                                            @RequestParam("isExeEvent") Boolean isExeEvent,
                                            @RequestBody(required = false) EventExtendDTO eventExtend) throws Exception;

    /**
     * @description 强制结束任务
     */
    @PostMapping("/task-handel/{taskId}/finish")
    boolean processEndOfMandatory(@PathVariable("taskId") String taskId);


    /**
     * @description 废弃答复
     */
    @PostMapping("/task-handel/{processInstanceId}/task-discard")
    boolean taskAbandoned(@PathVariable("processInstanceId") String taskId,
                                 @RequestParam(value = "deleteReason", required = false) String deleteReason);

    /**
     * @description 挂起流程
     */
    @PostMapping("/task-handel/{processInstanceId}/task-suspension")
    @Deprecated
    boolean taskHang(@PathVariable("processInstanceId") String taskId,
                            @RequestParam(value = "reason", required = false) String deleteReason);

    /**
     * @description 挂起流程
     */
    @PostMapping("/task-handel/{processInstanceId}/task-suspension")
    boolean suspendProcess(@PathVariable("processInstanceId") String taskId,
                            @RequestParam(value = "reason", required = false) String deleteReason);

    /**
     * 批量 挂起流程任务
     *
     * @param processInstanceIds 流程实例id
     * @param deleteReason       撤回原因
     * @return java.util.List 返回执行结果集合 :processInstanceId  processInstanceId 名称
     * executeResult 1 成功 0失败 failDescription 错误描述
     */
    @PostMapping("/task-handel/batch/task-suspension")
    @Deprecated
    List<ProcessOptResultDTO> batchTaskHang(@RequestBody List<String> processInstanceIds,
                                            @RequestParam(value = "reason", required = false) String deleteReason);

    /**
     * 批量 挂起流程任务
     *
     * @param processInstanceIds 流程实例id
     * @param deleteReason       撤回原因
     * @return java.util.List 返回执行结果集合 :processInstanceId  processInstanceId 名称
     * executeResult 1 成功 0失败 failDescription 错误描述
     */
    @PostMapping("/task-handel/batch/task-suspension")
    List<ProcessOptResultDTO> batchSuspendProcess(@RequestBody List<String> processInstanceIds,
                                            @RequestParam(value = "reason", required = false) String deleteReason);

    /**
     * @description: 删除运行中的任务仅供管理员或内部接口调用
     * @param: taskId 任务id
     * @return: com.torrerio.scp.cbb.bpm.common.bean.ResultBean
     */
    @DeleteMapping("/task-handel/delete-task")
    ResultBean deleteRunTask(@RequestParam("taskId") String taskId);

     /**
     * 批量激活流程任务
     *
     * @param processInstanceIds 流程实例id
     * @param deleteReason        撤回原因
     * @return 返回执行结果集合
     */
    @PostMapping("/task-handel/batch/task-activate")
    @Deprecated
    List<ProcessOptResultDTO> batchTaskActivation(@RequestBody List<String> processInstanceIds,
                                                @RequestParam(value = "reason", required = false) String deleteReason);

     /**
     * 批量激活流程任务
     *
     * @param processInstanceIds 流程实例id
     * @param deleteReason        撤回原因
     * @return 返回执行结果集合
     */
    @PostMapping("/task-handel/batch/task-activate")
    List<ProcessOptResultDTO> batchActivateProcess(@RequestBody List<String> processInstanceIds,
																			@RequestParam(value = "reason", required = false) String deleteReason);

    /**
     * 激活流程实例
     *
     * @param taskId       流程实例id
     * @param deleteReason       撤回原因
     * @return true成功 false 失败
     */
    @Deprecated
    @PostMapping("/task-handel/{processInstanceId}/task-activate")
    boolean taskActivation(@PathVariable("processInstanceId") String taskId,
                          @RequestParam(value = "reason", required = false) String deleteReason);

    /**
     * 激活流程实例
     *
     * @param taskId       流程实例id
     * @param deleteReason       撤回原因
     * @return true成功 false 失败
     */
    @PostMapping("/task-handel/{processInstanceId}/task-activate")
    boolean activateProcess(@PathVariable("processInstanceId") String taskId,
                          @RequestParam(value = "reason", required = false) String deleteReason);

    /**
     * @description 任务锁定
     */
    @PostMapping("/task-handel/{taskId}/locked")
    @Deprecated
    boolean taskLock(@PathVariable("taskId") String taskId,
                     @RequestParam("username") String username);

    /**
     * @description 任务锁定
     */
    @PostMapping("/task-handel/{taskId}/locked")
    boolean lockTask(@PathVariable("taskId") String taskId,
                     @RequestParam("username") String username);

    /**
     * @description 取消任务锁定
     */
    @PostMapping("/task-handel/{taskId}/unlocked")
    @Deprecated
    boolean taskUnLock(@PathVariable("taskId") String taskId);

    /**
     * @description 取消任务锁定
     */
    @PostMapping("/task-handel/{taskId}/unlocked")
    boolean unlockTask(@PathVariable("taskId") String taskId);

    /**
     * @description 判断任务是否被锁
     */
    @GetMapping("/task-handel/{taskId}/isLockTask")
    boolean isLockTask(@PathVariable("taskId") String taskId);

    /**
     * @description 任务委派
     */
    @PostMapping("/task-handel/{taskId}/delegation")
    boolean taskDelegation(@PathVariable("taskId") String taskId,
                           @RequestParam("username") String username,
                           @RequestParam(required = false, value = "opinion") String opinion);

    /**
     * @description 任务分办
     */
    @PostMapping("/task-handel/{taskId}/delivery")
    boolean taskDelivery(@PathVariable("taskId") String taskId,
                         @RequestParam("username") String username,
                         @RequestParam(required = false, value = "opinion") String opinion);

    /**
     * 批量分办，返回异常的任务数
     *
     * @param taskIds  任务id
     * @param username 分办人
     * @param opinion  意见
     * @return
     */
    @PostMapping("/task-handel/batch-delivery")
    ResultBean batchTaskDelivery(@RequestBody List<String> taskIds,
                                 @RequestParam("username") String username,
                                 @RequestParam(required = false, value = "opinion") String opinion);

    /**
     * 任务签收
     *
     * @param username
     * @param taskIds
     * @return
     */
    @Deprecated
    @PostMapping("/task-handel/batch/claim")
    boolean taskClaim(@RequestParam("username") String username,
                             @RequestBody List<String> taskIds);

    /**
     * 任务签收
     *
     * @param username
     * @param taskIds
     * @return
     */
    @PostMapping("/task-handel/batch/claim")
    boolean batchClaimTask(@RequestParam("username") String username,
                      @RequestBody List<String> taskIds);

    /**
     * 任务签收并激活流程
     *
     * @param username
     * @param taskIds
     * @return
     */
    @PostMapping("/task-handel/batch/claim-and-activate")
    boolean batchClaimTaskAndActivateProcess(@RequestParam("username") String username,
                             @RequestBody List<String> taskIds);

    /**
     * 任务签收，返回结果
     *
     * @param username
     * @param taskIds
     * @return ProcessOptResultDTO
     */
    @Deprecated
    @PostMapping("/task-handel/batch/claim-with-message")
    ProcessOptResultDTO taskClaimWithMessage(@RequestParam("username") String username,
                      @RequestBody List<String> taskIds);

    /**
     * 任务签收，返回结果
     *
     * @param username
     * @param taskIds
     * @return ProcessOptResultDTO
     */
    @PostMapping("/task-handel/batch/claim-with-message")
    ProcessOptResultDTO batchClaimTaskWithMessage(@RequestParam("username") String username,
                                           @RequestBody List<String> taskIds);

    /**
     * 任务签收并激活流程，返回结果
     *
     * @param username
     * @param taskIds
     * @return ProcessOptResultDTO
     */
    @PostMapping("/task-handel/batch/claim-and-activate-with-message")
    ProcessOptResultDTO batchClaimTaskAndActivateProcessWithMessage(@RequestParam("username") String username,
                                                             @RequestBody List<String> taskIds);

    /**
     * 任务取消签收 单个
     *
     * @param taskId 任务id
     * @return true false
     */
    @Deprecated
    @PostMapping("/task-handel/unclaim")
    boolean unClaimTask(@RequestParam("taskId") String taskId,
                           @RequestParam(value = "opinion", required = false) String opinion);

    /**
     * 任务取消签收 单个
     *
     * @param taskId 任务id
     * @return true false
     */
    @PostMapping("/task-handel/unclaim")
    boolean unclaimTask(@RequestParam("taskId") String taskId,
                           @RequestParam(value = "opinion", required = false) String opinion);

    /**
     * 任务取消签收并挂起流程 单个
     *
     * @param taskId  任务id
     * @param opinion 意见
     * @return true false
     */
    @PostMapping("/task-handel/unclaim-and-suspend")
    boolean unclaimTaskAndSuspendProcess(@RequestParam("taskId") String taskId,
                                @RequestParam(value = "opinion", required = false) String opinion);

    /**
     * 批量取消签收并挂起
     *
     * @param taskIds 任务id
     * @param opinion 意见
     */
    @PostMapping("/task-handel/batch/unclaim-and-suspend")
    List<ProcessOptResultDTO> batchUnclaimTasksAndSuspendProcess(@RequestBody List<String> taskIds,
                                                    @RequestParam(value = "opinion", required = false) String opinion);

    /**
     * @description 验证前令能否办结 true办结成功， false办结失败
     */
    @PostMapping("/task-handel/forward/verify")
    BaseResult completeVerify(@RequestParam("taskId") String taskId);

    /**
     * @description 前令
     */
    @PostMapping("/task-handel/forward/complete")
    boolean complete(@RequestBody List<ForwardTaskDTO> forwardTasks,
                                   @RequestParam(value = "exeServices", required = false, defaultValue = "true") boolean exeServices);

    /**
     * @description 同步前令
     */
    @PostMapping("/task-handel/forward/syncComplete")
    List<TaskData> syncComplete(@RequestBody List<ForwardTaskDTO> forwardTasks,
                                               @RequestParam(value = "userName", required = false) String userName,
                                               @RequestParam(value = "exeServices", required = false, defaultValue = "true") boolean exeServices);

    /**
     * @description 管理员跳转自动完成流程
     */
    @PostMapping("/task-handel/forward/auto-complete")
    boolean autoComplete(@RequestParam("processInstanceId") String processInstanceId,
                        @RequestParam("username") String username);

    /**
     * @description 自定义管理员跳转
     */
    @PostMapping("/task-handel/forward/custom-auto-complete")
    BaseResult completeWithNodeUser(@RequestParam("processInstanceId") String processInstanceId,
                                    @RequestBody List<CompleteNodeUserDTO> completeNodeUsers);

    /**
     * @description 异常流程结束
     * @param processEnd
     */
    @PostMapping("/task-handel/forward/end")
    boolean processEnd(@RequestBody ForwardTaskDTO processEnd,
                                   @RequestParam(value = "exeServices", required = false, defaultValue = "true") boolean exeServices,
                                   @RequestParam(value = "exeEndServices", required = false, defaultValue = "true") boolean exeEndServices);

    /**
     * @description 回退
     */
    @PostMapping("/task-handel/back/complete")
    boolean back(List<BackTaskDTO> backTasks);

    /**
     * @description 同步回退
     */
    @PostMapping("/task-handel/back/syncComplete")
    List<TaskData> backResultTaskInfo(@RequestBody List<BackTaskDTO> backTasks,
                                                     @RequestParam(value = "userName", required = false) String userName);

    /**
     * @description 滞留件回退到第一个任务节点
     */
    @PostMapping("/task-handel/back/to-first")
    boolean backToFirst(@RequestBody BackTaskDTO backTask);


    /**
     * @description 通用回退
     */
    @PostMapping("/task-handel/back/general")
    boolean backForGeneral(@RequestBody BackNodesDTO backNodes);

    /**
     * @description 批量办结
     */
    @PostMapping("/task-handel/batch/forward/complete")
    List<ProcessOptResultDTO> batchComplete(@RequestParam("taskIds") String taskIds,
                                            @RequestParam(value = "opinion", required = false) String opinion,
                                            @RequestParam(value = "group", required = false) String group,
                                            @RequestParam(value = "bindComplete", required = false, defaultValue = "false") boolean bindComplete,
                                            @RequestBody(required = false) Map<String, List<NodeVariableDTO>> nodeVariables);

    /**
     * Fetches back a single task. The taskId goes in the path and no body is sent. By contrast,
     * batchFetchBack posts a JSON list of ids to a different path and returns a per-task result
     * list instead of one boolean.
     */
    @PostMapping("/task-handel/fetchBack/complete/{taskId}")
    boolean fetchBack(@PathVariable(name = "taskId") String taskId);

    /**
     * @description: 滞留件强制结束流程
     * @param: processInsId 结束的流程实例id
     * @return: boolean
     */
    @PostMapping("/task-handel/process/finish")
    boolean mandatoryFinishProcess(@RequestParam("processInsId") String processInsId,
                                 @RequestParam(value = "username", required = false) String username,
                                 @RequestParam(value = "reason",required = false)String reason);

    /**
     * @description 任务拿回
     */
    @PostMapping("/task-handel/batch/fetch-back")
    List<ProcessOptResultDTO> batchFetchBack(@RequestBody List<String> taskIds);

    /**
     * @description 批量回退
     */
    @PostMapping("/task-handel/batch/back")
    List<ProcessOptResultDTO> batchBack(@RequestBody List<String> taskIds, @RequestParam(value = "opinion", required = false) String opinion);

    /**
     * 批量取消签收
     *
     * @param taskIds 任务id集合
     * @return List
     */
    @PostMapping("/task-handel/batch/unclaim")
    List<ProcessOptResultDTO> batchUnClaimTasks(@RequestBody List<String> taskIds);

    /**
     * 添加阅办people结点任务
     *
     * @param taskId
     * @param nextActivityId
     * @param regionCode
     * @param ids
     */
    @Deprecated
    @PostMapping("/task-handel/read-tasks")
    void addReadTask(@RequestParam("taskId") String taskId,
                            @RequestParam("nextActivityId") String nextActivityId,
                            @RequestParam(value = "regionCode", required = false) String regionCode,
                            @RequestBody List<String> ids);

    /**
     * 添加阅办people结点任务
     *
     * @param taskId         任务id
     * @param nextActivityId 阅办节点id
     * @param regionCode     区域
     * @param ids            阅办人
     * @return 返回工作流实例ids
     */
    @PostMapping("/task-handel/read-tasks-spec")
    List<String> addReadTaskForSpec(@RequestParam("taskId") String taskId,
                                    @RequestParam("nextActivityId") String nextActivityId,
                                    @RequestParam(value = "regionCode", required = false) String regionCode,
                                    @RequestBody List<String> ids);

    /**
     * 添加协办people结点任务
     *
     * @param taskId
     * @param nextActivityId
     * @param regionCode
     * @param ids
     */
    @PostMapping("/task-handel/help-tasks")
    void addHelpTask(@RequestParam("taskId") String taskId,
                            @RequestParam("nextActivityId") String nextActivityId,
                            @RequestParam(value = "regionCode", required = false) String regionCode,
                            @RequestBody List<String> ids);

    /**
     * 结束特殊任务
     *
     * @param taskId 任务id
     */
    @PostMapping("/task-handel/special-task/end")
    void endSpecialTask(@RequestParam("taskId") String taskId);


    /**
     * 根据父taskId重建特殊任务
     */
    @GetMapping("/task-handle/special-task/reCreate")
    String reCreateSpecialTaskByTaskId(@RequestParam("taskId") String taskId);

    /**
     * 根据taskId 删除特殊任务
     */
    @PostMapping("/task-handle/special-task/delete")
    void deleteSpecialTask(@RequestParam("taskId") String taskId) throws Exception;

    /**
     * 已阅变为未阅
     *
     * @param taskId   任务id
     * @param taskType 任务类型
     */
    @PostMapping("/task-handel/read-change-undo")
    void readChangeToUndoTask(@RequestParam("taskId") String taskId,
                              @RequestParam(value = "taskType", required = false) Integer taskType);

    /**
     * 查找所有已经开启的特殊任务
     *
     * @param taskId 任务id
     * @return
     */
    @GetMapping("/task-handel/special-tasks")
    List<TaskData> queryAllSpecialTaskList(@RequestParam("taskId")String taskId);

    /**
     * @param taskId
     * @description: 特殊办理的父节点实体task
     */
    @GetMapping("/task-handel/sup_task")
    String selectSupTask(@RequestParam("taskId") String taskId);

    /**
     * 返回指定环节
     *
     * @param backTask
     * @return
     * @throws Exception
     */
    @GetMapping("/task-handel/arbitrary-node-back")
    boolean arbitraryNodeBack(@RequestBody BackTaskDTO backTask) throws Exception;

    /**
     * Both the taskId path segment and the userCode query parameter are required by the mapping.
     * The entries come back in the ForwardTaskDTO shape that arbitraryNodeJump takes as its body.
     * The declared Exception forces callers to catch or declare it, but Feign errors still arrive
     * as runtime exceptions.
     */
    @GetMapping("/task-handel/{taskId}/arbitrary-jump-users")
    List<ForwardTaskDTO> listUserArbitraryNodeJump(@PathVariable("taskId") String taskId, @RequestParam("userCode") String userCode) throws Exception;

    /**
     * 跳转指定环节
     *
     * @param forwardTask
     * @throws Exception
     */
    @PostMapping("/task-handel/arbitrary-node-jump")
    void arbitraryNodeJump(@RequestBody ForwardTaskDTO forwardTask) throws Exception;

    /**
     * 跳过反向流程
     *
     * @param forwardTask
     */
    @PostMapping("task-handle/skipReverse/task")
    void skipReverseTask(@RequestBody ForwardTaskDTO forwardTask);

    /**
     * 添加任务督办
     *
     * @param taskId
     * @param supervisor
     * @param comment
     */
    @GetMapping("/task-handle/task-supervise")
    void taskSupervise(@RequestParam("taskId") String taskId
            , @RequestParam(value = "supervisor", required = false) String supervisor
            , @RequestParam(value = "comment", required = false) String comment);

    /**
     * 添加流程督办
     * @param processInsId 流程实例id
     * @param supervisor 督办人
     */
    @GetMapping("/task-handle/proc-supervise")
    void procSupervise(@RequestParam("processInsId") String processInsId, @RequestParam("supervisor") String supervisor);

    /**
     * 督办滞留件
     * @param taskId : 任务id
     * @param supervisor : 督办人
     */
    @GetMapping("/task-handle/taskSupervision")
    void taskSupervision(@RequestParam("taskId")String taskId,@RequestParam("supervisor")String supervisor);

    /**
     * 查询最后挂起的流程
     * @param processInsId
     * @return
     * @throws Exception
     */
    @PostMapping("/task-handel/last-lock-proc")
    LockProcDTO lastLockProc(@RequestParam("processInsId")String processInsId) throws Exception;

    /**
     * 带权限激活流程
     * @param processInsId 工作流实例id
     * @param reason 原因
     * @return
     */
    @Deprecated
    @PostMapping("/task-handel/{processInstanceId}/task-auth-activate")
    boolean activationProcessWithAuth(@PathVariable("processInstanceId") String processInsId,
                                       @RequestParam(value = "reason", required = false) String reason);

    /**
     * 带权限激活流程
     * @param processInsId 工作流实例id
     * @param reason 原因
     * @return
     */
    @PostMapping("/task-handel/{processInstanceId}/task-auth-activate")
    boolean activateProcessWithAuth(@PathVariable("processInstanceId") String processInsId,
                                       @RequestParam(value = "reason", required = false) String reason);

    /**
     * 流程重置
     * @param userName 操作人的value值
     * @param processInsId  流程实例id
     * @return
     */
    @PostMapping("/task-handel/process-reset")
    boolean processReset(@RequestParam("userName")String userName, @RequestParam("processInsId") String processInsId) throws Exception;

    /**
     * 重启第一个节点滞留件
     * @param processInsId
     * @param option
     * @return
     * @throws Exception
     */
    @GetMapping("/task-handel/restart/to-first")
    boolean reCreateFirstNode(@RequestParam("processInsId") String processInsId, @RequestParam(value = "option", required = false) String option) throws Exception;

    /**
     * 强制特定的人去办理滞留件
     * @param taskId
     * @param userName
     * @return
     */
    @PostMapping("/task-handel/task-force-assignee")
    boolean forceTaskAssignee(@RequestParam("taskId")String taskId, @RequestParam("userName")String userName);

    /**
     * 新建任务
     * @param processInsId
     * @param actId
     * @param userName
     * @return
     */
    @GetMapping("/task-handle/task-create")
    ResultBean taskCreate(@RequestParam("processInsId") String processInsId, @RequestParam("actId") String actId, @RequestParam("userName") String userName);

    /**
     * 批量办理同一个节点的滞留件 （taskMetaInfo不能为空）
     * @param taskIds
     * @param bindComplete 是否绑定同时办理,如果为true 则顺序必须是鉴权顺序
     * @param forwardTasks
     * @return
     */
    @PostMapping("/task-handel/batch-forward-same-node/complete")
    List<ProcessOptResultDTO> batchCompleteSameNode(@RequestParam("taskIds") String taskIds,
                                                    @RequestParam(value = "bindComplete", required = false, defaultValue = "false") boolean bindComplete,
                                                    @RequestBody(required = false) List<ForwardTaskDTO> forwardTasks);

    /**
     * 任务强制签收接口
     * @param taskIds
     * @param userName
     * @return
     */
    @PostMapping("/task-handel/batch-forward-node/complete")
    List<ProcessOptResultDTO> batchCompleteNode(@RequestParam("taskIds") String taskIds,
                                                @RequestParam("userName") String userName);

}
