/*
 * Declares a Spring Cloud OpenFeign client through which other modules read and change workflow
 * task data held by the remote BPM provider service. It covers tasks per process instance,
 * per-user counts and paged task lists, identity links, task variables, opinions, logs,
 * supervision and torsion records, and task configuration. Spring builds the implementation at
 * runtime, and each method becomes one HTTP call. Its URL is the client-level prefix plus the
 * method's own mapping: @PathVariable arguments fill the path, @RequestParam arguments become
 * query parameters and @RequestBody arguments are serialized into the body. The interface keeps no
 * state, and no call depends on another having been made first.
 */
package com.torrerio.scp.cbb.bpm.common.clients.manage;

import com.torrerio.scp.cbb.bpm.common.domain.define.TaskConfigDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.CategoryProcessDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.HiTaskTorsionDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.OpinionDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.ProcessOptionDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.RuIdentitylink;
import com.torrerio.scp.cbb.bpm.common.domain.manage.SimpleProjectDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.TaskAndCommentDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.TaskData;
import com.torrerio.scp.cbb.bpm.common.domain.manage.TaskLogDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.TaskStatusDTO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * The service name comes from app.services.bpm-provider and falls back to scp-bpm-provider. The
 * path is app.services.bpm-provider-path, which defaults to empty, followed by /manage/v1. With no
 * properties set, getTaskById for id "42" therefore calls scp-bpm-provider at
 * /manage/v1/process-tasks/42. Every mapping below is relative to that prefix, so changing either
 * property moves all calls at once.
 */
@FeignClient(name="${app.services.bpm-provider:scp-bpm-provider}",path="${app.services.bpm-provider-path:}/manage/v1")
public interface ProcessTaskClient {

    /**
     * The taskId argument is substituted into the {taskId} template, and the response body is
     * decoded into a single TaskData.
     */
    @GetMapping("/process-tasks/{taskId}")
    TaskData getTaskById(@PathVariable(value = "taskId") String taskId);


    /**
     * @param processInsId 实例ID
     * @param actId        流程图节点名
     * @return List<TaskData>
     */
    @GetMapping("/process-tasks/process-ins/act-id")
    List<TaskData> processNodeRunTask(@RequestParam("processInsId") String processInsId,
                                      @RequestParam("actId") String actId);

    /**
     * @param taskIds
     * @return Map<String, String>
     * @Description:获取候选信息
     */
    @PostMapping("/process-tasks/process-ins/task-agent")
    Map<String, String> processTaskAgent(@RequestBody List<String> taskIds);

    /**
     * 通过父级任务ID查询并行体任务
     *
     * @param taskIds 任务id
     */
    @PostMapping("/process-node-tasks/{taskId}")
    List<TaskData> findNodeTask(@PathVariable(value = "taskId") String taskId, @RequestBody(required = false) List<String> taskIds);

    /**
     * This call and the next two take the same single processInsId query parameter. They differ
     * only in the path segment (current, filter-hidden, last), so which tasks each returns is
     * decided entirely by the server's handler for that path.
     */
    @GetMapping("/process-tasks/process-ins/current")
    List<TaskData> processRunningTasks(@RequestParam("processInsId") String processInsId);

    /**
     * The parameter is identical to the call above, so pointing a caller at the wrong path segment
     * changes its results without any compile-time error.
     */
    @GetMapping("/process-tasks/process-ins/filter-hidden")
    List<TaskData> listProcessTaskFilterHiddenTask(@RequestParam("processInsId") String processInsId);

    /**
     * The query shape is the same as the two calls above and the result is again a list of
     * TaskData.
     */
    @GetMapping("/process-tasks/process-ins/last")
    List<TaskData> processLastTasks(@RequestParam("processInsId") String processInsId);

    /**
     * 查询流程所有任务
     *
     * @param processInsId
     */
    @GetMapping("/process-tasks/process-ins/all")
    List<TaskData> listProcessTask(@RequestParam("processInsId") String processInsId);

    /**
     * @param processInsId
     * @return List<TaskData>
     * @Description:
     * 带扭转信息的所有任务（退回，跳转等）
     */

