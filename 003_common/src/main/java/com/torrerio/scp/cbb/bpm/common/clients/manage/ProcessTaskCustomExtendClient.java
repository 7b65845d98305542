/*
 * Declares a Spring Cloud OpenFeign client whose methods become HTTP calls to the BPM provider
 * service. The service is named by app.services.bpm-provider (default scp-bpm-provider), and calls
 * go under the optional app.services.bpm-provider-path prefix plus /manage/v1. The calls query
 * task and process-instance lists that carry business extension fields: to-do, finished, claimed,
 * failed, copied, abandoned and project-wide listings. Several lists come in pairs: a paged call
 * that sends pageSize and pageNumber as query parameters, and a count call that sends expandField
 * instead, both taking the same RequestCondition list as the JSON body. The client keeps no state
 * and needs no call order; each method is one independent request.
 */
package com.torrerio.scp.cbb.bpm.common.clients.manage;

import com.torrerio.scp.cbb.bpm.common.domain.common.RequestCondition;
import com.torrerio.scp.cbb.bpm.common.domain.manage.CustomQueryKeyDto;
import com.torrerio.scp.cbb.bpm.common.domain.manage.ProcessTaskTreeDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.TaskTimeOutProcess;
import com.torrerio.scp.cbb.bpm.common.domain.manage.UrgeNodeTaskDTO;

import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.data.domain.Page;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 自定义扩展待办
 *
 */
@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}", path = "${app.services.bpm-provider-path:}/manage/v1")
public interface ProcessTaskCustomExtendClient {
    /**
     * Pages the to-do task list. The condition body is required here, while clientId is optional,
     * and Feign leaves a null clientId out of the query string. unToDoTaskListCount gives totals
     * for the same conditions.
     */
    @PostMapping(value = "/process-task-custom-extend/task-list-undoned")
    Page<Map<String, Object>> todoTaskExtendList(@RequestBody List<RequestCondition> procInsTableConditions,
                                                 @RequestParam(name = "pageSize") Integer pageSize,
                                                 @RequestParam(name = "pageNumber") Integer pageNumber,
                                                 @RequestParam(name = "clientId", required = false) String clientId);

    @PostMapping(value = "/process-task-custom-extend/task-list-undoned/count")
    List<Map<String, Object>> unToDoTaskListCount(@RequestParam(name = "expandField") String expandField, @RequestBody(required = false) List<RequestCondition> procInsTableConditions);

    /**
     * Counts on the process-abandon-custom-extend path rather than a task path, and has no paged
     * counterpart in this client.
     */
    @PostMapping(value = "/process-abandon-custom-extend/proc-list-abandon/count")
    List<Map<String, Object>> abandonProcListCount(@RequestParam(name = "expandField") String expandField, @RequestBody(required = false) List<RequestCondition> procInsTableConditions);

    /**
     * Returns to-do tasks as ProcessTaskTreeDTO nodes filtered by optional conditions. Unlike
     * ProcessTaskTreeClient.listTodoAllTaskTree, it takes the filter as a POST body instead of a
     * userCode query parameter.
     */
    @PostMapping(value = "/process-task-custom-extend/task-tree-unDoTask")
    List<ProcessTaskTreeDTO> listToDoAllTaskTree(@RequestBody(required = false) List<RequestCondition> conditions);

    /**
     * Explicit GET; the process instance id is its only input, sent as a query parameter, and the
     * response is a list of UrgeNodeTaskDTO entries.
     */
    @RequestMapping(value = "/process-task-custom-extend/urgeNodeTask", method = RequestMethod.GET)
    List<UrgeNodeTaskDTO> urgeNodeTaskForProcessInsId(@RequestParam(name = "processInsId") String processInsId);

    @PostMapping(value = "/process-task-custom-extend/task-list-finished")
    Page<Map<String, Object>> completeTaskExtendList(@RequestBody(required = false) List<RequestCondition> procInsTableConditions,
                                                     @RequestParam(name = "pageSize") Integer pageSize,
                                                     @RequestParam(name = "pageNumber") Integer pageNumber,
                                                     @RequestParam(name = "clientId", required = false) String clientId);

