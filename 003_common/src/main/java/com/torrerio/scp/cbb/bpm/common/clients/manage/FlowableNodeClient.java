/*
 * Declares a Feign client for the process node queries and decisions of the BPM provider, all
 * under /manage/v1. Most calls take a task id and ask the provider about that task's position in
 * its process: whether it is a start task, what comes next on forward, which nodes it can go back
 * to, and whether a sub help or read task is complete. Other calls work at process definition
 * level, by key or id, or at process instance level. Batch variants post a list of task ids and
 * return a map, usually keyed per task. The client keeps no state; each method is one independent
 * HTTP request.
 */
package com.torrerio.scp.cbb.bpm.common.clients.manage;

import com.torrerio.scp.cbb.bpm.common.domain.common.BaseResult;
import com.torrerio.scp.cbb.bpm.common.domain.manage.ActivityNodeDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.BackNode;
import com.torrerio.scp.cbb.bpm.common.domain.manage.BackNodesDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.BackTaskDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.BeforeNodeInfoDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.DispatchCheckResult;
import com.torrerio.scp.cbb.bpm.common.domain.manage.FormPropertyDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.ForwardTaskDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.ListPreviousNodeDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.NodeVariableDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.ProcessHelpNodeInfo;
import com.torrerio.scp.cbb.bpm.common.domain.manage.SubProcessDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.TaskLogDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.TransmitStatusDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.UserTaskDTO;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @Description: 流程环节信息
 */
@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}",
        path = "${app.services.bpm-provider-path:}/manage/v1")
public interface FlowableNodeClient {

    /**
     * 判断当前任务是否为子流程的第一个节点或最后节点的前节点
     */
    @GetMapping("/process-nodes/task-iStartOrEnd")
    Map<String, Boolean> getFlag(@RequestParam("taskId") String taskId);

    /**
     * Keyed by the process instance id rather than a task id, and returns whether that instance's
     * start user task is still running.
     */
    @GetMapping("/process-nodes/is-start-task-running")
    boolean isStartUserTaskRunning(@RequestParam("processInsId") String processInsId);

    /**
     * The task-based counterpart of the call above: it answers for one task id instead of a whole
     * instance.
     */
    @GetMapping("/process-nodes/is-start-task")
    boolean isStartUserTask(@RequestParam("taskId") String taskId);

    /**
     * Asks whether forwarding from this task reaches an end event.
     */
    @GetMapping("/process-nodes/forward/is-end-task")
    boolean isForwardEndEvent(@RequestParam("taskId") String taskId);

    /**
     * Returns one map instead of a single boolean, so both the end-event case and the force-closed
     * case come back in one call. The provider chooses the key names.
     */
    @GetMapping("/process-nodes/forward/is-end-or-force-task")
    Map<String, Boolean> isForwardEndOrForceClosedEvent(@RequestParam("taskId") String taskId);

    /**
     * Returns the type of the forward target as a plain String, not a typed value.
     */
    @GetMapping("/process-nodes/forward/type")
    String getForwardNodeType(@RequestParam("taskId") String taskId);

    /**
     * One boolean per task id, read from the provider's completeSubHelpTask endpoint.
     */
    @GetMapping("/process-nodes/completeSubHelpTask")
    boolean isCompleteSubHelpTask(@RequestParam("taskId") String taskId);

    /**
     * The read-task counterpart of isCompleteSubHelpTask, with the same single taskId input and
     * boolean result.
     */
    @GetMapping("/process-nodes/completeSubReadTask")
    boolean isCompleteSubReadTask(@RequestParam("taskId") String taskId);

    /**
     * Batch call that posts task ids as a JSON array and returns a raw Map. The map's key and
     * value types are set by the provider.
     */
    @PostMapping("/process-nodes/task-read-status")
    Map taskComplteteReadByIds(@RequestBody List<String> taskIds);

    // 根据流程key 和子流程id 获取 子流程的所有用户节点的信息

    @GetMapping("/process-nodes/definition-key/sub-process/user-tasks")
    List<UserTaskDTO> getUserTaskByProcessDefKeyAndSubProcessId(@RequestParam("processDefKey") String processDefKey, @RequestParam("subProcessId") String subProcessId);

    /**
     * Lists the subprocesses of a definition key. Its subprocess ids are what
     * getUserTaskByProcessDefKeyAndSubProcessId expects as its second argument.
     */
    @GetMapping("/process-nodes/definition-key/sub-process")
    List<SubProcessDTO> getAllSubProcessByProcDefKey(@RequestParam("processDefKey") String processDefKey);