    @GetMapping("/process-tasks/process-ins/torsion/all")
    List<TaskData> listProcessTaskWithTorsionInfo(@RequestParam("processInsId") String processInsId);

    /**
     * The username is sent as a required query parameter, and the response is a list of
     * CategoryProcessDTO.
     */
    @GetMapping("/process-tasks/category-process")
    List<CategoryProcessDTO> listCategoryProcess(@RequestParam("username") String username);

    /**
     * clientId is optional here. A null value is dropped from the query string rather than sent as
     * an empty parameter.
     */
    @GetMapping("/process-tasks/all-category-process")
    List<CategoryProcessDTO> listAllCategoryProcess(@RequestParam(value = "clientId",required = false)String clientId);
    /**
     * Only processDefName is optional. username and collectionType are always sent, and the result
     * is an untyped map that callers must read by key.
     */
    @GetMapping("/process-tasks/category-process-collection")
    Map<String, Object> listCollentionCategoryProcess(@RequestParam("username") String username, @RequestParam(value = "processDefName", required = false) String processDefName, @RequestParam("collectionType") String collectionType);


    /**
     * 获取任务创建列表
     *
     * @param username
     */
    @GetMapping("/process-tasks/{userId}/task-list-addition")
    HashMap<String, Object> taskCreateList(@PathVariable(value = "userId") String username);

    /**
     * @param username 用户名
     * @return Integer
     * @Description:领取任务个数
     */
    @GetMapping("/process-tasks/claim/count")
    Integer claimTaskCount(@RequestParam("username") String username, @RequestParam(value = "clientId",required = false) String clientId);

    /**
     * @param username
     * @return Integer
     * @Description:预警任务个数
     */
    @GetMapping("/process-tasks/alarm/count")
    Integer alarmTaskCount(@RequestParam("username") String username);

    /**
     * @param username 用户名
     * @return Integer
     * @Description:待办任务个数
     */
    @GetMapping("/process-tasks/todo/count")
    Integer todoTaskCount(@RequestParam("username") String username, @RequestParam(value = "clientId" ,required = false) String clientId);


    /**
     * filterPendingTask is a boxed Boolean with a declared default of "false". Callers may
     * therefore pass null instead of choosing a value.
     */
    @GetMapping("/process-tasks/todo/realCount")
    Integer todoTaskRealCount(@RequestParam("username") String username , @RequestParam(value = "filterPendingTask",defaultValue = "false",required = false) Boolean filterPendingTask);

    /**
     * @param username 用户名
     * @return Integer
     * @Description: 已办任务个数
     */
    @GetMapping("/process-tasks/complete/count")
    Integer completeTaskCount(@RequestParam("username") String username,
                              @RequestParam(value = "startTime", required = false) Long startTime,
                              @RequestParam(value = "endTime", required = false) Long endTime,
                              @RequestParam(value = "clientId",required = false) String clientId);

    @GetMapping("/process-tasks/time-out/count")
    Integer timeOutTaskCount(@RequestParam("username") String username, @RequestParam(value = "clientId",required = false) String clientId);


    /**
     * Every filter is optional, so a call with all nulls sends only the paging data. The Pageable
     * argument carries no annotation, and how it is written into the request depends on the Feign
     * encoder configured for this client.
     */
    @GetMapping("/process-tasks/task-list-unclaimed")
    Page<TaskData> claimTaskList(@RequestParam(value = "username", required = false) String username,
                                 @RequestParam(value = "regionCode", required = false) String regionCode,
                                 @RequestParam(value = "category", required = false) String category,
                                 @RequestParam(value = "processInstanceName", required = false) String processInstanceName,
                                 @RequestParam(value = "processInsId", required = false) String processInsId,
                                 Pageable pageable);

