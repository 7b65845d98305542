/*
 * Deprecated Feign client for a simplified process API under /simple-process. It starts a process
 * from a process key, an optional business key and a variables map. It also lists tasks and reads
 * task variables, transfers, ends or sends back a task, and queries historic instances by
 * variables. Variables travel as raw Map JSON bodies, so their keys and value types are not
 * checked on the client.
 */
package com.torrerio.scp.cbb.bpm.common.clients.manage;

import com.torrerio.scp.cbb.bpm.common.domain.manage.BackData;
import com.torrerio.scp.cbb.bpm.common.domain.manage.HiTaskInstDetail;
import com.torrerio.scp.cbb.bpm.common.domain.manage.HistoricProcessInstance;
import com.torrerio.scp.cbb.bpm.common.domain.manage.RuTaskDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.TransferData;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.data.domain.Page;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}", path = "${app.services.bpm-provider-path:}/manage/v1")
@Deprecated
public interface SimpleProcessClient {
    /**
     * businessKey is optional and omitted when null; the raw variables Map becomes the request
     * body and the provider's reply is returned as a String.
     */
    @PostMapping("/simple-process/create-process")
    public String createProcess(@RequestParam("processKey") String processKey,@RequestParam(value = "businessKey",required = false) String businessKey,@RequestBody Map variables);
    /**
     * taskKey is optional and declares an empty-string default on its annotation.
     */
    @GetMapping("/simple-process/process-instances/{id}/tasks")
    public List<RuTaskDTO> getTaskList(@PathVariable("id") String processInstanceId, @RequestParam(value = "taskKey",required = false,defaultValue = "") String taskKey);
    @PostMapping("/simple-process/tasks/{id}/transfer")
    public void transferProcess(@PathVariable("id") String taskId, @RequestBody TransferData transferData);
    @PostMapping("/simple-process/tasks/{id}/end")
    public void endProcessByTaskId(@PathVariable("id") String taskId,@RequestBody TransferData transferData);
    @GetMapping("/simple-process/tasks/{id}/business-key")
    public String findBusinessKeyByTaskId(@PathVariable(name = "id")String taskId);
    @PostMapping("/simple-process/tasks/{id}/back")
    public void backProcess(@PathVariable("id") String taskId,@RequestBody BackData backData);
    /**
     * Declared as Object, so the decoder yields whatever the JSON maps to, such as a Map, List,
     * String or number, and callers must cast it.
     */
    @GetMapping("/simple-process/tasks/{taskId}/task-vars")
    public Object getProcessVarsByTaskIdAndVarkey(@PathVariable("taskId") String taskId,@RequestParam("varKey") String varKey);
    @GetMapping("/simple-process/process-instances/{id}/task-keys/{key}/id")
    public String getTaskId(@PathVariable("id") String processInstanceId, @PathVariable("key") String taskKey);
    @GetMapping("/simple-process/process-instances/{id}/history-tasks")
    public List<HiTaskInstDetail> getProcessHistory(@PathVariable("id") String processInstanceId);
    /**
     * page and size are primitive ints, so they are always sent and can never be left out as null.
     */
    @PostMapping("/simple-process/his-process-instances/by-vars/page")
    public Page<HistoricProcessInstance> queryHisProcessByVarsAndPage(@RequestBody Map variables, @RequestParam("page") int page, @RequestParam("size")int size);
    @PostMapping("/simple-process/his-process-instances/by-vars")
    public List<HistoricProcessInstance> queryHisProcessByVars(@RequestBody Map variables);

}