    /**
     * Variant of completeTaskExtendList on the only-proc path. Its totals come from
     * completeTaskExtendOnlyProcCount, not from completeTaskListCount.
     */
    @PostMapping(value = "/process-task-custom-extend/only-proc/task-list-finished")
    Page<Map<String, Object>> completeTaskExtendOnlyProcList(@RequestBody(required = false) List<RequestCondition> procInsTableConditions,
                                                             @RequestParam(name = "pageSize") Integer pageSize,
                                                             @RequestParam(name = "pageNumber") Integer pageNumber,
                                                             @RequestParam(name = "clientId", required = false) String clientId);

    /**
     * Takes the body before expandField, the reverse of the other count calls. Feign binds
     * arguments by annotation, so the order matters only to Java callers, and the differing
     * parameter types make a swap a compile error.
     */
    @PostMapping(value = "/process-task-custom-extend/only-proc/task-list-finished/count")
    List<Map<String, Object>> completeTaskExtendOnlyProcCount(@RequestBody(required = false) List<RequestCondition> procInsTableConditions, @RequestParam(name = "expandField") String expandField);


    /**
     * Count companion of completeTaskExtendList, with expandField required and the conditions
     * optional.
     */
    @PostMapping(value = "/process-task-custom-extend/task-list-finished/count")
    List<Map<String, Object>> completeTaskListCount(@RequestParam(name = "expandField") String expandField, @RequestBody(required = false) List<RequestCondition> procInsTableConditions);

    @PostMapping(value = "/process-task-custom-extend/task-list-undoned-grade-code")
    Page<Map<String, Object>> todoTaskExtendListByGradeCode(@RequestBody(required = false) List<RequestCondition> procInsTableConditions,
                                                            @RequestParam(name = "userName") String userName,
                                                            @RequestParam(name = "pageSize") Integer pageSize,
                                                            @RequestParam(name = "pageNumber") Integer pageNumber);

    @PostMapping(value = "/process-task-custom-extend/task-list-finished-grade-code")
    Page<Map<String, Object>> completeTaskExtendListByGradeCode(@RequestBody(required = false) List<RequestCondition> procInsTableConditions,
                                                                @RequestParam(name = "userName") String userName,
                                                                @RequestParam(name = "pageSize") Integer pageSize,
                                                                @RequestParam(name = "pageNumber") Integer pageNumber);


    @Deprecated
    @PostMapping(value = "/process-task-exclude-extend/task-list-finished")
    Page<Map<String, Object>> completeTaskExcludeExtendList(@RequestBody List<RequestCondition> procInsTableConditions,
                                                            @RequestParam(name = "pageSize") Integer pageSize,
                                                            @RequestParam(name = "pageNumber") Integer pageNumber);

    /**
     * Pages tasks on the claim path. username is required here, whereas claimAndUndoTaskExtendList
     * makes it optional.
     */
    @PostMapping(value = "/process-task-custom-extend/task-list-claim")
    Page<Map<String, Object>> claimTaskExtendList(@RequestBody(required = false) List<RequestCondition> procInsTableConditions,
                                                  @RequestParam(name = "username") String username,
                                                  @RequestParam(name = "pageSize") Integer pageSize,
                                                  @RequestParam(name = "pageNumber") Integer pageNumber,
                                                  @RequestParam(name = "clientId", required = false) String clientId
    );

    /**
     * 已签收 查询个数
     */
    @PostMapping(value = "/process-task-custom-extend/task-list-claim/count")
    List<Map<String, Object>> claimTaskExtendCount(@RequestBody(required = false) List<RequestCondition> procInsTableConditions,
                                                   @RequestParam(name = "username") String username,
                                                   @RequestParam(name = "clientId", required = false) String clientId,
                                                   @RequestParam(name = "expandField") String expandField);