    /**
     * The parameter list is identical to unToDoTaskList below. The two calls differ only in path,
     * task-list-undoned versus task-list-undo, so swapping them compiles cleanly but hits a
     * different server handler.
     */
    @GetMapping("/process-tasks/task-list-undoned")
    Page<TaskData> todoTaskList(@RequestParam(value = "userId", required = false) String userId,
                                @RequestParam(value = "category", required = false) String category,
                                @RequestParam(value = "processInstanceName", required = false) String processInstanceName,
                                @RequestParam(value = "taskType", required = false) Integer taskType,
                                @RequestParam(value = "processInsId",required = false) String processInsId,
                                Pageable pageable);



    /**
     * RequestMapping with method GET maps the same way as the GetMapping used elsewhere. The
     * endpoint is task-list-undo, not the task-list-undoned path used just above.
     */
    @RequestMapping(value = "/process-tasks/task-list-undo", method = RequestMethod.GET)
    Page<TaskData> unToDoTaskList(@RequestParam(value = "userId", required = false) String userId,
                                  @RequestParam(value = "category", required = false) String category,
                                  @RequestParam(value = "processInstanceName", required = false) String processInstanceName,
                                  @RequestParam(value = "taskType", required = false) Integer taskType,
                                  @RequestParam(value = "processInsId",required = false) String processInsId,
                                  Pageable pageable);


    /**
     * This variant filters by a single processkeys string instead of processInsId and calls the
     * node-info path, which returns TaskData pages that include node information. The explicit
     * public modifier has no effect, because interface methods are already public.
     */
    @RequestMapping(value = "/process-tasks/task-list-undoned/node-info", method = RequestMethod.GET)
    public Page<TaskData> todoTaskAndNodeList(@RequestParam(value = "userId",required = false) String userId, @RequestParam(value = "category",required = false)  String category, @RequestParam(value = "processInstanceName",required = false)  String processInstanceName, @RequestParam(value = "taskType",required = false) Integer taskType,@RequestParam(value = "processkeys",required = false) String processkeys, Pageable pageable);

    @RequestMapping(value = "/process-tasks/task-list-finished/node-info", method = RequestMethod.GET)
    @ResponseBody
    public     Page<TaskData> completeTaskAndNodeList(@RequestParam(value = "userId", required = false) String userId, @RequestParam(value = "category",required = false) String category, @RequestParam(value = "processInstanceName",required = false)  String processInstanceName, @RequestParam(value = "taskType",required = false)  Integer taskType,@RequestParam(value = "processkeys",required = false) String processkeys, Pageable pageable);

    /**
     * Unlike the same filters in the other list calls, category and processInstanceName are
     * declared here without required=false. Only taskType and processInsId are marked optional.
     */
    @GetMapping("/process-tasks/task-list-finished")
    Page<TaskData> completeTaskList(@RequestParam("userId") String userId,
                                    @RequestParam("category") String category,
                                    @RequestParam("processInstanceName") String processInstanceName,
                                    @RequestParam(value = "taskType", required = false) Integer taskType,
                                    @RequestParam(value = "processInsId", required = false) String processInsId, Pageable pageable);

    /**
     * 通过Task ID查询授权信息
     *
     * @param taskId
     * @throws Exception
     */

    @GetMapping("/process-tasks/{taskId}/task-idm")
    List<RuIdentitylink> getIdentityByTaskId(@PathVariable(value = "taskId") String taskId) throws Exception;

    /**
     * 更新授权信息role
     *
     * @param roleId
     * @param taskId
     */
    @RequestMapping(value = "/process-tasks/update/role-identity", method = RequestMethod.GET)
    void updateIdentityRoleByTaskId(@RequestParam(value = "roleId") String roleId, @RequestParam(value = "taskId") String taskId);

    /**
     * The result is a primitive boolean, so the response body is decoded directly into true or
     * false for the given task id.
     */
    @GetMapping("/process-tasks/{taskId}/cancel-claim")
    boolean cancelTaskClaimBack(@PathVariable("taskId") String taskId);

    @Deprecated
    @GetMapping("/process-tasks/{taskId}/fallback")
    String taskRecaption(@PathVariable("taskId") String taskId);


