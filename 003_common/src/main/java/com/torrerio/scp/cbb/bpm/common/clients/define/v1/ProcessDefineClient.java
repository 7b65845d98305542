package com.torrerio.scp.cbb.bpm.common.clients.define.v1;

import com.torrerio.scp.cbb.bpm.common.domain.common.BaseResult;
import com.torrerio.scp.cbb.bpm.common.domain.define.ProcessDefinedDTO;
import com.torrerio.scp.cbb.bpm.common.domain.define.ProcessDefinedExtendDTO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Process definition listing, paging, history, suspend and activate, delete by key, and saving
 * extend data. name is optional on both list calls. History sends the key under the query name
 * "key". Suspend and activate both take a primitive boolean isProcessIns, so it is always sent.
 * deleteDefineByKey takes a single processDefineKey per call. saveProcessDefinitionExtend returns
 * an int rather than a view.
 */
@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}", path = "${app.services.bpm-provider-path:}/define/v1")
public interface ProcessDefineClient {
    /**
     * 流程定义全查
     *
     * @param name
     * @MethodName getProcessDefineList
     * @Return {@link List< ProcessDefinedDTO>}
     */
    @RequestMapping(value = "/process-defines", method = RequestMethod.GET)
    List<ProcessDefinedDTO> getProcessDefineList(@RequestParam(required = false, value = "name") String name);

    /**
     * 流程定义全查 分页
     *
     * @param name
     * @param pageable
     * @MethodName getProcessDefines
     * @Return {@link Page< ProcessDefinedDTO>}
     */
    @RequestMapping(value = "/process-defines/page", method = RequestMethod.GET)
    Page<ProcessDefinedDTO> getProcessDefines(@RequestParam(required = false, value = "name") String name, Pageable pageable);

    /**
     * 流程定义去重查询
     *
     * @MethodName getProcessDefineListForSelect
     * @Return {@link List< ProcessDefinedDTO>}
     */
    @RequestMapping(value = "/process-defines/deplication", method = RequestMethod.GET)
    List<ProcessDefinedDTO> getProcessDefineListForSelect();

    /**
     * 流程定义历史信息
     *
     * @param processDefKey
     * @param pageable
     * @MethodName getHistoryProcess
     * @Return {@link Page< ProcessDefinedDTO>}
     */
    @RequestMapping(value = "/process-defines/historys", method = RequestMethod.GET)
    Page<ProcessDefinedDTO> getHistoryProcess(@RequestParam("key") String processDefKey, Pageable pageable);

    /**
     * 挂起流程定义
     *
     * @param processDefineId
     * @param isProcessIns
     * @MethodName suspendProcessDefinitionById
     * @Return {@link void}
     */
    @RequestMapping(value = "/process-defines/suspended", method = RequestMethod.PUT)
    void suspendProcessDefinitionById(@RequestParam("processDefineId") String processDefineId,
                                      @RequestParam("isProcessIns") boolean isProcessIns);

    /**
     * 激活流程定义
     *
     * @param processDefineId
     * @param isProcessIns
     * @MethodName activateProcessDefinitionById
     * @Return {@link void}
     */
    @RequestMapping(value = "/process-defines/activity", method = RequestMethod.PUT)
    void activateProcessDefinitionById(@RequestParam("processDefineId") String processDefineId,
                                       @RequestParam("isProcessIns") boolean isProcessIns);

    /**
     * 批量删除流程信息
     * @MethodName deleteDefineByKey
     * @param processDefineKey
     * @Return {@link BaseResult}
     */

    @DeleteMapping("/process-defines")
    BaseResult deleteDefineByKey(@RequestParam("processDefineKey") String processDefineKey);

    /**
     * 保存流程扩展信息
     * @MethodName saveProcessDefinitionExtend
     * @param processDefinedExtendDTO
     * @Return int
     */
    @RequestMapping(value = "/process-defines/extend", method = RequestMethod.POST)
    int saveProcessDefinitionExtend(@RequestBody ProcessDefinedExtendDTO processDefinedExtendDTO);
}
