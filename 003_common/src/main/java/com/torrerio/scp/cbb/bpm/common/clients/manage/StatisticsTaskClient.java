/*
 * Feign client for task statistics on the same provider service and /manage/v1 prefix as the
 * process statistics client. Each method is one HTTP call, and its JSON reply is decoded into the
 * declared return type.
 */
package com.torrerio.scp.cbb.bpm.common.clients.manage;

import com.torrerio.scp.cbb.bpm.common.bean.ResultBean;
import com.torrerio.scp.cbb.bpm.common.domain.manage.MessagesNumDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.StatisticsTaskDTO;
import com.torrerio.scp.cbb.bpm.common.vo.StatisticsTaskVo;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}", path = "${app.services.bpm-provider-path:}/manage/v1")
public interface StatisticsTaskClient {

    @GetMapping("/statistics-task/tasks/{id}")
    StatisticsTaskDTO getById(@PathVariable("id") String task);


    /**
     * Sent as a POST with the ids in the JSON body, so a large id set is not bounded by URL length
     * as a query string would be.
     */
    @PostMapping("/statistics-task/list-task-by-ids")
    List<StatisticsTaskDTO> listTaskByIds(@RequestBody Collection<String> taskIds);


    /**
     * 手动推送待处理、已处理、即将过期和已过期短信提醒定时任务
     *
     * @return 返回推送成功和失败的总条数
     */
    @GetMapping("/statistics-task/task-message/count")
    public MessagesNumDTO getActiveByUserId(@RequestParam("useName") String useName);


    @GetMapping("/statistics-task/repairStatisticsTask/{id}")
    ResultBean repairStatisticsTask(@PathVariable("id") String id);

    /**
     * The Java name matches the route; the root task id goes as a query parameter and the reply is
     * a single boolean.
     */
    @GetMapping("/statistics-task/getTasksByRootTaskId")
    boolean getTasksByRootTaskId(@RequestParam("rootTaskId") String rootTaskId);

    /**
     * The method name getTasksByTaskId does not match the route getStatusTaskId. The task id is a
     * query parameter and the reply is a map of string keys to boolean flags.
     */
    @GetMapping("/statistics-task/getStatusTaskId")
    Map<String,Boolean> getTasksByTaskId(@RequestParam("taskId") String taskId);
    /**
     * @description: 查询统计任务信息
     * @param: processInsId 流程实例ID
     * @return: java.util.List<com.torrerio.scp.cbb.bpm.common.vo.StatisticsTaskVo>
     */
    @GetMapping("/statistics-task/{procInsId}")
    List<StatisticsTaskVo> queryStatisticsTaskInfoByProcessInsId(@PathVariable("procInsId") String processInsId);
}