    /**
     * The return type is Object, so the caller receives whatever the configured decoder builds
     * from the response body. The caller must inspect or cast the result itself.
     */
    @GetMapping("/processInstanceManage")
    Object createNativeProcessInstanceQuery();

    /**
     * The variables map is serialized as the JSON request body. The required isLocal integer is
     * sent as a query parameter, and the server uses it to choose the variable scope.
     */
    @PostMapping("/task-variables/{taskId}")
    void addTaskVariables(@PathVariable("taskId") String taskId, @RequestParam("isLocal") Integer isLocal, @RequestBody Map<String, Object> variables);

    /**
     * This uses the same path as addTaskVariables with GET instead of POST. Passing the same
     * isLocal value reads back the scope that was written.
     */
    @GetMapping("/task-variables/{taskId}")
    Map<String, Object> getTaskVariables(@PathVariable("taskId") String taskId, @RequestParam("isLocal") Integer isLocal);


    /**
     * taskId is optional, so a null value drops it from the query and leaves only processInsId and
     * type to select the single OpinionDTO returned.
     */
    @GetMapping("/opinion")
    OpinionDTO queryProcessOpinion(@RequestParam("processInsId") String processInsId, @RequestParam(value = "taskId", required = false) String taskId, @RequestParam("type") String type);

    /**
     * Each ProcessOptionDTO in the list is sent in one POST body, so many opinion lookups cost a
     * single round trip instead of one queryProcessOpinion call each.
     */
    @PostMapping("/batch/option")
    List<OpinionDTO> batchProcessOpinion(@RequestBody List<ProcessOptionDTO> options);

    /**
     * The list of process instance ids travels in the body. The response is a map from string keys
     * to lists of TaskAndCommentDTO.
     */
    @PostMapping("/process-tasks/help-task/comment")
    Map<String, List<TaskAndCommentDTO>> listTaskAndCommentDto(@RequestBody List<String> processInsIds);


    /**
     * processInsId fills the path itself rather than a query parameter, so the id becomes part of
     * the URL.
     */
    @GetMapping("/process-tasks/{processInsId}/task-log")
    List<TaskLogDTO> listTaskLogDto(@PathVariable("processInsId") String processInsId);

    /**
     * This takes the same path-variable form as listTaskLogDto and differs only in the final path
     * segment, which must match the server mapping exactly as written.
     */
    @GetMapping("/process-tasks/{processInsId}/comlete-tasks-and-business-log")
    List<TaskLogDTO> listCompleteTaskLogDto(@PathVariable("processInsId") String processInsId);

    /**
     * @param processInsId
     * @param taskId       非必填
     * @param owner        非必填
     * @param supervisor   非必填
     * @param activityId   非必填
     * @param activityName 非必填
     * @return List<HiTaskTorsionDTO>
     * @Description: 根据条件获取督办任务
     */
    @GetMapping("/process-tasks/taskSupervise")
    List<HiTaskTorsionDTO> listTaskSuperviseInfoByCondition(@RequestParam(value = "processInsId", required = true) String processInsId,
                                                            @RequestParam(value = "taskId", required = false) String taskId,
                                                            @RequestParam(value = "owner", required = false) String owner,
                                                            @RequestParam(value = "supervisor", required = false) String supervisor,
                                                            @RequestParam(value = "activityId", required = false) String activityId,
                                                            @RequestParam(value = "activityName", required = false) String activityName);

    /**
     * This paged torsion query takes pageSize and pageNumber as explicit required integers instead
     * of a Pageable. torsionType declares task_claim as its default, and all other filters are
     * optional and dropped from the query when null.
     */
    @GetMapping("/process-tasks/torsion/data")
    Page<HiTaskTorsionDTO> pageHiTaskTorsionFroType(@RequestParam(value = "processInsId", required = false) String processInsId,
                                                    @RequestParam(value = "taskId", required = false) String taskId,
                                                    @RequestParam(value = "owner", required = false) String owner,
                                                    @RequestParam(value = "alias", required = false) String alias,
                                                    @RequestParam(value = "activityId", required = false) String activityId,
                                                    @RequestParam(value = "activityName", required = false) String activityName,
                                                    @RequestParam(value = "torsionType", required = false, defaultValue = "task_claim") String torsionType,
                                                    @RequestParam(value = "pageSize") Integer pageSize,
                                                    @RequestParam(value = "pageNumber") Integer pageNumber);

