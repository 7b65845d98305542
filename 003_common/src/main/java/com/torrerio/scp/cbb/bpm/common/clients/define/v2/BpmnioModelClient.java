/*
 * Declares the remote HTTP calls for process models in the BPM provider service. Spring Cloud
 * OpenFeign turns every method into a request against the service named by
 * app.services.bpm-provider, defaulting to scp-bpm-provider, under an optional bpm-provider-path
 * prefix followed by /define/v2. The calls cover paged and list queries, reading, saving and
 * deleting one model by id or key, status changes, deployment, BPMN XML and image transfer, export
 * and import, cloning, and task or service configuration. The interface holds no state and imposes
 * no call order; each method is one independent request.
 */
package com.torrerio.scp.cbb.bpm.common.clients.define.v2;

import com.torrerio.scp.cbb.bpm.common.bean.ResultBean;
import com.torrerio.scp.cbb.bpm.common.domain.common.MultipartDTO;
import com.torrerio.scp.cbb.bpm.common.domain.define.BpmnCheckMessage;
import com.torrerio.scp.cbb.bpm.common.domain.define.BpmnioModelDTO;
import com.torrerio.scp.cbb.bpm.common.domain.define.ProcessBpmnioModel;
import com.torrerio.scp.cbb.bpm.common.domain.define.ServerCfgDTO;
import com.torrerio.scp.cbb.form.bpm.api.result.CommonResult;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Both values are placeholders resolved from configuration; with the empty default path every
 * request starts at /define/v2, the same service name and prefix the other define/v2 clients use.
 */
@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}",
    path = "${app.services.bpm-provider-path:}/define/v2")
public interface BpmnioModelClient {

    /**
     * Every filter is optional, and the Java parameter statusKey is sent as the query parameter
     * modelStatus, unlike the statusKey parameter of the template and all-models queries below.
     */
    @RequestMapping(value = "/process-bpmn-models", method = RequestMethod.GET, produces = "application/json")
    Page<ProcessBpmnioModel> queryProcessModels(@RequestParam(required = false, value = "name") String name,
                                                @RequestParam(value = "modelStatus",required = false) String statusKey,
                                                @RequestParam(value = "username", required = false) String username,
                                                @RequestParam(required = false, value = "sortCondition") Integer sortCondition,
                                                @RequestParam(value = "modelCategoryKey",required = false) String modelCategoryKey,
                                                Pageable pageable);



    /**
     * Same paged result type as queryProcessModels, but on the template path, searching by the
     * free-text filter parameter instead of name.
     */
    @RequestMapping(value = "/process-models/template", method = RequestMethod.GET, produces = "application/json")
    Page<ProcessBpmnioModel> queryProcessModelsTemplate(
        @RequestParam(required = false, value = "filter") String filter,
        @RequestParam(required = false, value = "statusKey") String statusKey,
        @RequestParam(required = false, value = "userName") String userName,
        @RequestParam(required = false, value = "modelCategoryKey") String modelCategoryKey,
        Pageable pageable);

