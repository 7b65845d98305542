/*
 * Fetches, page by page, records from the process provider that fall within a time window: to-do
 * tasks, finished tasks, process instances and history comments. Each call takes a required
 * startTime, an optional endTime, and page and size. The first three calls also accept an optional
 * list of definition keys. A whole window takes successive calls with increasing page numbers,
 * each returning one Page.
 */
package com.torrerio.scp.cbb.bpm.common.clients.manage;

import com.torrerio.scp.cbb.bpm.common.domain.manage.HiCommentDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.ProcessInstanceData;
import com.torrerio.scp.cbb.bpm.common.domain.manage.TaskData;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.data.domain.Page;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}" , path = "${app.services.bpm-provider-path:}/manage/v1/sync/v1/sync")
public interface ProcessSyncRestClient {

    /**
     * startTime and endTime are sent as Long query values, and processDefKeys is optional and may
     * be null. page and size are primitive ints, so they are always sent.
     */
    @GetMapping("/todo-tasks")
    Page<TaskData> todoTasksSync(@RequestParam(value = "processDefKeys",required = false)List<String> processDefKeys,
                                 @RequestParam("startTime") Long startTime,
                                 @RequestParam(value = "endTime",required = false) Long endTime,
                                 @RequestParam("page") int page,
                                 @RequestParam("size") int size
    );

    @GetMapping("/finished-tasks")
    Page<TaskData> finishedTasksSync(@RequestParam(value = "processDefKeys",required = false)List<String> processDefKeys,
                                     @RequestParam("startTime") Long startTime,
                                     @RequestParam(value = "endTime",required = false) Long endTime,
                                     @RequestParam("page") int page,
                                     @RequestParam("size") int size
    );

    /**
     * 分页同步流程实例
     * @param processDefKeys
     * @param startTime
     * @param endTime
     * @param page
     * @param size
     * @return
     */
    @GetMapping("/process")
    Page<ProcessInstanceData> processSync(@RequestParam(value = "processDefKeys",required = false)List<String> processDefKeys,
                                          @RequestParam("startTime") Long startTime,
                                          @RequestParam(value = "endTime",required = false) Long endTime,
                                          @RequestParam("page") int page,
                                          @RequestParam("size") int size
    );

    /**
     * 分页同步评论
     */
    @GetMapping("/comment")
    Page<HiCommentDTO> commentSync(@RequestParam("startTime") Long startTime,
                                          @RequestParam(value = "endTime",required = false) Long endTime,
                                          @RequestParam("page") int page,
                                          @RequestParam("size") int size
    );

}
