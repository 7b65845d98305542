package com.torrerio.scp.cbb.bpm.common.clients.define.v1;

import com.torrerio.scp.cbb.bpm.common.domain.define.Model;
import com.torrerio.scp.cbb.bpm.common.domain.define.dmn.DecisionTableDTO;
import com.torrerio.scp.cbb.bpm.common.domain.define.dmn.DecisionTableSaveDTO;
import com.torrerio.scp.cbb.bpm.common.domain.define.rest.ModelRepresentationView;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * @description 决策表模型相关接口
 */
@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}", path = "${app.services.bpm-provider-path:}/define/v1")
public interface DmnModelClient {

    /**
     * 查询多个id对应的决策表
     *
     * @param ids id数组
     * @return 静态表List<DecisionTableDTO>
     */
    @RequestMapping(value = "/dmn-models/list", method = RequestMethod.GET, produces = "application/json")
    List<DecisionTableDTO> getDecisionTables(@RequestBody String[] ids);

    /**
     * 根据id查询静态表
     *
     * @return DecisionTableDTO
     */
    @RequestMapping(value = "/dmn-models/{decisionTableId}", method = RequestMethod.GET, produces = "application/json")
    DecisionTableDTO getDecisionTable(@PathVariable("decisionTableId") String decisionTableId);


    /**
     * 保存静态表
     *
     * @return DecisionTableDTO
     */
    @RequestMapping(value = "/dmn-models/{decisionTableId}", method = RequestMethod.POST, produces = "application/json")
    DecisionTableDTO saveDecisionTable(@PathVariable("decisionTableId") String decisionTableId, @RequestParam("userId") String userId, @RequestBody DecisionTableSaveDTO decisionTableSaveDTO);


    /**
     * 根据过滤条件获取决策表模型
     *
     * @return List<Model>
     */
    @RequestMapping(value = "/dmn-models", method = RequestMethod.GET, produces = "application/json")
    List<Model> getDecisionTables(@RequestParam(value = "filter", required = false) String filter);


    /**
     * 获取决策表模型的DMN XML
     *
     * @return 决策表模型的DMN XML
     */
    @RequestMapping(value = "/dmn-models/{modelId}/dmn", method = RequestMethod.GET)
    ResponseEntity<byte[]> getDmnModelBpmn20Xml(@PathVariable("modelId") String modelId);

    /**
     * 获取历史dmn
     *
     * @return 历史决策表模型的DMN XML
     */
    @RequestMapping(value = "/dmn-models/history/{modelHistoryId}/dmn", method = RequestMethod.GET)
    ResponseEntity<byte[]> getHistoricDmnBpmn20Xml(@PathVariable("modelHistoryId") String modelHistoryId);

    /**
     * 导入决策表模型
     *
     * @param userId
     * @param file
     * @return 保存的模型信息
     */
    @RequestMapping(value = "/dmn-models/upload", method = RequestMethod.POST, consumes = "multipart/form-data")
    @ResponseBody
    ModelRepresentationView importDmnModel(@RequestParam(value = "userId") String userId, @RequestPart("file") MultipartFile file);

    /**
     * Text form of the DMN import. It takes the same userId and file parameters as importDmnModel,
     * but returns the response body as a plain String rather than a ModelRepresentationView.
     */
    @RequestMapping(value = "/dmn-models/upload/text", method = RequestMethod.POST, consumes = "multipart/form-data")
    String importDmnModelText(@RequestParam(value = "userId") String userId, @RequestPart("file") MultipartFile file);

    /**
     * 发布
     *
     * @param modelId 决策表模型id
     */
    @RequestMapping(value = "/dmn-models/{modelId}/deployment", method = RequestMethod.GET)
    void deploymentDmn(@PathVariable("modelId") String modelId);
}
