/*
 * Defines the Feign client through which other modules drive process instances on the BPM provider
 * over HTTP. Its calls fall into groups: starting an instance in several ways (with or without an
 * assignee, for several users or roles, or directly), reading, writing and deleting execution
 * variables, editing tasks and priorities, checking and upgrading an instance to the latest
 * definition version, reading the configuration stored for an instance's version, exporting
 * runtime data, and listing countersign task users. Each method is one independent request whose
 * response is decoded into the declared return type. The client itself keeps no state between
 * calls.
 */
package com.torrerio.scp.cbb.bpm.common.clients.manage;

import com.torrerio.scp.cbb.bpm.common.domain.common.BaseResult;
import com.torrerio.scp.cbb.bpm.common.domain.common.ProcessMonthCreateFrequencyDTO;
import com.torrerio.scp.cbb.bpm.common.domain.define.ServerCfgDTO;
import com.torrerio.scp.cbb.bpm.common.domain.define.ServiceConfigDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.CountersignTaskDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.FormPropertyDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.ProcessInsRecord;
import com.torrerio.scp.cbb.bpm.common.domain.manage.ProcessInstanceData;
import com.torrerio.scp.cbb.bpm.common.domain.manage.RuExecution;
import com.torrerio.scp.cbb.bpm.common.domain.manage.TaskData;
import com.torrerio.scp.cbb.bpm.common.domain.manage.UrgeTaskDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.UserTaskDTO;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}" , path = "${app.services.bpm-provider-path:}/manage/v1")
public interface ProcessInstanceClient {

    /**
     * @Description 获取流程实例分页列表
     * @return : java.lang.Object
     */
    @RequestMapping(value = "/process-instances", method = RequestMethod.GET)
    public Object contentpagelist() throws Exception;

    /**
     * @Description 启动一个流程接口
     * @param processDefKey  流程实例key
     * @param userName  用户名
     * @param regionCode  区域编码
     * @param processInstanceName  流程实例名字
     * @param timeLimited  启动节点处理期限
     * @param donePriority 流程实例优先级
     * @param category  流程分组 （业务根据需求取定义分组）
     * @return TaskData
     */
    @PostMapping("/process-instances/startUp")
    public TaskData startUpProcess(@RequestParam("processDefKey") String processDefKey,
                                   @RequestParam("userName") String userName,
                                   @RequestParam(value = "regionCode",required = false) String regionCode,
                                   @RequestParam(value = "workDayId",required = false) String timeLimited,
                                   @RequestParam(value = "processInstanceName",required = false) String processInstanceName,
                                   @RequestParam(value = "priority",required = false) Integer donePriority,
                                   @RequestParam("category") String category,
                                   @RequestParam("department") String department,
                                   @RequestParam("procDueLimt") Integer proDueLimit,
                                   @RequestParam("isPriority") Integer isPriority,
                                   @RequestParam(value = "desc",required = false)String desc);

    /**
     * Overload of the start call above: it posts to the same /process-instances/startUp endpoint
     * with the same query parameters plus an optional assignee. Several wire names differ from the
     * Java names: timeLimited is sent as workDayId, donePriority as priority and proDueLimit as
     * procDueLimt. A caller passing timeLimited "w1" and proDueLimit 3 therefore produces the
     * query parameters workDayId=w1 and procDueLimt=3. category, department, procDueLimt and
     * isPriority are marked as required query parameters.
     */
    @PostMapping("/process-instances/startUp")
    public TaskData startUpProcess(@RequestParam("processDefKey") String processDefKey,
                                   @RequestParam("userName") String userName,
                                   @RequestParam(value = "regionCode",required = false) String regionCode,
                                   @RequestParam(value = "workDayId",required = false) String timeLimited,
                                   @RequestParam(value = "processInstanceName",required = false) String processInstanceName,
                                   @RequestParam(value = "priority",required = false) Integer donePriority,
                                   @RequestParam("category") String category,
                                   @RequestParam("department") String department,
                                   @RequestParam("procDueLimt") Integer proDueLimit, @RequestParam("isPriority") Integer isPriority,
                                   @RequestParam(value = "desc",required = false)String desc,
                                   @RequestParam(value = "assignee",required = false)String assignee );

