package com.torrerio.scp.cbb.bpm.common.clients.define.v1;

import com.alibaba.fastjson2.JSONObject;
import com.torrerio.scp.cbb.bpm.common.bean.ResultBean;
import com.torrerio.scp.cbb.bpm.common.domain.define.ExtendConfigDTO;
import com.torrerio.scp.cbb.bpm.common.domain.define.ProcessDefineRoleDTO;
import com.torrerio.scp.cbb.bpm.common.domain.define.ServiceConfigDTO;
import com.torrerio.scp.cbb.bpm.common.domain.define.TaskConfigDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.ActNodeDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.ProcessNodeTree;
import com.torrerio.scp.cbb.bpm.common.domain.manage.UserTaskDTO;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 流程和过程树形菜单管理
 */
@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}", path = "${app.services.bpm-provider-path:}/define/v1")
public interface ProcMenuManageClient {
    /**
     * 获取最新版本的用户任务列表
     *
     * @MethodName listNewVersionAllUserTask
     * @Return {@link List< ActNodeDTO>}
     *
     */
    @GetMapping("/new-version/user-tasks")
    List<ActNodeDTO> listNewVersionAllUserTask();


    /**
     * 获取已发布的流程节点的用户任务
     *
     * @param procDefKey 流程标识
     * @param activityId 节点标识
     * @MethodName getCurrentUserTasks
     * @Return {@link List< UserTaskDTO>}
     *
     */
    @GetMapping("user-task-list")
    List<UserTaskDTO> getCurrentUserTasks(@RequestParam("procDefKey") String procDefKey, @RequestParam("activityId") String activityId);


    /**
     * 查询流程和节点树
     *
     * @param filter
     * @MethodName listProcessNodeTree
     * @param negation true 其他类型的节点
     * @Return {@link List< ProcessNodeTree>}
     *
     */
    @GetMapping("tree-process-node")
    List<ProcessNodeTree> listProcessNodeTree(@RequestParam(value = "checkType") String filter,
                                              @RequestParam(value = "childNodeType", required = false, defaultValue = "node") String childNodeType,
                                              @RequestParam(value = "negation", required = false, defaultValue = "false") boolean negation);


    /**
     * 查询目录和流程树
     *
     * @MethodName listCategoryProcessTree
     * @Return {@link List< ProcessNodeTree>}
     *
     */
    @GetMapping("category-tree-process")
    List<ProcessNodeTree> listCategoryProcessTree();

    /**
     * 获取用户任务的详细信息
     *
     * @param procDefKey 流程id
     * @param activityId 用户任务节点id
     * @MethodName userTaskByProcessDefKeyAndActID
     * @Return {@link JSONObject}
     *
     */
    @GetMapping("user-task")
    JSONObject userTaskByProcessDefKeyAndActID(@RequestParam("procDefKey") String procDefKey, @RequestParam("activityId") String activityId);

    /**
     * 全查可选用户任务 *
     *
     * @param filter
     * @param pageable*
     * @MethodName getAllUserTask
     * @Return {@link Page< UserTaskDTO>}
     *
     */
    @GetMapping("user-task-all")
    Page<UserTaskDTO> getAllUserTask(@RequestParam(value = "procDefKey") String procDefKey, @RequestParam(required = false, value = "filter") String filter, Pageable pageable);


    /**
     * 用户任务节点数据同步
     *
     * @param processDefKey
     * @param activityId
     * @MethodName nodeServerSyncData
     * @Return {@link ResultBean}
     */
    @GetMapping("node-server-sync/data")
    ResultBean nodeServerSyncData(@RequestParam("procDefKey") String processDefKey, @RequestParam("activityId") String activityId);

    /**
     * 流程数据同步
     *
     * @param procDefKey
     * @MethodName processServerSyncDate
     * @Return {@link ResultBean}
     */
    @GetMapping("process-server-sync/data")
    ResultBean processServerSyncDate(@RequestParam("procDefKey") String procDefKey);

    /**
     * 获取流程的最新模型id
     *
     * @param procDefKey
     * @MethodName getModelIdByProcessDefKey
     * @Return {@link String}
     */
    @GetMapping("process/modelId")
    String getModelIdByProcessDefKey(@RequestParam("procDefKey") String procDefKey);


    /**
     * 查询用户任务对应的流程服务数据
     *
     * @param procDefKey
     * @param activityId
     * @MethodName getServiceList
     * @Return {@link List<ServiceConfigDTO>}
     */
    @GetMapping("/service-list")
    List<ServiceConfigDTO> getServiceList(@RequestParam("procDefKey") String procDefKey, @RequestParam("activityId") String activityId);

