package com.torrerio.scp.cbb.bpm.common.clients.define.v1;

import com.torrerio.scp.cbb.bpm.common.domain.define.rest.ModelRepresentationView;
import com.torrerio.scp.cbb.bpm.common.domain.rso.CaseModel;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

/**
 * @description 案例模型相关接口
 */
@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}", path = "${app.services.bpm-provider-path:}/define/v1")
public interface CmmnModelClient {


    /**
     * 获取案例模型列表
     *
     * @return List<CaseModel>
     */
    @RequestMapping(value = "/case-models", method = RequestMethod.GET, produces = "application/json")
    List<CaseModel> getDecisionTables(@RequestParam(value = "filter", required = false) String filter,
                                      @RequestParam(value = "excludeId", required = false) String excludeId);

    /**
     * 获取案例模型的CMMN XML
     *
     * @return 案例模型的CMMN XML
     */
    @RequestMapping(value = "/case-models/{modelId}/cmmn", method = RequestMethod.GET)
    ResponseEntity<byte[]> getProcessModelBpmn20Xml(@PathVariable("modelId") String modelId);

    /**
     * 获取历史案例模型的CMMN XML
     *
     * @return 历史案例模型的CMMN XML
     */
    @RequestMapping(value = "/case-models/{modelId}/history/{modelHistoryId}/cmmn", method = RequestMethod.GET)
    ResponseEntity<byte[]> getHistoricProcessModelBpmn20Xml(@PathVariable("modelId") String modelId,
                                                            @PathVariable("modelHistoryId") String modelHistoryId);

    /**
     * 导入案例模型
     *
     * @param userId
     * @param file
     * @return 保存的模型信息
     */
    @RequestMapping(value = "/case-models/upload", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE + ";"
            + "charset=UTF-8", consumes = {MediaType.MULTIPART_FORM_DATA_VALUE})
    ModelRepresentationView importCaseModel(@RequestParam(value = "userId") String userId, @RequestPart("file") MultipartFile file);

    /**
     * 导入案例模型
     *
     * @param userId
     * @param file
     * @return 保存的模型名称
     */
    @RequestMapping(value = "/case-models/upload/text", method = RequestMethod.POST, consumes = {MediaType.MULTIPART_FORM_DATA_VALUE})
    String importCaseModelText(@RequestParam(value = "userId") String userId, @RequestPart("file") MultipartFile file);

    /**
     * 发布案例模型
     *
     * @param modelId 案例模型id
     */
    @RequestMapping(value = "/case-models/{modelId}/deployment", method = RequestMethod.GET)
    void deploymentCmmn(@PathVariable("modelId") String modelId);

}