    /**
     * 允许任意跳转
     *
     * @param direction 有back  和  forward两种方式  默认 back
     * @param taskId    当前taskId
     * @return 所有可以跳转的节点信息
     */
    @GetMapping("/process-nodes/arbitrary-jump-node")
    List<ForwardTaskDTO> listJumpNodeWithDirection(@RequestParam("taskId") String taskId,
                                      @RequestParam(value = "direction", defaultValue = "back", required = false) String direction, @RequestParam("userCode") String userCode, @RequestParam(value = "needFilterParallelGatewayNode", defaultValue = "true", required = false) boolean needFilterParallelGatewayNode);

    /**
     * 获取前一个节点的类型
     */
    @GetMapping("/process-nodes/before/type")
    String getBeforeNodeType(@RequestParam("taskId") String taskId);

    /**
     * 获取流转类型
     */
    @GetMapping("/process-nodes/forward/{taskId}/complete-mode")
    String getCompleteMode(@PathVariable("taskId") String taskId);

    /**
     * 判断是否是平台流转
     */
    @GetMapping("/process-nodes/forward/{taskId}/verify")
    boolean isPlatformVerify(@PathVariable("taskId") String taskId);

    /**
     * 流转任务
     *
     * @param taskId 任务id
     * @param group  条件组
     */
    @GetMapping("/process-nodes/forward/tasks")
    List<ForwardTaskDTO> getForwardUserTasks(
            @RequestParam("taskId") String taskId,
            @RequestParam(value = "group", required = false) String group
    );

    /**
     * 流转任务时判断下发用户是否具有获取任务权限，若无，给出相关提示
     *
     * @param username 用户id
     * @param actId    流程节点id
     * @param taskId   任务id
     */
    @GetMapping("/process-nodes/forward/check-user")
    public DispatchCheckResult verifyDispatchUser(@RequestParam("username") String username, @RequestParam("actId") String actId, @RequestParam("taskId") String taskId);

    /**
     * 流转任务
     *
     * @param taskId 任务id
     * @param group  条件组
     */
    @PostMapping("/process-nodes/forward/tasksWithVariableByCustomFilterRegion")
    List<ForwardTaskDTO> getForwardUserTasksWithVariableWithNull(
            @RequestParam("taskId") String taskId,
            @RequestParam(value = "group", required = false) String group,
            @RequestParam(value = "completeBack", required = false) boolean completeBack,
            @RequestParam(value = "customRegionFilter", required = false) String customRegionFilter,
            @RequestBody(required = false) List<NodeVariableDTO> variables
    );


    /**
     * 征集跳转
     */
    @GetMapping("/process-nodes/skip/tasks")
    List<ForwardTaskDTO> getSkipReverseUserTask(@RequestParam("taskId") String taskId, @RequestParam("position") String position);

    /**
     * 流转条件下，从先接口下获取流转节点信息，
     * 1. 任务id必传，即获取任务id所在的流程的下一节点信息
     * 2. 可传条件组，条件组存在时，则过滤不同的条件从而筛选流转任务。若不传，则只找符合条件的点。
     *
     * @param taskId         任务id
     * @param group          条件组
     */
    @PostMapping("/process-nodes/forward/tasks/variables")
    List<ForwardTaskDTO> getForwardUserTasksWithVariable(@RequestParam("taskId") String taskId,
                                                         @RequestParam(value = "group", required = false) String group,
                                                         @RequestParam(value = "completeBack", required = false) boolean completeBack,
                                                         @RequestBody(required = false) List<NodeVariableDTO> variables) throws Exception;

    /**
     * A GET variant of the forward lookup with no variables body. The group parameter is optional,
     * and the provider leaves out the nodes it treats as special.
     */
    @GetMapping("/process-nodes/forward/common-tasks")
    public List<ForwardTaskDTO> getForwardUserExcludeSpecialTasks(@RequestParam("taskId") String taskId, @RequestParam(value = "group", required = false) String group);


    /**
     * Posts several task ids at once and returns a single BaseResult for the whole batch, not a
     * per-task map.
     */
    @PostMapping("/process-nodes/batch/forward/tasks")
    public BaseResult checkTasksForward(@RequestBody List<String> taskIds);

    /**
     * Returns one ForwardTaskDTO that describes the task's own node, in the same shape as the
     * forward targets.
     */
    @GetMapping("/process-nodes/current/tasks")
    public ForwardTaskDTO getCurrentTask(@RequestParam("taskId") String taskId);

