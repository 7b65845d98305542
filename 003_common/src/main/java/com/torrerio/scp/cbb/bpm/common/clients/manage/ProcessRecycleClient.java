/*
 * Calls the process provider's recycle-bin endpoints. It can list recycled process instances page
 * by page with optional filter conditions, delete instances for good, and read one recycled
 * instance's details, its record as a map, or its task statistics. Every method is a POST, lookups
 * included, and each single-instance call passes the instance id as a query parameter rather than
 * in the path. The client keeps no state between calls.
 */
package com.torrerio.scp.cbb.bpm.common.clients.manage;

import com.torrerio.scp.cbb.bpm.common.domain.common.RequestCondition;
import com.torrerio.scp.cbb.bpm.common.domain.manage.StatisticsTaskDTO;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.data.domain.Page;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * getAllProcessRecycle sends the condition list as an optional JSON body, so the conditions may be
 * left out, while pageSize and pageNumber are required query parameters. Its response is decoded
 * into a Page of maps, one map per recycled process. deleteProcessRecycle takes a list of ids in
 * its body, so several instances are removed in one request, and the service and path prefix match
 * the other manage clients.
 */
@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}" , path = "${app.services.bpm-provider-path:}/manage/v1")
public interface ProcessRecycleClient {

    /**
     * @Description 列出回收站所有流程在分页
     * @param conditions
     * @param pageSize
     * @param pageNumber
     * @return : org.springframework.data.domain.Page<java.util.Map<java.lang.String,java.lang.Object>>
     */
    @RequestMapping(value = "/process/project-recycle", method = RequestMethod.POST)
    Page<Map<String, Object>> getAllProcessRecycle(@RequestBody(required = false) List<RequestCondition> conditions,
                                                   @RequestParam("pageSize") Integer pageSize,
                                                   @RequestParam("pageNumber") Integer pageNumber);

    /**
     * @Description 彻底删除流程
     * @param procInsIds
     * @return : void
     */
    @RequestMapping(value = "/process/project-recycle/delete", method = RequestMethod.POST)
    void deleteProcessRecycle(@RequestBody List<String> procInsIds);

    /**
     * @Description 获取回收站中流程实例详情
     * @param processInsId
     * @return : java.lang.String
     */
    @RequestMapping(value = "/process/project-recycle/hiProcessIns", method = RequestMethod.POST)
    String findHiProcessInstByProcessId(@RequestParam(name = "processInsId")String processInsId);

    /**
     * @Description 根据流程实例id获取回收站中的流程
     * @param processInsId 流程实例ID
     * @return : java.util.Map<java.lang.String,java.lang.Object>
     */
    @RequestMapping(value = "/process/project-recycle/single", method = RequestMethod.POST)
    Map<String, Object> getProcessRecycleByProcessInsId(@RequestParam(name = "processInsId")String processInsId);

    /**
     * @Description 根据流程实例id获取任务信息
     * @param processInsId 流程实例ID
     * @return : java.util.List<com.torrerio.scp.cbb.bpm.common.domain.manage.StatisticsTaskDTO>
     */
    @RequestMapping(value = "/process/project-recycle/statistics", method = RequestMethod.POST)
    List<StatisticsTaskDTO> listStaticsTaskDtoByProcessInsId(@RequestParam(name = "processInsId")String processInsId);
}