    /**
     * Unpaged counterpart of the queries above: the whole match comes back as a single List.
     */
    @RequestMapping(value = "/process-models/all", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    List<ProcessBpmnioModel> queryProcessBpmnIoModelsByCondition(
        @RequestParam(required = false, value = "name") String name,
        @RequestParam(required = false, value = "modelCategoryKey") String modelCategoryKey,
        @RequestParam(required = false, value = "statusKey") String statusKey,
        @RequestParam(required = false, value = "userName") String userName
    );
    /**
     * The ids travel as a JSON array in the body, so a POST is used for this read.
     */
    @RequestMapping(value = "/process-models/modelIds", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    List<ProcessBpmnioModel> queryProcessBpmnIoModelsByModelIds(@RequestBody List<String> modelIds);

    /**
     * Shares the /process-model path with queryByKey; here the id is a path segment, there the key
     * is a query parameter.
     */
    @RequestMapping(value = "/process-model/{id}", method = RequestMethod.GET, produces = "application/json")
    BpmnioModelDTO queryById(@PathVariable(value = "id") String id);

    /**
     * The argument named id is sent as the key query parameter.
     */
    @RequestMapping(value = "/process-model", method = RequestMethod.GET, produces = "application/json")
    BpmnioModelDTO queryByKey(@RequestParam(value = "key") String id);

    /**
     * A POST to the same /process-model path sends the DTO as JSON and returns the DTO the
     * provider replies with.
     */
    @RequestMapping(value = "/process-model", method = RequestMethod.POST, produces = "application/json")
    BpmnioModelDTO save(@RequestBody BpmnioModelDTO bpmnioModel);


    /**
     * The two DELETE calls mirror the two lookups: by path id here, by key query parameter in
     * delByKey.
     */
    @RequestMapping(value = "/process-model/{id}", method = RequestMethod.DELETE, produces = "application/json")
    void delById(@PathVariable("id") String id);

    @RequestMapping(value = "/process-model", method = RequestMethod.DELETE, produces = "application/json")
    void delByKey(@RequestParam(value = "key") String key);


    /**
     * userId goes in the query string while the model travels as the JSON body.
     */
    @RequestMapping(value = "/process-models/config-and-model", method = RequestMethod.POST)
    ProcessBpmnioModel saveProcessBpmnioModel(@RequestParam("userId") String userId,
                                              @RequestBody ProcessBpmnioModel processBpmnioModel);


    /**
     * Returns nothing, so an error status from the provider reaches the caller only as a Feign
     * exception.
     */
    @RequestMapping(value = "/process-models/{modelId}/status", method = RequestMethod.POST )
    void updateModelStatus(@PathVariable("modelId") String modelId,
            @RequestParam("modelStatus") String modelStatus);

    /**
     * Deployment is triggered by a GET on the deployment sub-resource, and the declared checked
     * Exception must be handled or rethrown by callers.
     */
    @RequestMapping(value = "/process-models/{modelId}/deployment", method = RequestMethod.GET )
    ResultBean deployModel(@PathVariable("modelId") String modelId) throws Exception;

    /**
     * Uses the plural /process-models path and returns ProcessBpmnioModel, whereas queryById uses
     * /process-model and returns BpmnioModelDTO.
     */
    @RequestMapping(value = "/process-models/{modelId}", method = RequestMethod.GET )
    ProcessBpmnioModel getModel(@PathVariable("modelId") String modelId);


    @RequestMapping(value = "/process-models/checkProcess",  method = RequestMethod.GET)
    List<BpmnCheckMessage> checkProcess();


    /**
     * The process definition key is placed in the URL path rather than the query string.
     */
    @RequestMapping(value = "/process-models/processDefKey/{processDefKey}", method = RequestMethod.GET)
    ProcessBpmnioModel getModelByProcessDefKey(@PathVariable("processDefKey") String processDefKey);

    /**
     *    根据模型Id删除模型业务数据等
     */
    @RequestMapping(value = "/process-models/{modelId}", method = RequestMethod.DELETE )
    CommonResult deleteProcessModel(@PathVariable("modelId") String modelId) throws Exception;

    /**
     * 导入xml文件转成model数据
     * @param multipart
     */
    @PostMapping("/bpmnio-models/upload/convent")
    @ResponseBody
    String importXML(@RequestBody MultipartDTO multipart);

    /**
     * 根据模型id获取xml数据
     * @param modelId
     */
    @RequestMapping(value = "/bpmnio-models/{modelId}/bpmn20", method = RequestMethod.GET)
    ResponseEntity<byte[]> getBpmnioModelBpmn20Xml(@PathVariable("modelId") String modelId);

    /**
     * Each element of the result is an untyped map, so callers read its fields by string key.
     */
    @PostMapping("/bpmnio-models/export/find-data-list")
    List<Map<String,Object>> findBpmnioModelExportDataList(@RequestBody List<String> modelIds);


    /**
     * 关联sm_key或更新binary_data中的modelKey或将referencedFormKey和referencedCategoryKey写依赖项
     */
    @PostMapping("/bpmnio-models/modelStandard")
    boolean modelStandard(@RequestParam("modelId") String modelId,
            @RequestParam(value = "procFormKey", required = false) String procFormKey,
            @RequestParam(value = "isDeploy", required = false) boolean isDeploy);


    /**
     * 流程定义克隆
     * @param bpmnioModelId 模型id
     * @param userId        克隆前设置对象所有人
     * @param modelInfo     克隆模型信息
     */
    @PostMapping("/bpmnio-models/{modelId}/clone/{userId}")
    ProcessBpmnioModel cloneBpmnioModel(@PathVariable("modelId") String bpmnioModelId,
                            @PathVariable("userId")String userId,@RequestBody ProcessBpmnioModel modelInfo);


    /**
     * The image comes back as raw bytes inside a ResponseEntity, so callers also see the status
     * and headers.
     */
    @ResponseBody
    @RequestMapping(value = "/bpmnio-images/{modelId}/model-byte", method = RequestMethod.GET)
    ResponseEntity<byte[]> getImageByteByModelId(@PathVariable("modelId") String modelId);



    /**
     * The tenant string is the whole request body, not a query parameter.
     */
    @RequestMapping(value = "/process-model/sync-task-config", method = RequestMethod.POST, produces = "application/json")
    void syncConfig(@RequestBody String tenant) throws Exception;

    /**
     * Paged ServerCfgDTO list on the /process-models/events path, with name and type as optional
     * filters.
     */
    @GetMapping("/process-models/events")
    Page<ServerCfgDTO> pageServerCfgs(@RequestParam(value = "name", required = false) String name,
                                      @RequestParam(value = "type", required = false) String type, Pageable pageable);


    /**
     * All three values are required query parameters, and the outcome is wrapped in a ResultBean.
     */
    @GetMapping("/process-models/sub-process/cite")
    ResultBean citeSubProcess(@RequestParam(value = "nodeId") String nodeId,
                              @RequestParam(value = "processDefKey") String processDefKey,
                              @RequestParam(value = "citeProcessDefKey") String citeProcessDefKey);


    /**
     * The id list goes in the POST body, and the Integer reply is returned unchanged.
     */
    @RequestMapping(value = "/process-models/batch-deployment", method = RequestMethod.POST )
    Integer batchDeployModels(@RequestBody List<String> modelIds) throws Exception;


    /**
     * A GET carries the config key and its new value as required query parameters and returns a
     * boolean.
     */
    @RequestMapping(value = "/process-model/update-task-config", method = RequestMethod.GET)
    boolean batchUpdateConfig(@RequestParam("configKey") String configKey,@RequestParam("configValue") String configValue);

    @GetMapping("/process-models/autoSignConfig")
    String autoSignConfig(@RequestParam(name = "taskName") String taskName);


    /**
     * Every list element is an untyped map, and the whole list is sent as JSON in one POST.
     */
    @PostMapping("/bpmnio-models/import-process-and-forms")
    boolean importMultiProcessModelWithForm(@RequestBody List<Map<String, Object>> list);

    /**
     * 删除任务的接口配置
     */
    @PostMapping(value = "/process-models/delete-task-service-config")
    void deleteTaskServiceConfig(@RequestParam(name = "procDefKey") String procDefKey,
                                 @RequestParam(name = "taskDefKey") String taskDefKey,
                                 @RequestParam(name = "serverName") String serverName);

    /**
     * 删除流程的接口配置
     */
    @PostMapping(value = "/process-models/delete-process-service-config")
    void deleteProcessServiceConfig(@RequestParam(name = "procDefKey") String procDefKey,
                                   @RequestParam(name = "serverType") String serverType,
                                   @RequestParam(name = "serverName") String serverName);
}