    /**
     * Starts one instance for several users at once. The starting user is sent as
     * processStartUserName and the role ids as a single roleIds string. It takes the same optional
     * workDayId, processInstanceName and priority, and the same required category, department,
     * procDueLimt and isPriority, as the single-user start. It posts to
     * /process-instances/startUp/multi-user, while the direct multi-user variant below names the
     * starting user processStartUser instead. Because it declares Exception, callers must handle
     * or rethrow it.
     */
    @PostMapping("/process-instances/startUp/multi-user")
    public TaskData startUpProcessMultiUser(@RequestParam("processDefKey") String processDefKey,
                                            @RequestParam("processStartUserName") String userName,
                                            @RequestParam("roleIds") String roleIds,
                                            @RequestParam(value = "workDayId",required = false) String workDayId,
                                            @RequestParam(value = "processInstanceName",required = false) String processInstanceName,
                                            @RequestParam(value = "priority",required = false) Integer donePriority,
                                            @RequestParam("category") String category,
                                            @RequestParam("department") String department,
                                            @RequestParam("procDueLimt") Integer proDueLimt,
                                            @RequestParam("isPriority") Integer isPriority,
                                            @RequestParam(value = "desc",required = false)String desc
    ) throws Exception;

    /**
     * @Description 多用户直接启动流程
     * @param processDefKey
     * @param userName
     * @param roleIds
     * @param processInstanceName
     * @param days
     * @return : com.torrerio.scp.cbb.bpm.common.domain.manage.TaskData 启动的任务数据
               */
    @PostMapping("/process-instances/startUp/multi-user/direct-startUp")
    public TaskData directStartUpProcessMultiUser(@RequestParam("processDefKey") String processDefKey,
                                                  @RequestParam("processStartUser") String userName,
                                                  @RequestParam("roleIds") String roleIds,
                                                  @RequestParam(value = "processInstanceName",required = false) String processInstanceName,
                                                  @RequestParam(value = "days",required = false) Integer days ) throws Exception;

    /**
     * @Description 直接启动一个流程接口
     * @param processDefKey  流程实例key
     * @param userName  用户名
     * @param regionCode
     * @param processInstanceName  流程实例名字
     * @param days
     * @return : com.torrerio.scp.cbb.bpm.common.domain.manage.TaskData
     */
    @PostMapping("/process-instances/direct-startUp")
    TaskData directStartProcessInstance(@RequestParam("processDefKey") String processDefKey,
                                               @RequestParam("userName") String userName,
                                               @RequestParam(value = "regionCode",required = false) String regionCode,
                                               @RequestParam(value = "processInstanceName",required = false) String processInstanceName,
                                               @RequestParam(value = "days", required = false)Integer days);

    /**
     * Overload of directStartProcessInstance that sends the same query parameters to
     * /process-instances/direct-startUp plus an optional assignee. Compared with startUpProcess it
     * needs only the definition key and userName; region, instance name and the days count are all
     * optional.
     */
    @PostMapping("/process-instances/direct-startUp")
    TaskData directStartProcessInstance(@RequestParam("processDefKey") String processDefKey,
                                               @RequestParam("userName") String userName,
                                               @RequestParam(value = "regionCode",required = false) String regionCode,
                                               @RequestParam(value = "processInstanceName",required = false) String processInstanceName,
                                               @RequestParam(value = "days", required = false)Integer days,
                                                @RequestParam(value = "assignee", required = false)String assignee);

    /**
     * 按角色发起流程
     * @param processDefKey
     * @param roleCodes
     * @param processInstanceName
     * @return
     */
    @PostMapping("/process-instances/role-startUp")
    TaskData directStartByRole(@RequestParam("processDefKey") String processDefKey,
                                          @RequestParam(value = "roleCodes",required = false) String roleCodes,
                                          @RequestParam(value = "processInstanceName", required = false)String processInstanceName);