    /**
     * Counts failed running tasks. username and expandField are required, clientId is optional,
     * and the condition list may be omitted.
     */
    @ApiOperation("查询带业务扩展属性的已失败的活动任务的数量")
    @PostMapping("/process-task-custom-extend/run-tasks/fails/count")
    List<Map<String, Object>> extendCountFailedRunTask(@RequestBody(required = false) List<RequestCondition> requestConditionList,
                                                       @RequestParam(name = "clientId", required = false) String clientId,
                                                       @RequestParam(name = "username") String username,
                                                       @RequestParam(name = "expandField") String expandField);

    /**
     * Paged companion of extendCountFailedRunTask. It drops expandField and puts pageSize and
     * pageNumber first, which only changes how Java callers order their arguments.
     */
    @ApiOperation("分页查询带业务扩展属性的已失败的活动任务")
    @PostMapping("/process-task-custom-extend/run-tasks/fails/page")
    Page<Map<String, Object>> extendPageFailedRunTask(@RequestParam(name = "pageSize") Integer pageSize,
                                                      @RequestParam(name = "pageNumber") Integer pageNumber,
                                                      @RequestBody(required = false) List<RequestCondition> requestConditionList,
                                                      @RequestParam(name = "clientId", required = false) String clientId,
                                                      @RequestParam(name = "username") String username);

    /**
     * 查询项目中的所有流程
     * @param procInsTableConditions 查询条件(比如：我参与的，我关注的...等)
     * @param queryType: 1:自定义流程、2:BPMN模型流程、null:全部
     */
    @PostMapping(value = "/process-task-custom-extend/project-all")
    Page<Map<String, Object>> queryProcessInsWithProject(@RequestBody(required = false) List<RequestCondition> procInsTableConditions,
                                                         @RequestParam(name = "queryType") Integer queryType,
                                                         @RequestParam(name = "pageSize") Integer pageSize,
                                                         @RequestParam(name = "pageNumber") Integer pageNumber,
                                                         @RequestParam(name = "clientId", required = false) String clientId);

    /**
     * 查询项目中的所有流程 - 包括历史流程, 流程的 finished 字段标记了是否为历史流程
     * @param procInsTableConditions 查询条件(比如：我参与的，我关注的...等)
     * @param queryType: 1:自定义流程、2:BPMN模型流程、null:全部
     */
    @PostMapping(value = "/process-task-custom-extend/project-all/contain-his")
    Page<Map<String, Object>> queryProcessInsWithProjectContainHisProcess(@RequestBody(required = false) List<RequestCondition> procInsTableConditions,
                                                                          @RequestParam(name = "queryType", required = false) Integer queryType,
                                                                          @RequestParam(name = "pageSize") Integer pageSize,
                                                                          @RequestParam(name = "pageNumber") Integer pageNumber);

    /**
     * 查询项目中的所有流程
     * @param procInsTableConditions 查询条件(比如：我参与的，我关注的...等)
     * @param queryType: 1:自定义流程、2:BPMN模型流程、null:全部
     */
    @PostMapping(value = "/process-task-exclude-extend/project-all")
    Page<Map<String, Object>> queryProcessInsWithProjectExcludeExtend(@RequestBody(required = false) List<RequestCondition> procInsTableConditions,
                                                                      @RequestParam(name = "queryType", required = false) Integer queryType,
                                                                      @RequestParam(name = "pageSize") Integer pageSize,
                                                                      @RequestParam(name = "pageNumber") Integer pageNumber);

