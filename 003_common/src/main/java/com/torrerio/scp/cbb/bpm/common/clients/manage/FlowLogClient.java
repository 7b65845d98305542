package com.torrerio.scp.cbb.bpm.common.clients.manage;

import com.torrerio.scp.cbb.bpm.common.dto.FlowLogDto;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingClass;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 流程日志查询接口
 *
 */
@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}",
    path = "${app.services.bpm-provider-path:}/manage/v1", contextId = "FlowLogClient")
@ConditionalOnMissingClass("com.torrerio.scp.cbb.bpm.provider.web.rest.FlowLogController")
public interface FlowLogClient {

    /**
     * 根据流程实例id，节点id，任务id，事件id条件查询http事件日志
     *
     * @param procInstId 流程实例id，必传
     * @param actId      节点id，可不传
     * @param taskId     任务id，可不传
     * @param eventId    事件id，可不传
     * @param success    事件是否成功执行 ，true查询成功，false查询失败，null查询全部
     * @return http事件日志
     */
    @ApiOperation(value = "查询流程http事件日志")
    @GetMapping("/flow-logs/http-events/list")
    List<FlowLogDto> listHttpEventLogs(@ApiParam(value = "流程实例id", required = true) @RequestParam(name = "procInstId", required = false) String procInstId,
                                       @ApiParam(name = "环节id") @RequestParam(name = "actId", required = false) String actId,
                                       @ApiParam(name = "任务id") @RequestParam(name = "taskId", required = false) String taskId,
                                       @ApiParam(name = "事件id") @RequestParam(name = "eventId", required = false) String eventId,
                                       @ApiParam(name = "事件是否成功执行，为true时查询成功事件，为false时查询失败事件，为null时查询全部（成功+失败）事件") @RequestParam(name = "success", required = false) Boolean success);


    /**
     * 根据流程实例id,条件查询流程操作日志
     *
     * @param procInstId 流程实例id，必传
     * @param actId      节点id, 可不传
     * @return 操作日志
     */
    @ApiOperation(value = "查询流程操作日志")
    @GetMapping("/flow-logs/operations/list")
    List<FlowLogDto> listOperationLogs(@ApiParam(value = "流程实例id", required = true) @RequestParam(name = "procInstId") String procInstId,
                                      @ApiParam(name = "环节id") @RequestParam(name = "actId", required = false) String actId);


    /**
     * 根据流程实例id，节点id，任务id，事件id,类型条件查询流程相关日志
     *
     * @param logType    日志类型，必传
     * @param procInstId 流程实例id，必传
     * @param actId      节点id, 可不传
     * @param taskId     任务id，可不传
     * @param eventId    事件id，可不传
     * @return 流程日志
     */
    @ApiOperation(value = "查询指定类型的流程日志")
    @GetMapping("/flow-logs/list")
    List<FlowLogDto> listLogsByType(@ApiParam(value = "日志类型", required = true) @RequestParam(name = "logType", required = false) String logType,
                                    @ApiParam(value = "流程实例id", required = true) @RequestParam(name = "procInstId", required = false) String procInstId,
                                    @ApiParam(name = "环节id") @RequestParam(name = "actId", required = false) String actId,
                                    @ApiParam(name = "任务id") @RequestParam(name = "taskId", required = false) String taskId,
                                    @ApiParam(name = "事件id") @RequestParam(name = "eventId", required = false) String eventId);


}