    /**
     * @Description 在流程实例上 存储变量的key value  值
     * @param executionId
     * @param variableName
     * @param variableValue
     * @return : void
     */
    @RequestMapping(value = "/process-instances/{executionId}/{variableName}/{variableValue}/variable", method = RequestMethod.POST)
    public void createOrUpdateVariable(@PathVariable("executionId") String executionId,
                                               @PathVariable("variableName") String variableName,
                                               @PathVariable("variableValue") Object variableValue);

    /**
     * @Description 在流程实例上 获取变量的key value  值
     * @param executionId
     * @param variableName
     * @return : java.lang.Object
     */
    @RequestMapping(value = "/process-instances/{executionId}/{variableName}/variable", method = RequestMethod.GET)
    public Object getVariable(@PathVariable("executionId") String executionId,
                              @PathVariable("variableName") String variableName);

    /**
     * @Description 在流程实例上 获取所有变量
     * @param executionId
     * @return : java.util.Map
     */
    @RequestMapping(value = "/process-instances/{executionId}/variables", method = RequestMethod.GET)
    public Map getVariables(@PathVariable("executionId") String executionId);

    /**
     * @Description 在流程实例上 删除一个变量
     * @param executionId
     * @param variableName
     * @return : void
     */
    @RequestMapping(value = "/process-instances/{executionId}/{variableName}", method = RequestMethod.DELETE)
    public void deleteVariable(@PathVariable("executionId") String executionId,
                                                @PathVariable("variableName") String variableName);

    /**
     * @Description 编辑流程信息： 加签、任务分配、转办、多处理人任务增减处理人
     * @param countersignTaskVOList
     * @return : int
     */
    @RequestMapping(value = "/process-instances/proInsEdit", method = RequestMethod.POST)
    public @ResponseBody
    int processInstanceEdit(@RequestBody List<CountersignTaskDTO> countersignTaskVOList);

    /**
     * @Description 流程中任意节点跳转： 提供给启动人处于流转中状态的和更正人在更正任务上使用
     * @param taskId
     * @param targetNodeId
     * @return : void
     */
    @Deprecated
    @RequestMapping(value = "/process-instances/{taskId}/{targetNodeId}/arbitrary-node-jump", method = RequestMethod.POST)
    public void arbitraryNodeJump(@PathVariable("taskId") String taskId,
                                  @PathVariable("targetNodeId") String targetNodeId );


    /**
     * @Description 设置流程优先级
     * @param procInsId
     * @param priority
     * @param reason
     * @return : java.lang.String
     */
    @RequestMapping(value = "/process-instances/{taskId}/{priority}/priority-set", method = RequestMethod.POST)
    public String setProcessPriority(@PathVariable("taskId") String procInsId,
                                     @PathVariable("priority") int priority,
                                     @RequestParam(value = "reason",required = false) String reason);

    /**
     * @Description 设置任务优先级
     * @param taskId
     * @param priority
     * @param reason
     * @return : void
     */
    @RequestMapping(value = "/process-instances/task-priority", method = RequestMethod.POST)
    public void setTaskPriority(@RequestParam("taskId") String taskId,
                                @RequestParam("priority")int priority,
                                @RequestParam(value = "reason",required = false) String reason) throws Exception;

    /**
     * @Description 设置流程优先级
     * @param procInsId
     * @param priority
     * @param reason
     * @return : void
     */
    @RequestMapping(value = "/process-instances/proc-priority", method = RequestMethod.POST)
    public void setProcPriority(@RequestParam("procInsId") String procInsId,
                                @RequestParam("priority") Integer priority,
                                @RequestParam(value = "reason",required = false) String reason) throws Exception;