    /**
     * @Description:
     * 删除督办
     */
    @PostMapping("/process-tasks/del-supervise")
    void TaskSuperviseDeleteByIds(@RequestBody List<String> ids);

    /**
     * @Description:
     * 督办生效
     */
    @PostMapping("/process-tasks/supervise")
    void TaskSuperviseUpdateByIds(@RequestBody List<String> ids, @RequestParam(name = "comment") String comment);

    /**
     * 简单项目
     *
     * @param processInsName
     * @return List<SimpleProjectDTO>
     */
    @GetMapping("/process-tasks/simple-project")
    List<SimpleProjectDTO> ListSimpleProjectDtos(@RequestParam(value = "processInsName", required = false) String processInsName,
                                                 @RequestParam("startTime") String startTime,
                                                 @RequestParam("endTime") String endTime);

    /**
     * Records are looked up for one task id and one type, both required query parameters.
     * batchQueryHiTorsionList below does the same for many task ids at once.
     */
    @GetMapping("/task-handel/hi-torsion-info")
    List<HiTaskTorsionDTO> queryHiTorsionList(@RequestParam("taskId") String taskId, @RequestParam("type") String type);

    /**
     * @param type
     * @param taskIds
     * @return Map<String, List < HiTaskTorsionDTO>>
     */

    @PostMapping("/task-handel/batch-hi-torsion-info")
    Map<String, List<HiTaskTorsionDTO>> batchQueryHiTorsionList(@RequestParam("type") String type, @RequestBody List<String> taskIds);


    /**
     * @param taskId
     * @return TaskStatusDTO
     */
    @GetMapping("/task-handel/task-status")
    TaskStatusDTO queryTaskStatus(@RequestParam("taskId") String taskId);


    /**
     * The path uses task-handle where the queryTaskStatus call above uses task-handel. Despite the
     * matching last segment, these are two separate endpoints returning different types,
     * TaskConfigDTO here and TaskStatusDTO there.
     */
    @GetMapping("/task-handle/task-status")
    TaskConfigDTO queryNowTaskConfig(@RequestParam("taskId") String taskId);

    /**
     * 根据taskDefKey获取任务配置
     *
     * @param processInsId
     * @param taskDefKey
     */
    @GetMapping("/task-handle/task-status/by-key")
    TaskConfigDTO findTaskConfigByProcessIdAndTaskDefKey(@RequestParam(name = "processInsId") String processInsId, @RequestParam(name = "taskDefKey") String taskDefKey);


    /**
     * This is the plural form of queryProcessOpinion. The types filter is a single string
     * parameter rather than a list, and the server splits it.
     */
    @GetMapping("/opinions")
    List<OpinionDTO> queryProcessOpinions(@RequestParam("processInsId") String processInsId, @RequestParam(value = "taskId", required = false) String taskId, @RequestParam("types") String types);

    /**
     * Both taskId and the integer rangeType are required here, unlike queryProcessOpinions, where
     * taskId is optional.
     */
    @GetMapping("/range/opinions")
    List<OpinionDTO> queryNodeHistoryOpinions(@RequestParam("processInsId") String processInsId, @RequestParam("taskId") String taskId, @RequestParam("types") String types, @RequestParam("rangeType") Integer rangeType);

    /**
     * The task ids go in the POST body. Each result row comes back as an untyped map, so callers
     * read extension fields by key with no compile-time checking.
     */
    @PostMapping("/process-tasks/list-task-extend")
    List<Map<String, Object>> listTasKExtend(@RequestBody List<String> taskIds);

    /**
     * 查询新会签任务创建任务
     *
     * @param taskId
     */
    @GetMapping("/process-tasks/new/createTasks")
    List<TaskData> listNewCreateTask(@RequestParam("taskId") String taskId);
}
