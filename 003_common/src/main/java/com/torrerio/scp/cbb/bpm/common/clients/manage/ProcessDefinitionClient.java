/*
 * Describes, as a Spring Cloud OpenFeign client, the HTTP calls other modules make to the process
 * provider's process-definition endpoints. Spring generates the implementation at runtime, and
 * each method becomes one request whose response body is decoded into a ProcessDefData, a list of
 * them or a page of them. The methods do not depend on one another, and the client keeps no state,
 * so they may be called in any order. Definitions can be looked up by user, by category, by
 * process instance id or by definition key, or fetched as a whole set with or without suspended
 * ones.
 */
package com.torrerio.scp.cbb.bpm.common.clients.manage;

import com.torrerio.scp.cbb.bpm.common.domain.manage.ProcessDefData;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}" , path = "${app.services.bpm-provider-path:}/manage/v1")
public interface ProcessDefinitionClient {

    /**
     * @Description 分页列出流程定义
     * @param userId
    * @param pageable
     * @return : org.springframework.data.domain.Page<com.torrerio.scp.cbb.bpm.common.domain.manage.ProcessDefData>
               */
    @GetMapping("/process-definitions/list")
    Page<ProcessDefData> processDefDataListPage(@RequestParam("userId") String userId, Pageable pageable);


    /**
     * @Description 按分类获取流程
     * @param category
     * @return : java.util.List<com.torrerio.scp.cbb.bpm.common.domain.manage.ProcessDefData>
     */
    @GetMapping("/process-definitions/procDef/category")
    List<ProcessDefData> getProcessDefDataForCategory(@RequestParam(name="categoryKey", required = false)String category);

    /**
     * @Description 根据userName 获取所有流程分类并且获取该用户有权限启动的所有流程
     * @param userName
     * @return : java.util.List<com.torrerio.scp.cbb.bpm.common.domain.manage.ProcessDefData>
               */
    @GetMapping("/process-definitions/user-procDef")
    List<ProcessDefData> getProcessDefDataByUserId(@RequestParam("userId") String userName,  @RequestParam(value = "category", required = false)String category);

    /**
     * @Description 根据流程实例id  获取流程定义信息
     * @param processInstanceId
     * @return : com.torrerio.scp.cbb.bpm.common.domain.manage.ProcessDefData
               */
    @GetMapping("/process-definitions/{processInstanceId}/processDefinition")
    ProcessDefData getProcessDefData(@PathVariable("processInstanceId") String processInstanceId);

    /**
     * @Description 获取所有流程定义信息
     * @return : java.util.List<com.torrerio.scp.cbb.bpm.common.domain.manage.ProcessDefData>
               */
    @RequestMapping("/process-definitions/all-procDef")
    List<ProcessDefData> getAllProcessDefData();

    /**
     * @description 获取所有流程定义信息(包括挂起的)
     * @return java.util.List<com.torrerio.scp.cbb.bpm.common.domain.manage.ProcessDefData>
     */
    @GetMapping("/process-definitions/all/all-procDef")
    List<ProcessDefData> getAllProcessDefDataIncludeSuspend();

    /**
     * @description 通过流程定义Key获取流程信息
     * @param processDefKey
     * @return com.torrerio.scp.cbb.bpm.common.domain.manage.ProcessDefData
     */
    @GetMapping("/process-definitions/definition-key")
    ProcessDefData getProcessDefByProcessDefKey(@RequestParam("processDefKey")String processDefKey);
}