    /**
     * @Description 验证流程版本
     * 判断流程是否需要升级
     * @param processInsId 被验证的流程id
     * @return : boolean
     */
    @GetMapping("process-instances/{processInsId}/version/verify")
    public boolean verifyProcessVersion(@PathVariable(name = "processInsId") String processInsId);

    /**
     * @Description 升级流程版本
     * 将正在执行的流程实例迁移到最新版本的流程定义中
     * @param processInsId 被升级的流程id
     * @return : com.torrerio.scp.cbb.bpm.common.domain.common.BaseResult
     */
    @GetMapping("process-instances/{processInsId}/version/upgrade")
    public BaseResult upgradeProcessVersion(@PathVariable(name = "processInsId") String processInsId);

    /**
     * 修改已有流程实例的名字
     * @param processInstanceId
     * @param processInstanceName
     */
    @RequestMapping(value = "/process-instances/name", method = RequestMethod.GET)
    public void processInstanceEdit(@RequestParam("processInstanceId") String processInstanceId,
                                    @RequestParam("processInstanceName") String processInstanceName);

    /**
     * 根据流程实例id获取其他流程实例信息
     * @param processInstanceId
     */
    @RequestMapping(value = "/process-instances/{processInstanceId}/processInstance", method = RequestMethod.GET)
    public ProcessInstanceData getProcessInstance(@PathVariable("processInstanceId") String processInstanceId);

    /**
     * Batch form of getProcessInstance: the ids go as a JSON array in the POST body instead of one
     * id in the path. The reply is decoded into a map from String keys to ProcessInstanceData, so
     * a single request covers the whole list; for example, three ids take one call instead of
     * three GET requests.
     */
    @PostMapping("/process-instances/processInstance/map")
    public Map<String,ProcessInstanceData> mapProcessInstance(@RequestBody List<String> processInsIds);

    /**
     * 导入历史流程数据
     * @param list 历史流程数据
     */
    @RequestMapping(value = "/process-instances/batchImportHisProcessInfo", method = RequestMethod.POST)
    public void batchImportHisProcess(@RequestBody List<ProcessInsRecord> list);

    /**
     * 任务续期
     * @param processInstanceId 流程实例id
     */
    @GetMapping("/process-instances/task-renew")
    TaskData processRenew(@RequestParam(name = "processInstanceId") String processInstanceId) throws Exception;

    /**
     * 获取一定时间内启动的流程实例
     * @param proDefKey
     * @param startTime
     * @param endTime
     * @return
     */
    @RequestMapping(value = "/process-instances/{proDefKey}/list-processInstance", method = RequestMethod.GET)
    List<ProcessInstanceData> listProcessInstanceData(@PathVariable("proDefKey") String proDefKey,
                                                      @RequestParam("startTime") String startTime,
                                                      @RequestParam("endTime") String endTime);
    /**
     * 批量获取流程实例剩余时间
     * @param processInsIds 流程实例id
     */
    @PostMapping("/process-instances/batch-time-remian")
    Map<String,Map<String,Integer>> batchTimeRemainByProcessInsIds(@RequestBody List<String> processInsIds);

    /**
     * 查询流程版本流程树
     * @param processInsId
     * @return
     */
    @RequestMapping(value = "/process-tree/{processInsId}/version", method = RequestMethod.GET)
    Map<String,List<UserTaskDTO>> getProcessAndNodeForProcessVersion(@PathVariable(name = "processInsId") String processInsId);

    /**
     * 查询流程版本服务
     * @param processInsId
     * @return
     */
    @RequestMapping(value = "/process/service/{processInsId}/version", method = RequestMethod.GET)
    List<ServiceConfigDTO> listProcessServiceConfigByProcessInsId(@PathVariable(name = "processInsId") String processInsId);

    /**
     * 查询流程版本流程拓展配置
     * @param processInsId 流程实例id
     * @return
     */
    @RequestMapping(value = "/process-extend/{processInsId}/version", method = RequestMethod.GET)
    List<FormPropertyDTO> getProcessExtendConfigByProcess(@PathVariable(name = "processInsId") String processInsId);

