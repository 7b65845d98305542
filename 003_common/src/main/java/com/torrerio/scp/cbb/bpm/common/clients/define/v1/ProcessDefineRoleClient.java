package com.torrerio.scp.cbb.bpm.common.clients.define.v1;

import com.torrerio.scp.cbb.bpm.common.domain.define.ProcessDefineRoleDTO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Role configuration for published processes: list, get, save, update, status change, and batch
 * add and delete. Query names differ between endpoints ("processDefkey" in some, "processDefKey"
 * in others), so copy each name as written when adding or editing a method.
 */
@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}", path = "${app.services.bpm-provider-path:}/define/v1")
public interface ProcessDefineRoleClient {

    /**
     * 查询已发布流程信息设置的全部流程角色
     * @MethodName listProcessDefineRole
     * @param processDefKey
     * @param type
     * @Return {@link List< ProcessDefineRoleDTO>}
     */
    @GetMapping("/process-define-key-role/list")
    List<ProcessDefineRoleDTO> listProcessDefineRole(@RequestParam("processDefkey") String processDefKey, @RequestParam("type") Integer type) ;


    /**
     * 查询指定流程信息指定类型的流程角色
     *
     * @param processDefKey
     * @param actId
     * @param types
     * @MethodName listProcessDefineRoleByTypes
     * @Return {@link List<ProcessDefineRoleDTO>}
     */
    @GetMapping("/process-define-key-role/listTypes")
    List<ProcessDefineRoleDTO> listProcessDefineRoleByTypes(@RequestParam("processDefKey") String processDefKey, @RequestParam("actId") String actId, @RequestParam(value = "types", required = false) String types);

    /**
     * Overloads listProcessDefineRole, adding an activity filter on a separate path. The query
     * names "processDefkey" and "actityId" are spelled as the provider expects, so keep them
     * unchanged even where the Java names differ.
     */
    @GetMapping("/process-define-key-role-actityid/list")
    List<ProcessDefineRoleDTO> listProcessDefineRole(@RequestParam("processDefkey") String processDefKey, @RequestParam("actityId") String actityId, @RequestParam("type") Integer type);

    /**
     * 通过id获取实体类
     * @MethodName getProcessDefineRole
     * @param id
     * @Return {@link ProcessDefineRoleDTO}
     */
    @GetMapping("/process-define-key-role/{Id}")
    ProcessDefineRoleDTO getProcessDefineRole(@PathVariable("Id") String id);

    /**
     * 新增
     * @MethodName saveProcessDefineRole
     * @param processDefineRole
     * @Return void
     */
    @PostMapping("/process-define-key-role/save")
    void saveProcessDefineRole(@RequestBody ProcessDefineRoleDTO processDefineRole);

    /**
     * 修改
     * @MethodName updateProcessDefineRoleWithNull
     * @param processDefineRole
     * @Return {@link void}
     */
    @PostMapping("/process-define-key-role/update")
    void updateProcessDefineRoleWithNull(@RequestBody ProcessDefineRoleDTO processDefineRole);

    /**
     * 状态变更
     * @param id
     * @MethodName updateStatusProcessDefineRole
     * @Return void
     */
    @GetMapping("/process-define-key-role/update-status")
    void updateStatusProcessDefineRole(@RequestParam(name = "id") String id);

    /**
     * 批量新增
     * @param processDefineRoles
     * @MethodName batchAddProcessDefineRole
     * @Return void
     */
    @PostMapping("/process-define-key-role/batch-save")
    void batchAddProcessDefineRole(@RequestBody List<ProcessDefineRoleDTO> processDefineRoles);

    /**
     * 批量删除
     * @param processDefKey
     * @param type
     * @MethodName batchDelProcessDefineRole
     * @Return void
     */
    @DeleteMapping("/process-define-key-role")
    void batchDelProcessDefineRole(@RequestParam("processDefkey") String processDefKey, @RequestParam("type") Integer type);

    /**
     * 删除
     * @param id
     * @MethodName delProcessDefineRole
     * @Return void
     */
    @DeleteMapping("/process-define-key-role/{Id}")
    void delProcessDefineRole(@PathVariable("Id") String id);

}
