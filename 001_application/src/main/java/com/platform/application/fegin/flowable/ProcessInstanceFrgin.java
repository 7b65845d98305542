/*
 * Declares a Spring Cloud OpenFeign client for the process-instance endpoints of the BPM provider
 * service. Each method maps to one HTTP call whose arguments travel as request parameters, or as a
 * path segment for getProcessInstance, and whose reply is decoded into TaskData or
 * ProcessInstanceData. Five methods start a process through different POST routes. They differ in
 * how the starter and the next assignees are named (user name, role ids, role codes) and in
 * optional extras such as workday id, priority, days or region code. A single GET reads an
 * existing instance back by its id.
 */
package com.platform.application.fegin.flowable;

import com.torrerio.scp.cbb.bpm.common.domain.manage.ProcessInstanceData;
import com.torrerio.scp.cbb.bpm.common.domain.manage.TaskData;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The service name and path prefix come from application properties, defaulting to
 * scp-bpm-provider and an empty prefix, so with defaults requests go to
 * /manage/v1/process-instances. The contextId keeps this client apart from the other clients
 * sharing the same service name. No fallback is set, so a failed call reaches the caller as an
 * exception instead of a substituted result.
 */
@FeignClient(value = "${app.services.bpm-provider:scp-bpm-provider}",
        path = "${app.services.bpm-provider-path:}/manage/v1/process-instances",
        contextId = "processInstanceFeignClient")
public interface ProcessInstanceFrgin {


    /**
     * 直接发起流程 并获取下一节点待办实体
     *
     * @param processDefKey    流程定义key
     * @param userName         用户名
     * @param processInstanceName 流程名称
     * @param category           流程分类id
     * @param department       处理科室id
     * @param procDueLimt 办结时限天数
     * @param isPriority       是否加急
     * @param desc         业务表相关信息
     */

    @PostMapping( "/startUp")
    TaskData startUpProcess(
            @RequestParam(value = "processDefKey") String processDefKey,
            @RequestParam(value = "userName")  String userName,
            @RequestParam(value = "workDayId", required = false) String workDayId,
            @RequestParam(value = "processInstanceName", required = false) String processInstanceName,
            @RequestParam(value = "priority", required = false) Integer priority,
            @RequestParam(value = "category") String category,
            @RequestParam(value = "department") String department,
            @RequestParam(value = "procDueLimt") Integer procDueLimt,
            @RequestParam(value = "isPriority") Integer isPriority,
            @RequestParam(value = "desc" , required = false) String desc,
            @RequestParam(value = "regionCode" , required = false) String regionCode);

    /**
     * The multi-user form of startUpProcess names the starter as processStartUserName, adds the
     * required roleIds and drops regionCode. Because it declares throws Exception, unlike
     * startUpProcess, every caller must catch or rethrow a checked Exception.
     */
    @PostMapping("/startUp/multi-user")
    TaskData startUpProcessMultiUser(
            @RequestParam(value = "processDefKey") String processDefKey,
            @RequestParam(value = "processStartUserName") String processStartUserName,
            @RequestParam(value = "roleIds") String roleIds,
            @RequestParam(value = "workDayId", required = false) String workDayId,
            @RequestParam(value = "processInstanceName", required = false) String processInstanceName,
            @RequestParam(value = "priority", required = false) Integer priority,
            @RequestParam(value = "category") String category,
            @RequestParam(value = "department") String department,
            @RequestParam(value = "procDueLimt") Integer procDueLimt,
            @RequestParam(value = "isPriority") Integer isPriority,
            @RequestParam(value = "desc", required = false) String desc) throws Exception;

    /**
     * 直接发起流程(直接获抄送人接口) 获取下一节点人员
     *
     * @param processDefKey    流程定义key
     * @param processStartUser 发起流程用户名
     * @param roleIds          下个节点待办角色id(多个用逗号间隔)
     * @param processInstanceName 业务名称用于标记流程实例名称
     * @throws Exception
     */
    @PostMapping("/startUp/multi-user/direct-startUp")
    TaskData directStartUpProcessMultiUser(
            @RequestParam(value = "processDefKey") String processDefKey,
            @RequestParam(value = "processStartUser") String processStartUser,
            @RequestParam(value = "roleIds") String roleIds,
            @RequestParam(value = "processInstanceName", required = false) String processInstanceName,
            @RequestParam(value = "days", required = false) Integer days) throws Exception;




    /**
     * Only processDefKey is required here; role codes, instance name and region code may all be
     * omitted. The assignees are passed as role codes rather than the role ids taken by the
     * multi-user and direct routes.
     */
    @PostMapping("/role-startUp")
    TaskData directStartByRole(@RequestParam(value = "processDefKey")String processDefKey,
                               @RequestParam(value = "roleCodes" , required = false)String roleCodes ,
                               @RequestParam(value = "processInstanceName",required = false)String processInstanceName,
                               @RequestParam(value = "regionCode", required = false) String regionCode);

    /**
     * 根据指定的流程定义key flowable:version 以及 要发送的人员的id 直接发起流程
     *
     * @param processDefKey 如 qtzt:1
     * @param roleIds       角色id
     */
    @PostMapping("/direct-startUp")
    TaskData directStartProcessInstance(@RequestParam(value = "processDefKey") String processDefKey,
                                        @RequestParam(value = "roleIds")  String roleIds,
                                        @RequestParam(value = "processInstanceName", required = false) String processInstanceName,
                                        @RequestParam(value = "days", required = false) Integer days);

    /**
     * 获得bpm中的流程实例相关信息, 判断是否结束以及办理时限等信息
     */
    @RequestMapping(value = "/{processInstanceId}/processInstance",method = RequestMethod.GET)
    ProcessInstanceData getProcessInstance( @PathVariable(value = "processInstanceId")String procInstId);


}
