/*
 * Declares an OpenFeign contract for advance-reminder settings attached to process nodes. Settings
 * are listed per processDefKey and fetched for one node with processDefKey and activityId as path
 * segments. They are saved as a JSON body, switched through a GET that carries only the record id,
 * and deleted by that id. Only the status switch returns a ResultBean; the other writes return
 * nothing.
 */
package com.torrerio.scp.cbb.bpm.common.clients.define.v1;

import com.torrerio.scp.cbb.bpm.common.bean.ResultBean;
import com.torrerio.scp.cbb.bpm.common.domain.define.ProcessNodeMergeTimeDTO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(
        name = "${app.services.bpm-provider:scp-bpm-provider}",
        path = "${app.services.bpm-provider-path:}" + "/define/v1"
)

public interface ProcessNodeMergeTimeClient {

    /**
     * 流程配置-配置提前天数提醒-列表查询
     * @param processDefKey
     * @return
     */
    @GetMapping("/process-node-merge-time/process-list")
    List<ProcessNodeMergeTimeDTO> listProcessNodeMergeTimeDto(@RequestParam(value = "processDefKey") String processDefKey);


    /**
     * 流程配置-配置提前天数提醒-流程 生效/失效
     * @param id
     * @return
     */
    @GetMapping("/process-node-merge-time/updateStatus")
    ResultBean updateProcessNodeMergeTimeDtoStatus(@RequestParam(name="id")String id);

    /**
     * 流程提醒-根据流程、节点获取流程提醒
     * @param processDefKey 流程id
     * @param activityId    节点id
     * @return
     */
    @GetMapping("/process-node-merge-time/{processDefKey}/{activityId}")
    ProcessNodeMergeTimeDTO getProcessNodeMergeTimeDto(@PathVariable("processDefKey") String processDefKey, @PathVariable("activityId") String activityId);

    /**
     * 流程提醒-保存单个流程的提醒
     * @param processNodeMergeTimeDTO
     */
    @PostMapping("/process-node-merge-time")
    void save(@RequestBody ProcessNodeMergeTimeDTO processNodeMergeTimeDTO);

    /**
     * Deletion is keyed by the record id in the path, not by the processDefKey and activityId pair
     * that getProcessNodeMergeTimeDto uses. The two keys are not interchangeable.
     */
    @DeleteMapping("/process-node-merge-time/{id}")
    void delByMergeId(@PathVariable("id") String id);
}