    /**
     * The simplest back lookup: a plain list of BackTaskDTO for nodes the task can return to.
     */
    @GetMapping("/process-nodes/back/tasks")
    public List<BackTaskDTO> getBackUserTasks(@RequestParam("taskId") String taskId);

    /**
     * The same back lookup as getBackUserTasks, but wrapped in BackNodesDTO, which the endpoint
     * name ties to the process's first node.
     */
    @GetMapping("/process-nodes/back/tasksWithFirstNode")
    public BackNodesDTO getBackUserTasksWithFirstNode(@RequestParam("taskId") String taskId);

    /**
     * Returns a single BackNode aggregate covering every user node reachable backward, not a list.
     */
    @GetMapping("/process-nodes/back/tasksAllBackNode")
    public BackNode getBackAllUserNode(@RequestParam("taskId") String taskId);

    /**
     * Returns the previous node together with help-node details in one BeforeNodeInfoDTO.
     */
    @GetMapping("/process-nodes/back/nodeAndHelpNode")
    public BeforeNodeInfoDTO getBeforeNodeInfoByTaskId(@RequestParam("taskId") String taskId);

    /**
     * 回退任务
     *
     * @param taskId 任务id
     */
    @GetMapping("/process-nodes/back/isAllow/{taskId}")
    BaseResult isAllowBack(@PathVariable(name = "taskId") String taskId);

    /**
     * Returns the start user task of a definition key as a single UserTaskDTO, not a list.
     */
    @GetMapping("/process-nodes/definition-key/startUserTask")
    UserTaskDTO processStartUserTask(@RequestParam("processDefKey") String processDefKey);

    /**
     * 根据流程定义key获取流程的所有节点信息
     */
    @GetMapping("/process-nodes/definition-key/user-tasks")
    List<UserTaskDTO> getAllUserTaskByProcDefKey(@RequestParam("processDefKey") String processDefKey);

    /**
     * 根据流程定义id获取流程的所有节点信息
     */
    @GetMapping("/process-nodes/definition-id/user-tasks")
    List<UserTaskDTO> getAllUserTaskByProcDefId(@RequestParam("processDefinitionId") String processDefinitionId);

    /**
     * This path sits outside /process-nodes. It returns a free-form map of custom settings for a
     * process instance.
     */
    @GetMapping("/process/custom/config")
    Map<String, Object> getProcessCustomConfig(@RequestParam("processInsId") String processInsId);

    /**
     * 根据流程实例号获取流程的所有节点信息
     */
    @GetMapping("/process-nodes/process-ins-id/user-tasks")
    List<UserTaskDTO> getAllUserTaskByProcInsId(@RequestParam("processInstanceId") String processInstanceId);

    /**
     * 根据流程实例号获取流程正在执行的节点
     */
    @GetMapping("/process-nodes/process-ins-id/current-user-tasks")
    List<UserTaskDTO> getCurrentUserTaskByProcInsId(@RequestParam("processInstanceId") String processInstanceId);

    /**
     * 通过节点id获取子流程id
     */
    @GetMapping("/process-nodes/subProcess")
    String getSubProcessId(@RequestParam("taskId") String taskId);

    /**
     * 根据流程实例号获取流程的所有前置节点信息
     */
    @GetMapping("/process-nodes/process-ins-id/before-user-tasks")
    List<UserTaskDTO> getBeforeUserTaskByProcInsId(@RequestParam("processInstanceId") String processInstanceId);

    /**
     * 根据流程实例号，流程实例中正在执行的节点的下节点信息
     *
     * @param processInstanceId 流程实例号
     * @return userTasks
     */
    @GetMapping("/process-nodes/process-ins-id/next-user-tasks")
    List<UserTaskDTO> getNextUserTaskByProcInsId(@RequestParam("processInstanceId") String processInstanceId);

    /**
     * 根据任务号,获取任务号的相关分组所有前节点信息
     *
     * @return userTasks
     */
    @GetMapping("/process-nodes/task/user-tasks")
    List<UserTaskDTO> getAllUserTaskByTaskId(@RequestParam("taskId") String taskId);

    /**
     * 根据taskId 获取当前正在执行的节点信息
     *
     * @param taskId 任务号
     */
    @GetMapping("/process-nodes/tasks/user-tasks/get-user-task-by-task-id")
    public UserTaskDTO getUserTaskByTaskId(@RequestParam("taskId") String taskId);

