/*
 * Declares a Spring Cloud OpenFeign client for process models. At runtime Feign builds a proxy
 * that turns each method call into an HTTP request to the service named by the
 * app.services.bpm-provider property (scp-bpm-provider by default), under the optional
 * bpm-provider-path prefix followed by /define/v1. The interface holds no state, so calls are
 * independent and can be made in any order. Its methods read a model as BPMN XML bytes, JSON, a
 * PNG thumbnail or a historic version, change or delete models, import uploaded files, and create,
 * validate or copy models. Each parameter is bound to a path variable, query parameter, body or
 * multipart part by its Spring MVC annotation.
 */
package com.torrerio.scp.cbb.bpm.common.clients.define.v1;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.torrerio.scp.cbb.bpm.common.domain.common.BaseRestActionRepresentation;
import com.torrerio.scp.cbb.bpm.common.domain.common.BaseResult;
import com.torrerio.scp.cbb.bpm.common.domain.common.MultipartDTO;
import com.torrerio.scp.cbb.bpm.common.domain.common.ResultListData;
import com.torrerio.scp.cbb.bpm.common.domain.define.rest.ModelInformationView;
import com.torrerio.scp.cbb.bpm.common.domain.define.rest.ModelRepresentationView;
import com.torrerio.scp.cbb.bpm.common.domain.define.rest.ReviveModelResultRepresentationView;
import com.torrerio.scp.cbb.bpm.common.domain.define.rest.ValidationErrorView;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.util.MultiValueMap;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.multipart.MultipartFile;

/**
 * 模型rest-demo
 */
@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}",path = "${app.services.bpm-provider-path:}/define/v1")
public interface ModelerClient {


    /**
     * 获取process json的 xml数据
     * @MethodName getProcessModelBpmn20Xml
     * @param processModelId
     * @Return {@link ResponseEntity< byte[]>}
     */
    @RequestMapping(value = "/models/{processModelId}/bpmn20", method = RequestMethod.GET)
    ResponseEntity<byte[]> getProcessModelBpmn20Xml(@PathVariable("processModelId") String processModelId );

    /**
     * 获取process json的历史xml数据
     * @MethodName getHistoricProcessModelBpmn20Xml
     * @param processModelId
     * @Return {@link ResponseEntity< byte[]>}
     */
    @RequestMapping(value = "/models/{processModelId}/history/{processModelHistoryId}/bpmn20", method = RequestMethod.GET)
    ResponseEntity<byte[]> getHistoricProcessModelBpmn20Xml(@PathVariable("processModelId") String processModelId,
                                                            @PathVariable("processModelHistoryId") String processModelHistoryId);

    /**
     * 根据流程模型ID获取流程模型详情
     * @MethodName getModel
     * @param processModelId
     * @Return {@link ModelRepresentationView}
     */
    @RequestMapping(value = "/models/{modelId}", method = RequestMethod.GET, produces = "application/json")
    public ModelRepresentationView getModel(@PathVariable("modelId") String processModelId);

    /**
     * 根据流程模型ID获取流程模型缩略图
     * @MethodName getModelThumbnail
     * @param processModelId
     * @Return {@link ResponseEntity<byte[]>}
     */
    @RequestMapping(value = "/models/{modelId}/thumbnail", method = RequestMethod.GET, produces = "image/png")
    public ResponseEntity<byte[]> getModelThumbnail(@PathVariable("modelId") String processModelId);

    /**
     * 根据流程模型ID更新流程
     * @MethodName updateModel
     * @param processModelId
     * @param processModel
     * @Return {@link ModelRepresentationView}
     */
    @RequestMapping(value = "/models/{modelId}", method = RequestMethod.PUT)
    public ModelRepresentationView updateModel(@PathVariable("modelId") String processModelId,
                                               @RequestBody ModelRepresentationView processModel);

    /**
     * 根据流程模型ID删除流程
     * @MethodName deleteModel
     * @param processModelId
     * @Return void
     */
    @ResponseStatus(HttpStatus.OK)
    @RequestMapping(value = "/models/{modelId}", method = RequestMethod.DELETE)
    public void deleteModel(@PathVariable("modelId") String processModelId);

    /**
     * 获取process json的数据
     * @MethodName getModelJSON
     * @param processModelId
     * @Return {@link ObjectNode}
     */
    @RequestMapping(value = "/models/{modelId}/json", method = RequestMethod.GET, produces = "application/json")
    public ObjectNode getModelJSON(@PathVariable("modelId") String processModelId);

    /**
     * 保存流程发布
     * @MethodName saveModel
     * @param processModelId
     * @param values
     * @param userId
     * @Return {@link ModelRepresentationView}
     */
    @RequestMapping(value = "/models/{modelId}/json", method = RequestMethod.POST)
    ModelRepresentationView saveModel(@PathVariable("modelId") String processModelId,@RequestBody MultiValueMap<String, String> values,
                                             @RequestParam("userId") String userId);