    /**
     * 查询流程服务数据
     *
     * @param procDefKey
     * @param pageable
     * @MethodName getProcessServiceList
     * @Return {@link List< ServiceConfigDTO>}
     */
    @GetMapping("/process-service-list")
    List<ServiceConfigDTO> getProcessServiceList(@RequestParam("procDefKey") String procDefKey, Pageable pageable);

    /**
     * 删除任务服务
     *
     * @param list
     * @MethodName deleteService
     * @Return {@link boolean}
     */
    @PostMapping("/service-delete")
    boolean deleteService(@RequestBody List<Map<String, String>> list);

    /**
     * 删除流程服务
     *
     * @param list
     * @MethodName deleteProcessService
     * @Return {@link boolean}
     */
    @PostMapping("/process-service-delete")
    boolean deleteProcessService(@RequestBody List<Map<String, String>> list);

    /**
     * 查询用户任务参数信息
     *
     * @param processDefKey
     * @param activityId
     * @MethodName getTaskConfigInfo
     * @Return {@link TaskConfigDTO}
     */
    @PostMapping("/task-config-info")
    TaskConfigDTO getTaskConfigInfo(@RequestParam("procDefKey") String processDefKey, @RequestParam("activityId") String activityId);

    /**
     * 查询扩展配置信息
     *
     * @param processDefKey
     * @param activityId
     * @MethodName getExtendConfigInfo
     * @Return {@link List<ExtendConfigDTO>}
     */
    @PostMapping("/extend-config-info")
    List<ExtendConfigDTO> getExtendConfigInfo(@RequestParam("procDefKey") String processDefKey, @RequestParam("activityId") String activityId);

    /**
     * 查询注册角色配置信息
     *
     * @param processDefKey
     * @param activityId
     * @MethodName getRoleConfigInfo
     * @Return {@link List<ProcessDefineRoleDTO>}
     */
    @PostMapping("/role-config-info")
    List<ProcessDefineRoleDTO> getRoleConfigInfo(@RequestParam("procDefKey") String processDefKey, @RequestParam("activityId") String activityId);

    /**
     * 保存配置信息
     *
     * @param map
     * @MethodName saveConfigInfo
     * @Return {@link boolean}
     */
    @PostMapping("/save-config-info")
    boolean saveConfigInfo(@RequestParam Map<String, String> map);

    /**
     * 保存流程任务服务配置信息
     *
     * @param dto
     * @MethodName saveServiceInfo
     * @Return {@link ResultBean}
     */
    @PostMapping("/save-service-info")
    ResultBean saveServiceInfo(@RequestBody ServiceConfigDTO dto);

    /**
     * Updates a task service configuration with PUT and returns a plain boolean, not the
     * ResultBean that saveServiceInfo returns.
     */
    @PutMapping("update-service-info")
    boolean updateServiceInfo(@RequestBody ServiceConfigDTO dto);

    /**
     * Overloads saveServiceInfo. The argument type picks the endpoint: a ServiceConfigDTO goes to
     * /save-service-info, and a Map goes to /batch-save-service-info. The lists hold plain Object,
     * so element types are not checked at compile time and are serialised as they are.
     */
    @PostMapping("/batch-save-service-info")
    ResultBean saveServiceInfo(@RequestBody Map<String, List<Object>> lists);

    /**
     * 保存流程服务配置信息
     *
     * @param dto
     * @MethodName saveProcessServiceInfo
     * @Return {@link ResultBean}
     */
    @PostMapping("/save-process-service-info")
    ResultBean saveProcessServiceInfo(@RequestBody ServiceConfigDTO dto);

    /**
     * Process-level counterpart of updateServiceInfo. It uses PUT and returns a boolean, not a
     * ResultBean.
     */
    @PutMapping("/update-process-service-info")
    boolean updateProcessServiceInfo(@RequestBody ServiceConfigDTO dto);

    /**
     * Batch counterpart of saveProcessServiceInfo. It has a distinct name rather than an overload,
     * and takes the same untyped map of lists as the task-level batch save.
     */
    @PostMapping("/batch-save-process-service-info")
    ResultBean batchSaveProcessServiceInfo(@RequestBody Map<String, List<Object>> lists);

    /**
     * 更新formKey
     *
     * @param map
     * @MethodName updateFormKey
     * @Return {@link boolean}
     */
    @PostMapping("/form-key-update")
    boolean updateFormKey(@RequestParam Map<String, String> map);

    /**
     * 任务服务是否存在
     *
     * @param dto
     * @MethodName existTaskService
     * @Return {@link boolean}
     */
    @PostMapping("/task-service-exist")
    boolean existTaskService(@RequestBody ServiceConfigDTO dto);

    /**
     * 流程服务是否存在
     *
     * @param dto
     * @MethodName existProcessService
     * @Return {@link boolean}
     */
    @PostMapping("/process-service-exist")
    boolean existProcessService(@RequestBody ServiceConfigDTO dto);


}