    /**
     * 根据流程定义ID和节点ID 获得正在执行的节点信息
     */
    @GetMapping("/process-nodes/tasks/user-tasks/get-user-task-by-process-definition-id-and-activity-id")
    public UserTaskDTO getUserTaskByProcessDefinitionIdAndActivityId(@RequestParam("processDefinitionId") String processDefinitionId,
                                                                     @RequestParam("activityId") String activityId);

    /**
     * 根据流程定义key和节点ID 获得正在执行的节点信息
     */
    @GetMapping("/process-nodes/tasks/user-tasks/get-user-task-by-process-definition-key-and-activity-id")
    public UserTaskDTO getUserTaskByProcessDefinitionKeyAndActivityId(@RequestParam("processDefinitionKey") String processDefinitionKey,
                                                                      @RequestParam("activityId") String activityId);

    /**
     * 根据taskId 获取taskId 正在执行节点的下节点信息
     *
     * @param taskId 任务号
     */
    @GetMapping("/process-nodes/task/next-user-tasks")
    List<UserTaskDTO> getNextUserTaskByTaskId(@RequestParam("taskId") String taskId);

    /**
     * 提回到拟稿节点
     */
    @GetMapping("/process-nodes/fetchBack/isAllow/{taskId}")
    BaseResult isAllowFetchBack(@PathVariable("taskId") String taskId);

    /**
     * 获得本地表单
     *
     * @param taskId 任务ID
     * @return 流程环节本地表单
     */
    @RequestMapping(value = "/process-nodes/{taskId}/local-variable", method = RequestMethod.GET)
    List<FormPropertyDTO> getLocalvariableBpmnModel(@PathVariable("taskId") String taskId);


    /**
     * 批量获得本地表单
     */
    @PostMapping("/process-nodes/local-variable")
    Map<String,List<FormPropertyDTO>> listLocalVariableBpmnModel(@RequestBody List<String> taskIds);


    /**
     * 获得所有任务名
     */
    @GetMapping("/process-nodes/task/name")
    Collection<String> listAllTaskNames();


    /**
     * 根据实例ID查询流转记录
     *
     * @param processInstanceId 实例号
     */
    @GetMapping("/process-nodes/{processInstanceId}/activity-Forward")
    List<ActivityNodeDTO> findActivityNodeList(@PathVariable("processInstanceId") String processInstanceId);

    /**
     * 根据实例ID查询流转记录
     *
     * @param processInstanceId 实例id
     * @param isBusiness     是否需要过滤手动撤回等不展示的节点
     * @return 不需要过滤的节点
     */
    @GetMapping("/process-nodes/{processInstanceId}/activity-Forward-no-show-users")
    List<ActivityNodeDTO> findActivityNodeNoUndoUsersList(@PathVariable("processInstanceId") String processInstanceId,@RequestParam("isBusiness") boolean isBusiness);




    /**
     * 征集共线节点
     *
     * @param processDefId 流程定义id
     * @param startNodeId  当前节点id，即征集所在节点id
     */
    @GetMapping("/process-nodes/collinearNode")
    List<UserTaskDTO> findCollinearNode(@RequestParam("processDefId") String processDefId, @RequestParam("startNodeId") String startNodeId);

    /**
     * 判断启动拟稿节点是否是流转任务
     * @param taskId 任务id
     */
    @GetMapping("/process-nodes/forward/status")
    TransmitStatusDTO verifyTransmitStatus(@RequestParam(name = "taskId") String taskId);


    /**
     * 批量获取当前节点的 complete() extranet 是否成功
     */
    @PostMapping("/process-nodes/check/ExtranetComplete")
    Map<String, Object> mapIsAllowExtranetComplete(@RequestBody List<String> taskIds);

    /**
     * 获取指定节点的 协办是否完成
     */
    @PostMapping("/process-nodes/list-processHelpNode")
    Map<String, ProcessHelpNodeInfo> listProcessHelpNodeInfo(@RequestBody List<String> taskIds);

    /**
     * 根据实例ID查询流转记录，包含多实例，协办等
     *
     * @param processInstanceId 实例号
     */
    @GetMapping("/process-nodes/{processInstanceId}/task-log")
    List<TaskLogDTO> findTaskLogList(@PathVariable("processInstanceId") String processInstanceId);

    /**
     * 获取上一节点
     *
     * @param listPreviousNodeDTO 传参
     */
    @PostMapping("/process-nodes/list-previous-node")
    List<String> listPreviousNode(@RequestBody ListPreviousNodeDTO listPreviousNodeDTO);

}
