/*
 * Exposes read-only lookups of workflow user-task definitions. Each request goes to
 * FlowableNodeManager together with an optional accessToken, and the result is wrapped in
 * ReturnResult.success. Tasks can be found by process definition key, by process definition id, by
 * a single task id, or by a definition id or key combined with an activity id. The controller
 * keeps no state besides the injected manager and catches no exceptions.
 */
package com.platform.application.controller;

import com.platform.application.base.ReturnResult;
import com.platform.application.client.flowable.FlowableNodeManager;
import com.torrerio.scp.cbb.bpm.common.domain.manage.UserTaskDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/flowable/node")
public class FlowableNodeController {

    /**
     * The only collaborator; every endpoint calls it directly.
     */
    @Autowired
    private FlowableNodeManager flowableNodeManager;

    /**
     * 说明：查询流程环节
     *
     * @param processDefKey 流程定义key
     * @return UserTaskDTO LIST
     */
    @GetMapping("/getAllUserTaskByProcDefKey")
    public ReturnResult getAllUserTaskByProcDefKey(@RequestParam(value = "processDefKey") String processDefKey,
                                                   @RequestParam(value = "accessToken", required = false) String accessToken) {
        // Lists all user tasks of the definition named by its key; processDefKey is required and
        // accessToken may be null.
        List<UserTaskDTO> userTaskDTOList = flowableNodeManager.getAllUserTaskByProcDefKey(processDefKey, accessToken);
        return ReturnResult.success(userTaskDTOList);
    }

    /**
     * 说明：查询流程环节
     *
     * @param processDefinitionId 流程定义ID
     * @return UserTaskDTO LIST
     */
    @GetMapping("/getAllUserTaskByProcDefId")
    public ReturnResult getAllUserTaskByProcDefId(@RequestParam(value = "processDefinitionId") String processDefinitionId,
                                                  @RequestParam(value = "accessToken", required = false) String accessToken) {
        // Works like the key-based list but is keyed by processDefinitionId; the list is returned
        // without filtering or sorting.
        List<UserTaskDTO> list = flowableNodeManager.getAllUserTaskByProcDefId(processDefinitionId, accessToken);
        return ReturnResult.success(list);
    }


    /**
     * 说明：查询流程环节
     *
     * @param taskId taskId
     */
    @GetMapping("/getUserTaskByTaskId")
    public ReturnResult getUserTaskByTaskId(@RequestParam(value = "taskId") String taskId,
                                            @RequestParam(value = "accessToken", required = false) String accessToken) {
        // Returns a single UserTaskDTO for the given task id, and wraps it even if the manager
        // returns null.
        UserTaskDTO userTaskDTO = flowableNodeManager.getUserTaskByTaskId(taskId, accessToken);
        return ReturnResult.success(userTaskDTO);
    }

    /**
     * 说明：查询流程环节
     */
    @GetMapping("/getUserTaskByProcessDefinitionIdAndActivityId")
    public ReturnResult getUserTaskByProcessDefinitionIdAndActivityId(@RequestParam(value = "processDefinitionId") String processDefinitionId,
                                                                      @RequestParam(value = "activityId") String activityId,
                                                                      @RequestParam(value = "accessToken", required = false) String accessToken) {
        // Narrows the lookup to one task by pairing a definition id with an activity id; both
        // parameters are required.
        UserTaskDTO userTaskDTO = flowableNodeManager.getUserTaskByProcessDefinitionIdAndActivityId(processDefinitionId, activityId, accessToken);
        return ReturnResult.success(userTaskDTO);
    }

    /**
     * 说明：查询流程环节
     */
    @GetMapping("/getUserTaskByProcessDefinitionKeyAndActivityId")
    public ReturnResult getUserTaskByProcessDefinitionKeyAndActivityId(@RequestParam(value = "processDefinitionKey") String processDefinitionKey,
                                                                       @RequestParam(value = "activityId") String activityId,
                                                                       @RequestParam(value = "accessToken", required = false) String accessToken) {
        // The key-based counterpart of the previous lookup, with the same required activityId and
        // optional token.
        UserTaskDTO userTaskDTO = flowableNodeManager.getUserTaskByProcessDefinitionKeyAndActivityId(processDefinitionKey, activityId, accessToken);
        return ReturnResult.success(userTaskDTO);
    }

}