    /**
     * Sends the uploaded file as the multipart part named "file" to the newversion endpoint of the
     * given model. The content type is set to multipart/form-data, and the reply is decoded as the
     * model's representation.
     */
    @RequestMapping(value="/models/{modelId}/newversion", method = RequestMethod.POST, consumes = "multipart/form-data")
    ModelRepresentationView importNewVersion(@PathVariable("modelId") String modelId,@RequestPart("file") MultipartFile file);

    /**
     * includeLatestVersion is an optional Boolean. When it is null, Feign leaves it out of the
     * query string, and the provider applies its own default.
     */
    @RequestMapping(value = "/models/{modelId}/history", method = RequestMethod.GET, produces = "application/json")
    public ResultListData getModelHistoryCollection(@PathVariable("modelId") String modelId,
                                                    @RequestParam(value = "includeLatestVersion", required = false) Boolean includeLatestVersion);

    /**
     * Uses the same model and history path as getHistoricProcessModelBpmn20Xml but without the
     * bpmn20 suffix. It returns the historic version as a JSON model representation instead of raw
     * BPMN bytes.
     */
    @RequestMapping(value = "/models/{modelId}/history/{modelHistoryId}", method = RequestMethod.GET, produces = "application/json")
    public ModelRepresentationView getProcessModelHistory(@PathVariable("modelId") String modelId,
                                                          @PathVariable("modelHistoryId") String modelHistoryId);

    /**
     * The acting user is sent as the last path segment rather than as a query parameter. The
     * action object is serialised as the JSON request body, and the provider's outcome comes back
     * as a ReviveModelResultRepresentationView.
     */
    @RequestMapping(value = "/models/{modelId}/history/{modelHistoryId}/{userId}", method = RequestMethod.POST, produces = "application/json")
    ReviveModelResultRepresentationView executeProcessModelHistoryAction(@PathVariable("modelId") String modelId,
                                                                         @PathVariable("modelHistoryId") String modelHistoryId,
                                                                         @PathVariable("userId") String userId,
                                                                         @RequestBody(required = true) BaseRestActionRepresentation action);

    /**
     * Returns the models listed by the provider as parent relations of modelId, decoded from a
     * JSON array.
     */
    @RequestMapping(value = "/models/{modelId}/parent-relations", method = RequestMethod.GET, produces = "application/json")
    List<ModelInformationView> getModelRelations(@PathVariable(value = "modelId") String modelId);


    /**
     * The user id travels as a query parameter while the file goes as the "file" multipart part.
     * The produces value becomes the Accept header and the consumes value becomes the Content-Type
     * header.
     */
    @PostMapping(value = "/models/upload", produces = "application/json;charset=UTF-8",consumes = "multipart/form-data")
    @ResponseBody
    public ModelRepresentationView importProcessModel(@RequestParam("userId") String userId, @RequestPart("file") MultipartFile file);

    /**
     * Unlike importProcessModel, the upload is wrapped in a MultipartDTO and posted as a request
     * body, with no multipart content type declared.
     */
    @PostMapping(value = "/models/upload/convent")
    @ResponseBody
    public ModelRepresentationView importProcessModelConvent(@RequestBody MultipartDTO multipartDTO);

    /**
     * The Java parameter processKey is sent under the query name processDefKey. Renaming the
     * annotation value would break binding on the provider side.
     */
    @PostMapping(value = "/models/callActivity/convent")
    BaseResult changeCallActivity(@RequestParam("userId") String userId, @RequestParam("processDefKey") String processKey);

    /**
     * Posts the same kind of multipart upload as importProcessModel, but the response body is
     * returned as an undecoded String instead of a model representation.
     */
    @PostMapping(value = "/models/upload/text",produces = "application/json",consumes = "multipart/form-data")
    public String importProcessModelText(@RequestParam("userId") String userId, @RequestPart("file") MultipartFile file);


    /**
     * The new model's fields go in the JSON body, and the creating user goes in the userId query
     * parameter.
     */
    @RequestMapping(value = "/models", method = RequestMethod.POST, produces = "application/json")
    ModelRepresentationView createModel(@RequestParam("userId") String userId,
                                        @RequestBody ModelRepresentationView model);

    /**
     * Posts any JSON tree as the model to check. The provider reports its findings as a list of
     * ValidationErrorView.
     */
    @RequestMapping(value = "/models/validate", method = RequestMethod.POST, consumes = "application/json")
    List<ValidationErrorView> validate(@RequestBody JsonNode modelJSON);

    /**
     * The source model is identified by the path, while the body carries the representation the
     * provider uses for the copy.
     */
    @RequestMapping(value = "/models/{modelId}/duplicates", method = RequestMethod.POST, produces = "application/json")
    ModelRepresentationView duplicateModel(@PathVariable("modelId") String modelId,
                                           @RequestParam("userId") String userId,
                                           @RequestBody ModelRepresentationView model);

    /**
     * isDeploy is a primitive boolean, so it can never be null and is always sent as true or false
     * despite required = false. Only procFormKey can actually be left out of the request.
     */
    @PostMapping("/models/modelStandard")
    public boolean  modelStandard(@RequestParam("modelId") String modelId, @RequestParam(value = "procFormKey", required = false) String procFormKey, @RequestParam(value = "isDeploy", required = false) boolean isDeploy);
}
