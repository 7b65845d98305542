package com.platform.application.fegin.flowable;

import com.platform.application.fegin.flowable.impl.FlowableNodeFeginImpl;
import com.torrerio.scp.cbb.bpm.common.domain.manage.UserTaskDTO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * bpm 获取节点信息 api
 */
@FeignClient(value = "${app.services.bpm-provider:scp-bpm-provider}",
    path = "${app.services.bpm-provider-path:}/manage/v1/process-nodes",
    contextId = "flowableNodeFeignClient",
    fallback = FlowableNodeFeginImpl.class)
@Component
public interface FlowableNodeFegin {
  /**
   * 通过流程定义Key获取类型（即 procDefId:version）的所有提交节点
   *
   * @param processDefKey 流程定义key
   * @param access_token 认证
   * @return List<UserTaskDTO>
   */
  @GetMapping(value = "/definition-key/user-tasks")
  public List<UserTaskDTO> getAllUserTaskByProcDefKey(@RequestParam(value = "processDefKey") String processDefKey,
                                                      @RequestParam(value = "access_token", required = false) String access_token);

  /**
   * 通过流程定义Id获取版本号一致的所有提交节点
   *
   * @param processDefinitionId 流程定义id
   * @return List<UserTaskDTO>
   */
  @GetMapping(value = "/definition-id/user-tasks")
  List<UserTaskDTO> getAllUserTaskByProcDefId(@RequestParam(value = "processDefinitionId") String processDefinitionId,
                                              @RequestParam(value = "access_token", required = false) String access_token);

  /**
   * 根据实例的任务id获取提交节点
   *
   * @param taskId 任务id
   * @return UserTaskDTO
   */
  @GetMapping(value = "/tasks/user-tasks/get-user-task-by-task-id")
  UserTaskDTO getUserTaskByTaskId(@RequestParam(value = "taskId") String taskId,
                                  @RequestParam(value = "access_token", required = false) String access_token);

  /**
   * 以流程定义id和节点id获取提交节点
   *
   * @param processDefinitionId 流程定义id
   * @param activityId         节点id
   * @return UserTaskDTO
   */
  @GetMapping(value = "/tasks/user-tasks/get-user-task-by-process-definition-id-and-activity-id")
  UserTaskDTO getUserTaskByProcessDefinitionIdAndActivityId(@RequestParam(value = "processDefinitionId")
                                        String processDefinitionId,
                                                            @RequestParam(value = "activityId") String activityId,
                                                            @RequestParam(value = "access_token",
                                                                required = false) String access_token);

  /**
   * 以流程定义的key和节点id获取提交节点
   *
   * @param processDefinitionKey 流程定义key
   * @param activityId         节点id
   * @return UserTaskDTO
   */
  @GetMapping(value = "/tasks/user-tasks/get-user-task-by-process-definition-key-and-activity-id")
  UserTaskDTO getUserTaskByProcessDefinitionKeyAndActivityId(@RequestParam(value = "processDefinitionKey")
                                                                   String processDefinitionKey,
                                                             @RequestParam(value = "activityId") String activityId,
                                                             @RequestParam(value = "access_token",
                                                                 required = false) String access_token);
}
