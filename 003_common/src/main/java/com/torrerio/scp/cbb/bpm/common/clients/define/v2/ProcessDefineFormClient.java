/*
 * Remote calls that link form models to process definition keys on the provider. They list the
 * links for a key, save one link or several, delete by id or by form model and key, sync, and add
 * or read extended form configuration. Every method maps to a /process-define-key-form endpoint
 * under /define/v2.
 */
package com.torrerio.scp.cbb.bpm.common.clients.define.v2;

import com.torrerio.scp.cbb.bpm.common.domain.common.BaseResult;
import com.torrerio.scp.cbb.bpm.common.domain.define.ProcessDefineFormModelDTO;
import com.torrerio.scp.cbb.form.bpm.api.result.CommonResult;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 流程数据模型和流程定义关系的客户端
 *
 */
@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}", path = "${app.services.bpm-provider-path:}/define/v2" )
public interface ProcessDefineFormClient {


    /**
     * The query parameter is spelled processDefkey, with a lowercase k.
     */
    @GetMapping("/process-define-key-form/list")
    List<ProcessDefineFormModelDTO> listProcessDefineFormModelByProcessDefKey(
        @RequestParam(value = "processDefkey") String processDefkey) ;

    @PostMapping("/process-define-key-form/save")
    ProcessDefineFormModelDTO saveProcessDefineForm(@RequestBody ProcessDefineFormModelDTO bpmIoProcessDefineFormModel) ;

    /**
     * Sends one DTO but receives a list of DTOs back, unlike saveProcessDefineForm, which returns
     * a single DTO.
     */
    @PostMapping("/process-define-key-form/saveAll")
    List<ProcessDefineFormModelDTO> saveAllProcessDefineForm(
        @RequestBody ProcessDefineFormModelDTO bpmIoProcessDefineFormModel) ;

    @DeleteMapping("/process-define-key-form/{id}")
    void delProcessDefineForm(@PathVariable("id") String id) ;


    /**
     * Both identifiers are required query parameters on a DELETE, and nothing is returned.
     */
    @DeleteMapping("/process-define-key-form/deleteByFormModelAndDefKey")
    void deleteByFormModelAndDefKey(@RequestParam(value = "formModelId") String formModelId,@RequestParam(value = "processDefkey") String processDefkey) ;

    @GetMapping("/process-define-key-form/syncProcessDefineFormModel/{processDefkey}")
    BaseResult syncProcessDefineFormModel(@PathVariable("processDefkey") String processDefkey) ;

    /**
     * Takes no arguments and returns a CommonResult.
     */
    @GetMapping("/process-define-key-form/list-tree")
    CommonResult formModelListTree();


    @PostMapping("/process-define-key-form/addFormExConfig")
    CommonResult addFormExConfig(@RequestBody ProcessDefineFormModelDTO bpmIoProcessDefineFormModel) ;

    /**
     * Combines the DTO as JSON body with processKey taken from the URL path.
     */
    @PostMapping("/process-define-key-form/queryFormExConfigs/{processKey}")
    CommonResult queryFormExConfigs(@RequestBody ProcessDefineFormModelDTO bpmIoProcessDefineFormModel,@PathVariable("processKey") String processKey) ;

    /**
     * The DTO travels as the POST body, and the answer comes back as a CommonResult.
     */
    @PostMapping("/process-define-key-form/queryExitFormByModelIdAndViewKey")
    CommonResult queryExitFormByModelIdAndViewKey(@RequestBody ProcessDefineFormModelDTO bpmIoProcessDefineFormModel) ;


}
