/*
 * Declares a Spring Cloud OpenFeign client whose method calls become HTTP requests to the BPM
 * provider service. The service name comes from the property app.services.bpm-provider, falling
 * back to scp-bpm-provider, and every path is prefixed by app.services.bpm-provider-path, which
 * defaults to empty, followed by /manage/v1. Each method is one independent request that maps path
 * variables, query parameters and a JSON body onto the endpoint, with no shared state and no
 * required call order. Callers pass task IDs, role IDs or paging data and get user lists or pages
 * back.
 */
package com.torrerio.scp.cbb.bpm.common.clients.manage;

import com.torrerio.scp.base.common.security.sso.domain.dto.UserDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.ForwardUserDTO;

import java.util.HashMap;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 流程用户服务Client
 */
@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}", path = "${app.services.bpm-provider-path:}/manage/v1")
public interface TaskUserClient {

    /**
     * 下一节点可接受的执行人
     *
     * @param taskId 待办ID
     * @return 可选用户列表
     */
    @RequestMapping(value = "/task-users/{taskId}/next-node-users", method = RequestMethod.GET)
    List<UserDTO> getNextNodeUsers(@PathVariable("taskId") String taskId);

    /**
     * 当前工作的执行人
     *
     * @param taskId 待办ID
     * @return 可选用户列表
     */
    @RequestMapping(value = "/task-users/{taskId}/current-node-users", method = RequestMethod.GET)
    List<UserDTO> getCurrentNodeUsers(@PathVariable("taskId") String taskId);


    /**
     * The role IDs travel as the JSON request body, while forwardActivityId and taskId are
     * optional query parameters, so either may be left null. This is the three-argument form of
     * getAllUsersByRoleId.
     */
    @RequestMapping(value = "/task-users/users", method = RequestMethod.POST)
    List<UserDTO> getAllUsersByRoleId(@RequestParam(value = "forwardActivityId", required = false) String forwardActivityId,
                                      @RequestParam(value = "taskId", required = false) String taskId,
                                      @RequestBody List<String> roleIds);

    /**
     * This overloads the Java name of the method above but maps to a different endpoint. Java
     * picks the overload by argument count: three arguments go to /task-users/users and five go to
     * /task-users/users-customRegion. enabled is a boxed Integer, so callers can pass null instead
     * of a number.
     */
    @RequestMapping(value = "/task-users/users-customRegion", method = RequestMethod.POST)
    List<UserDTO> getAllUsersByRoleId(@RequestParam(value = "forwardActivityId", required = false) String forwardActivityId,
                                      @RequestParam(value = "taskId", required = false) String taskId,
                                      @RequestParam(value = "customRegion", required = false) String customRegion,
                                      @RequestParam(value = "enabled", required = false) Integer enabled,
                                      @RequestBody List<String> roleIds);
    /**
     * 批量获取某角色用户
     */
    @RequestMapping(value = "/task-users/batch/nodes", method = RequestMethod.POST)
    List<ForwardUserDTO> listNodeUsersByRoleId(@RequestParam("taskId") String taskId,@RequestBody List<ForwardUserDTO> roleUserList);

    /**
     * 分页获取所有用户
     */
    @RequestMapping(value = "/users/all-list", method = RequestMethod.GET)
    Page<UserDTO> getAllUsersList(Pageable pageable);

    /**
     *  specail usage: 业务信息推荐 角色人员 default
     * 根据角色id，查询角色下所有人员节点
     *
     * @param roleIds          角色ID
     * @param isInChargeNode   是否有主责岗
     * @param defaultUserName  流程发起人
     * @param isFilterOwn      是否过滤自己
     */
    @RequestMapping("get-user-roleId")
    List<HashMap<String, Object>> getUserRoleId(@RequestParam(name = "roleId[]", required = false) String[] roleIds,
                                                @RequestParam(name = "isInChargeNode", required = false) boolean isInChargeNode,
                                                @RequestParam(name = "isDeptFilterForwardNode", required = false) boolean isDeptFilterForwardNode,
                                                @RequestParam(name = "defaultUserName", required = false) String defaultUserName,
                                                @RequestParam(name = "isFilterOwn", required = false) boolean isFilterOwn);
}
