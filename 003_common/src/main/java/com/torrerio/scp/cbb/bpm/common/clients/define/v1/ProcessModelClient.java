/*
 * Declares the HTTP contract for process models, which Spring Cloud OpenFeign implements as a
 * proxy bean, so each method call becomes one request to the bpm provider under /define/v1.
 * Callers can list models by text filter, status, user, category and the required modelType:
 * paged, unpaged, by name and category, or only those marked as templates. They can also read one
 * model by id or by processDefKey. Writes cover create with a userId, patch, status save,
 * deployment, deletion and bulk template marking. The interface keeps no state, and any order
 * between calls is left to the provider.
 */
package com.torrerio.scp.cbb.bpm.common.clients.define.v1;

import com.torrerio.scp.cbb.bpm.common.domain.define.ModelStatus;
import com.torrerio.scp.cbb.bpm.common.domain.define.ProcessModel;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The service name comes from app.services.bpm-provider, falling back to scp-bpm-provider, and the
 * optional app.services.bpm-provider-path value is placed in front of /define/v1. Every client in
 * this package repeats the same two expressions, so changing either property moves all of them
 * together.
 */
@FeignClient(
        name = "${app.services.bpm-provider:scp-bpm-provider}",
        path = "${app.services.bpm-provider-path:}" + "/define/v1"
)
public interface ProcessModelClient {


    /**
     * 查询已发布的流程图组件
     * @param filter 过滤条件
     * @param statusKey 状态code
     * @param userName  用户名
     * @param sortCondition 排序条件
     * @param pageable 分页信息
     * @return 流程图组件列表
     */
    @RequestMapping(value = "/process-models", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    Page<ProcessModel> queryProcessModels(
            @RequestParam(required = false, value = "filter") String filter,
            @RequestParam(required = false, value = "statusKey") String statusKey,
            @RequestParam(required = false, value = "userName") String userName,
            @RequestParam(required=false,value = "modelCategoryKey") String modelCategoryKey,
            @RequestParam(required = false,value = "sortCondition") Integer sortCondition,
            @RequestParam(value="modelType") Integer modelType,
            Pageable pageable);

    /**
     * 查询已设置为模板的流程
     */
    @RequestMapping(value = "/process-models/template", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    Page<ProcessModel> queryProcessModelsTemplate(
            @RequestParam(required = false, value = "filter") String filter,
            @RequestParam(required = false, value = "statusKey") String statusKey,
            @RequestParam(required = false, value = "userName") String userName,
            @RequestParam(required=false,value = "modelCategoryKey") String modelCategoryKey,
            @RequestParam(required = false,value = "sortCondition") Integer sortCondition,
            @RequestParam(value="modelType") Integer modelType,
            Pageable pageable);

    /**
     * The template listing above sits at /process-models/template, which has the same shape as
     * /process-models/{modelId}. A getModel call with the id "template" would therefore send the
     * identical GET. Marking posts the model ids as a JSON array body.
     */
    @RequestMapping(value = "/set/process/template", method = RequestMethod.POST)
    void setProcessTemplate(@RequestBody List<String> modelIds);

    /**
     * Takes the same body shape as setProcessTemplate, a JSON array of model ids, but sends it to
     * a separate path. An empty list still produces a request, because nothing in this interface
     * checks the list.
     */
    @RequestMapping(value = "/cancel/process/template", method = RequestMethod.POST)
    void cancelProcessTemplate(@RequestBody List<String> modelIds);


    /**
     * 查询已发布的流程图组件
     * @return 流程图组件列表
     */
    @RequestMapping(value = "/process-models-all", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    List<ProcessModel> queryProcessModelsAll(
            @RequestParam(required = false, value = "filter") String filter,
            @RequestParam(required = false, value = "statusKey") String statusKey,
            @RequestParam(required = false, value = "userName") String userName,
            @RequestParam(required=false,value = "modelCategoryKey") String modelCategoryKey,
            @RequestParam(value="modelType") Integer modelType);

    /**
     * 新增模型 并更新状态为拟稿
     *
     * @param processModel
     */
    @RequestMapping(value = "/process-models", method = RequestMethod.POST)
    ProcessModel addModelAndUpdStatus(
            @RequestParam(value = "userId") String userId
            , @RequestBody ProcessModel processModel);

    /**
     * 修改模型
     *
     * @param processModel
     */
    @RequestMapping(value = "/process-models/{modelId}", method = RequestMethod.PATCH)
    ProcessModel updateProcessModel(@PathVariable(value = "modelId") String modelId, @RequestBody ProcessModel processModel);

    /**
     * Status has its own POST path instead of travelling with updateProcessModel's PATCH. The
     * literal segment "status" is used only with POST, while /process-models/{modelId} is used
     * with GET, PATCH and DELETE, so the HTTP method keeps them apart. deployModel below triggers
     * deployment with a GET. deleteProcessModel declares a checked Exception that callers must
     * catch or rethrow.
     */
    @RequestMapping(value = "/process-models/status", method = RequestMethod.POST)
    void saveModelStatus(@RequestBody ModelStatus modelStatus);

    /**
     * 发布流程图组件
     *
     * @param modelId
     */
    @RequestMapping(value = "/process-models/{modelId}/deployment", method = RequestMethod.GET)
    void deployModel(@PathVariable(value = "modelId") String modelId);

    /**
     * 获取单个流程图组件
     * @param modelId
     * @return model
     */
    @RequestMapping(value = "/process-models/{modelId}", method = RequestMethod.GET)
    ProcessModel getModel(@PathVariable(value = "modelId") String modelId);


    /**
     * 根据流程key获取单个流程图组件
     * @param processDefKey
     * @return model
     */
    @RequestMapping(value = "/process-models/processDefKey/{processDefKey}", method = RequestMethod.GET)
    ProcessModel getModelByProcessDefKey(@PathVariable(value = "processDefKey") String processDefKey);


    /**
     * 删除流程组件
     *
     * @param modelId
     */
    @RequestMapping(value = "/process-models/{modelId}", method = RequestMethod.DELETE)
    void deleteProcessModel(@PathVariable(value = "modelId") String modelId) throws Exception;


    /**
     * 根据条件查询流程列表(不分页)
     *
     * @param name 流程名字
     * @param category 流程分类
     * @param statusKey 流程状态
     * @param userName 用户名
     * @return 流程图组件列表
     */
    @RequestMapping(value = "/list/process-model", method = RequestMethod.GET)
    List<ProcessModel> queryProcessModelsByCondition(@RequestParam(required = false, value = "name") String name,
                                                     @RequestParam(required = false, value = "category") String category,
                                                     @RequestParam(required = false, value = "statusKey") String statusKey,
                                                     @RequestParam(required = false, value = "userName") String userName,
                                                     @RequestParam(value="modelType",required = false) Integer modelType);
}