    /**
     * 查询流程版本节点拓展配置
     * @param actId 节点id
     * @param processInsId 流程实例id
     * @return
     */
    @RequestMapping(value = "/task-extend/{processInsId}/version", method = RequestMethod.GET)
    List<FormPropertyDTO> getTaskConfigByProcessAndTaskDefKey(@PathVariable(name = "processInsId") String processInsId,
                                                              @RequestParam(name = "actId") String actId);

    /**
     * 查询流程版本事件配置(包括节点与全部节点事件)
     * @param processInsId 流程实例id
     * @param taskDefKey 流程节点id
     * @return
     */
    @RequestMapping(value = "/process/service/version", method = RequestMethod.GET)
    List<ServerCfgDTO> listServerEventByProcessAndProcessDefKey(@RequestParam(value = "processInsId") String processInsId,
                                                                @RequestParam(value = "taskDefKey",required = false) String taskDefKey);

    /**
     * 获取流程运行时表数据
     * @param processInId 流程实例id
     * @return
     */
    @GetMapping("/process/database/export")
    Map<String,Object> processDatabaseExport(@RequestParam(name = "processInId")String processInId);




    /**
     * 获取模拟执行的ruExecution列表
     * @param processInsId
     * @return
     */
    @GetMapping("/process/execution")
    List<RuExecution> getRuExecutionListByProcessInsId(@RequestParam(name = "processInsId") String processInsId);

    /**
     * 待办是获取会签任务下所有待办任务
     * @param processInsId
     * @return
     */
    @GetMapping("/process/help-task/users")
    Map<String, Set<String>> mapHelpTaskUsers(@RequestParam(name = "processInsId")String processInsId);

    /**
     * 待办是获取会签任务下所有人待办任务
     * @param processInsId
     * @return
     */
    @GetMapping("/process/undo-help-task/users")
    Map<String, Set<String>> todoMapHelpTaskUsers(@RequestParam(name = "processInsId")String processInsId);

    /**
     * @description 在启动流程后 执行事件服务
     * @param processInsId
     * @return void
     */
    @RequestMapping(value = "/process-instances/exe/AfterCreate", method = RequestMethod.GET)
    void exeAfterCreateForProcessStart(@RequestParam("processInsId") String processInsId);

    /**
     * @description  统计当月流程创建频率
     * @param processDefKey
     * @return com.torrerio.scp.cbb.bpm.common.domain.common.ProcessMonthCreateFrequencyDTO
     */
    @RequestMapping(value = "/process-instances/createProcess/frequency", method = RequestMethod.GET)
    ProcessMonthCreateFrequencyDTO countCreateProcessFrequencyForMonth(@RequestParam(name = "processDefKey")
                                                                    String processDefKey);

    /**
     * @description 修改流程开始节点时间
     * @param processInsId
     * @param newTime
     * @return boolean
     */
    @RequestMapping(value = "/process-instances/update/startNodeTime", method = RequestMethod.GET)
    boolean updateStartNodeTime(@RequestParam("processInsId") String processInsId,
                                     @RequestParam("newTime")String newTime);

    /**
     * 任务催办
     */
    @PostMapping("/handler/urgeTask")
    BaseResult urgeTask(@RequestBody UrgeTaskDTO urgeTaskDTO);

    /**
     * @description 批量处理流程升级
     * @param processDefId
     * @param operNum
     * @return com.torrerio.scp.cbb.bpm.common.domain.common.BaseResult
     */
    @GetMapping("process-instances/version/batch-upgrade-process")
    BaseResult batchUpgradeProcess(@RequestParam(name = "processDefId")String processDefId,
                                   @RequestParam(name = "operNum",required = false)int operNum);


    /**
     * 获取版本流程实例个数
     */
    @GetMapping("process-instances/version/version-instance-count")
    Map<String, Long> getVersionProcessInstanceCount(@RequestBody List<String> processInsIds );


}
