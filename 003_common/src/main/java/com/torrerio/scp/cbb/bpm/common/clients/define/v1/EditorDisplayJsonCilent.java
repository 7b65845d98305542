/*
 * Declares a Spring Cloud OpenFeign client whose methods fetch model and process-instance data as
 * JSON for a diagram editor, from the bpm provider service under /define/v1/editor-display-json.
 * The Jackson JsonNode results are untyped, so callers walk the tree themselves. Process-instance
 * lookups put the instance id in the path and pass taskId as an optional query parameter.
 * getModelJSON sends a map of display settings as the body of a GET, and getDiagramData returns
 * plain text rather than JSON.
 */
package com.torrerio.scp.cbb.bpm.common.clients.define.v1;

import com.fasterxml.jackson.databind.JsonNode;
import com.torrerio.scp.cbb.bpm.common.domain.define.BpmnDisplayJsonDTO;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @description 设计器显示所需要的模型json相关接口
 */
@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}", path = "${app.services.bpm-provider-path:}/define/v1")
public interface EditorDisplayJsonCilent {

    /**
     * @param processInsId, taskId(有taskId则表示查询节点掉转详情，没有不需传)
     * @return com.fasterxml.jackson.databind.JsonNode
     * @description 获取流程实例详情中的BPMN模型JSON
     */
    @RequestMapping(value = "/editor-display-json/{processInsId}/processIns-model-json", method = RequestMethod.GET, produces = "application/json")
    com.fasterxml.jackson.databind.JsonNode getProcessInsModelJSON(@PathVariable("processInsId") String processInsId, @RequestParam(name="taskId", required = false) String taskId);

    /**
     * @param processInsId
     * @return com.fasterxml.jackson.databind.JsonNode
     */
    @RequestMapping(value = "/editor-display-json/{processInsId}/processIns-model-json-business", method = RequestMethod.GET, produces = "application/json")
    com.fasterxml.jackson.databind.JsonNode getProcessInsBusinessModelJSON(@PathVariable("processInsId") String processInsId);

    /**
     * 获取模型json
     *
     * @param modelId
     * @return
     */
    @RequestMapping(value = "/editor-display-json/{modelId}/model-json", method = RequestMethod.GET, produces = "application/json")
    com.fasterxml.jackson.databind.JsonNode getModelJSON(@PathVariable("modelId") String modelId, @RequestBody Map<String, BpmnDisplayJsonDTO> bpmnDisplayJsonDTOMap);


    /**
     * Fetches the JSON of one stored history version of a model. The Java parameter modelId fills
     * the {processModelId} slot, because PathVariable names the slot, not the parameter. For
     * modelId m1 and history id h2, the request goes to
     * editor-display-json/m1/history/h2/model-json.
     */
    @RequestMapping(value = "/editor-display-json/{processModelId}/history/{processModelHistoryId}/model-json", method = RequestMethod.GET, produces = "application/json")
    com.fasterxml.jackson.databind.JsonNode getModelHistoryJSON(@PathVariable("processModelId") String modelId, @PathVariable("processModelHistoryId") String processModelHistoryId);

    /**
     * 模型子流程详情json
     *
     * @param modelId
     * @param actityId
     * @return com.fasterxml.jackson.databind.JsonNode
     */
    @RequestMapping(value = "/editor-display-json/{processInsId}/sub-process-json/{actityId}", method = RequestMethod.GET, produces = "application/json")
    com.fasterxml.jackson.databind.JsonNode getSubProcessModelJSON(@PathVariable("processInsId") String modelId, @PathVariable("actityId") String actityId, @RequestParam(name="taskId", required = false) String taskId);


    /**
     * 获取流程图的相关信息，当前活节点 和 历史节点 以及流程线的走向
     *
     * @param processInsId
     * @return
     */
    @GetMapping(value = "/editor-display-json/{processInsId}/diagram-data",
            produces = MediaType.TEXT_PLAIN_VALUE)
    String getDiagramData(@PathVariable("processInsId") String processInsId);

}
