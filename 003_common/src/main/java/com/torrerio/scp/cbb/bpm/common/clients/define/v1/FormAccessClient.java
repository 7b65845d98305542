package com.torrerio.scp.cbb.bpm.common.clients.define.v1;

import com.alibaba.fastjson2.JSONObject;
import com.torrerio.scp.cbb.bpm.common.domain.define.TaskConfigDTO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 表单配置内容获取Client
 *
 */
@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}", path = "${app.services.bpm-provider-path:}/define/v1")
public interface FormAccessClient {

    /**
     * 获取所有的任务节点信息
     */
    @GetMapping("/getAllUserTaskList")
    List<JSONObject> getAllUserTaskList(@RequestParam(value = "procDefKey", required = false) String procDefKey);


    /**
     * 获取所有的任务配置DTO
     */
    @GetMapping("/listAllTaskConfig")
    List<TaskConfigDTO> getAllTaskConfigDto(@RequestParam(value = "procDefKey", required = false) String procDefKey);

}
