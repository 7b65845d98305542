/*
 * Feign client for the BPM provider's tree views of tasks and processes. Each of its four methods
 * is a GET that sends only query parameters and returns a list of ProcessTaskTreeDTO nodes.
 */
package com.torrerio.scp.cbb.bpm.common.clients.manage;

import com.torrerio.scp.cbb.bpm.common.domain.manage.ProcessTaskTreeDTO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 流程树服务
 *
 */
@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}", path = "${app.services.bpm-provider-path:}/manage/v1")
public interface ProcessTaskTreeClient {

    /**
     * 获取待办任务树(获取某个用户的所有待办)
     * @param taskType 任务类型 normal:普通待办 ，claim:签收待办
     */
    @GetMapping("/task-tree/todo")
    List<ProcessTaskTreeDTO> listTodoAllTaskTree(@RequestParam(value = "userCode", required = false) String userCode,
                                                  @RequestParam(value = "taskType", required = false) String taskType);

    /**
     * Completed-task tree. userCode and taskType are optional and dropped from the query when
     * null, while excludeType declares a default of 0 on its annotation.
     */
    @GetMapping("/task-tree/completed")
    List<ProcessTaskTreeDTO> listCompletedAllTaskTree(@RequestParam(value = "userCode", required = false) String userCode,
                                                       @RequestParam(value = "taskType", required = false) String taskType,
                                                       @RequestParam(value = "excludeType", required = false, defaultValue = "0") Integer excludeType);

    // queryType: 0:所有、1:自定义流程、2:BPMN模型流程
    @GetMapping("/process-tree/all")
    List<ProcessTaskTreeDTO> listAllProcessTree(@RequestParam("userCode") String userCode, @RequestParam(value = "queryType", defaultValue = "1") Integer queryType);


    /**
     * Claimed-task tree, filtered only by the optional userCode.
     */
    @GetMapping("/task-tree/claim")
    List<ProcessTaskTreeDTO> listClaimTaskTree(@RequestParam(value = "userCode", required = false)String userCode);
}
