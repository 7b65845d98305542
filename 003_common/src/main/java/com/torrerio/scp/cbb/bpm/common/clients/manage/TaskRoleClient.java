/*
 * Feign client for role lookups on the provider's /manage/v1 prefix. It answers which roles apply
 * to a task's next node, a process definition's start, a node definition, a set of role ids, or a
 * user's login. Each method maps one HTTP request, declared through @RequestMapping with an
 * explicit method rather than the shorthand mappings.
 */
package com.torrerio.scp.cbb.bpm.common.clients.manage;

import com.torrerio.scp.base.common.security.sso.domain.dto.RoleDTO;

import java.util.HashMap;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}", path = "${app.services.bpm-provider-path:}/manage/v1")
public interface TaskRoleClient {


    /**
     * Roles for the node after the given task, looked up by the task id in the path.
     */
    @RequestMapping(value = "/task-roles/{taskId}/next-node-roles", method = RequestMethod.GET)
    List<RoleDTO> getNextNodeRoles(@PathVariable("taskId") String taskId);

    /**
     * Uses the /process-roles base while the next method uses /task-roles; both take the process
     * definition key as a query parameter, so they are separate routes.
     */
    @RequestMapping(value = "/process-roles/startRoles", method = RequestMethod.GET)
    List<RoleDTO> getProcessStartRoles(@RequestParam("processDefKey") String processDefKey);

    @RequestMapping(value = "/task-roles/startNodeRoles", method = RequestMethod.GET)
    List<RoleDTO> getProcessStartNodeRoles(@RequestParam("processDefKey") String processDefKey);

    /**
     * Raw List return: the signature fixes no element type, so the caller must check or cast each
     * decoded element, unlike the RoleDTO lists elsewhere.
     */
    @RequestMapping(value = "/task-roles/{userId}/login-roles", method = RequestMethod.GET)
    List getLoginRoles(@PathVariable("userId") String userId);

    /**
     * @description: 根据节点id获取其他角色
     */
    @RequestMapping(value = "/node-roles/{taskDefKey}/all-roles", method = RequestMethod.GET)
    List<RoleDTO> getAllRolesByTaskDefKey(@PathVariable(value = "taskDefKey") String taskDefKey);

    /**
     * @description: 根据roleid数组获取对应的角色数组
     */
    @RequestMapping(value = "/node-roles/roleId-roles", method = RequestMethod.POST)
    List<RoleDTO> getAllRolesByroleId(@RequestBody List<String> roleIds);

    /**
     * @description: 特殊办理条件选择角色选项接口
     * @param: [taskId]
     * @return: java.util.HashMap<java.lang.String, java.lang.Object>
     */
    @RequestMapping(value = "/node-roles/{taskId}/task-roles-users",method = RequestMethod.GET)
    HashMap<String,Object> getRoleUsers(@PathVariable(value = "taskId") String taskId);

}
