/*
 * Declares an OpenFeign contract for per-node custom configuration of a process. Reads by taskId
 * return either every process-level entry or the single entry for that task's node, and graph
 * editing looks an entry up by activityId. Writes save one DTO, or delete by activityId or by a
 * whole processDefId. Nothing is held between calls.
 */
package com.torrerio.scp.cbb.bpm.common.clients.define.v1;

import com.torrerio.scp.cbb.bpm.common.domain.define.ProcessNodeCustomConfigDTO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Uses the same service-name and path properties as the other clients in this package.
 */
@FeignClient(
        name = "${app.services.bpm-provider:scp-bpm-provider}",
        path = "${app.services.bpm-provider-path:}" + "/define/v1"
)

public interface ProcessNodeCustomConfigClient {

    /**获取流程级别的节点配置
     * @param taskId
     * @return
     */
    @GetMapping("/process-node-custom-config/{taskId}/process")
    List<ProcessNodeCustomConfigDTO> ListProcessNodeCustomConfigByTaskId(@PathVariable("taskId") String taskId);


    /**获取当前节点特有配置，查询改节点不同实例获取逻辑，图形编辑的时候是填写taskId
     * @param taskId
     * @return
     */
    @GetMapping("/process-node-custom-config/{taskId}/node")
    ProcessNodeCustomConfigDTO getProcessNodeCustomConfigByTaskId(@PathVariable("taskId") String taskId);

    /**图形编辑获取节点配置
     * @param activityId 节点key
     * @return
     */
    @GetMapping("/process-node-custom-config")
    ProcessNodeCustomConfigDTO getProcessNodeCustomConfig(@RequestParam("activityId") String activityId);

    /**
     * Save sends the whole DTO as JSON. The delete-by-activityId path ends in the literal text
     * "activityId" rather than a template variable, so the id travels only as the query parameter.
     */
    @PostMapping("/process-node-custom-config")
    void saveProcessNodeCustomConfigDto(@RequestBody ProcessNodeCustomConfigDTO processNodeCustomConfigDTO);

    /**删除单个流程节点配置
     * @param activityId
     */
    @DeleteMapping("/process-node-custom-config/activityId")
    void delProcessNodeCustomConfigByActivityId(@RequestParam("activityId") String activityId);


    /**删除整个流程节点配置
     * @param processDefId 流程定义ID
     */
    @DeleteMapping("/process-node-custom-config/process")
    void delProcessNodeCustomConfigByProcessDefId(@RequestParam("processDefId") String processDefId);


}