    /**
     * 查询我创建的流程
     * @param procInsTableConditions 查询条件(比如：我参与的，我关注的...等)
     */
    @PostMapping(value = "/process-task-custom-extend/project-personal")
    Page<Map<String, Object>> queryPersonalProcessIns(@RequestBody List<RequestCondition> procInsTableConditions,
                                                      @RequestParam(name = "pageSize") Integer pageSize,
                                                      @RequestParam(name = "pageNumber") Integer pageNumber);
    /**
     * 查询我创建的流程
     * @param procInsTableConditions 查询条件(比如：我参与的，我关注的...等)
     */
    @RequestMapping(value = "/process-task-exclude-extend/project-personal", method = RequestMethod.POST)
    Page<Map<String, Object>> queryPersonalProcessInsExcludeExtend(@RequestBody(required = false) List<RequestCondition> procInsTableConditions,
                                                                   @RequestParam(name = "pageSize") Integer pageSize,
                                                                   @RequestParam(name = "pageNumber") Integer pageNumber);

    /**
     * 任务耗时
     */
    @PostMapping(value = "/process-task-custom-extend/task-time-out-process")
    Page<Map<String, Object>> taskTimeOutProcessInfo(@RequestBody(required = false) TaskTimeOutProcess taskTimeOutProcess,
                                                     @RequestParam(name = "pageSize") Integer pageSize,
                                                     @RequestParam(name = "pageNumber") Integer pageNumber);


    /**
     * 查询所有已完成的流程 - 备注 通过权限与可见范围过滤, 只查询流程管理的genus字段为finished的数据
     * @param procInsTableConditions 查询条件(比如：我参与的，我关注的...等)
     */
    @RequestMapping(value = "/process-task-custom-extend/project-finish",method = RequestMethod.POST)
    public Page<Map<String, Object>> queryTaskFinishProcessIns(@RequestBody(required = false) List<RequestCondition> procInsTableConditions,
                                                               @RequestParam(name = "pageSize") Integer pageSize,
                                                               @RequestParam(name = "pageNumber") Integer pageNumber);


    /**
     * 任务抄送
     */
    @PostMapping(value = "/process-task-custom-extend/task-receipt")
    Page<Map<String, Object>> allReceiptExtend(@RequestBody(required = false)List<RequestCondition> procInsTableConditions,
                                               @RequestParam(name = "pageSize", required = false) Integer pageSize,
                                               @RequestParam(name="pageNumber", required = false) Integer pageNumber,
                                               @RequestParam(name="clientId", required = false) String clientId);

    /**
     * 返回用户配置用于作为待办列表流程模板分类的数据，返回值的param字段以“.”分割，其中第一个字符串为table的code，第二个字符串为对应table配置的列的code
     */
    @GetMapping(value = "/completeTask/processDefKey/queryCondition")
    public List<Map<String,String>> queryUserProcessDefKeyConditionForBacklog(@RequestParam(name = "userName")String userName);


    /**
     * Pages the all-task list. The body is required, and there is no clientId or username
     * parameter.
     */
    @PostMapping(value = "process-task-custom-extend/all-task")
    Page<Map<String, Object>> allTaskExtendList(@RequestBody List<RequestCondition> procInsTableConditions,
                                                @RequestParam(name = "pageSize") Integer pageSize,
                                                @RequestParam(name = "pageNumber") Integer pageNumber);

    /**
     * Takes no input and returns lists of CustomQueryKeyDto grouped under string keys, as the
     * provider builds them.
     */
    @GetMapping("/process-task-custom-extend/query-request-query-keys")
    Map<String, List<CustomQueryKeyDto>> queryRequestQueryKeys();

    /**
     * Same paging and clientId inputs as claimTaskExtendList on the claim-and-undo path, but
     * username may be null here, in which case it is left out of the request.
     */
    @PostMapping("/process-task-custom-extend/claim-and-undo-task-list")
    Page<Map<String, Object>> claimAndUndoTaskExtendList(@RequestBody(required = false) List<RequestCondition> procInsTableConditions,
                                                  @RequestParam(name = "username", required = false) String username,
                                                  @RequestParam(name = "pageSize") Integer pageSize,
                                                  @RequestParam(name = "pageNumber") Integer pageNumber,
                                                  @RequestParam(name = "clientId", required = false) String clientId);
}
