package com.torrerio.scp.cbb.bpm.common.clients.define.v2;

import com.torrerio.scp.cbb.bpm.common.domain.define.RuleCaseBpmnModelDTO;
import com.torrerio.scp.cbb.bpm.common.domain.define.RuleCaseRefBpmnDTO;
import com.torrerio.scp.cbb.bpm.common.result.RestApiResultBean;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 流程规则关联流程客户端
 *
 */
@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}", path = "${app.services.bpm-provider-path:}"
        + "/define/v2/rule-case/ref-bpmnio")
public interface RuleCaseRefBpmnClient {

    /**
     * 获取流程规则关联的流程信息分页
     *
     * @param pageable              分页信息
     * @param modelCategoryKey      模型类型key
     * @param name                  流程名称
     * @param statusKey             状态key
     * @param sortCondition         排序条件
     * @param refRuleCaseStatus     关联规则状态
     * @param userName              创建人
     * @param isTemplate            是否模板
     * @return 返回模型分页信息
     */
    @GetMapping("/page")
    RestApiResultBean<Page<RuleCaseBpmnModelDTO>> pageRefBpmn(Pageable pageable,
                                                              @RequestParam(required = false, value = "modelCategoryKey") String modelCategoryKey,
                                                              @RequestParam(required = false, value = "name") String name,
                                                              @RequestParam(required = false, value = "statusKey") String statusKey,
                                                              @RequestParam(required = false, value = "sortCondition") Integer sortCondition,
                                                              @RequestParam(required = false, value = "refRuleCaseStatus") Integer refRuleCaseStatus,
                                                              @RequestParam(required = false, value = "userName") String userName,
                                                              @RequestParam(value = "isTemplate", required = false) Integer isTemplate);

    /**
     * 保存流程规则关联流程信息
     *
     * @param ruleCaseId    规则id
     * @param bpmnioIds     流程id
     * @return              主键id
     */
    @PostMapping("/save")
    RestApiResultBean<String> saveRefBpmn(@RequestParam("ruleCaseId") String ruleCaseId, @RequestBody List<String> bpmnioIds);

    /**
     * 删除规则关联的流程
     *
     * @param bpmnioIds 关联流程id
     * @return 返回删除状态
     */
    @DeleteMapping("/delete/bpmnio")
    RestApiResultBean<String> deleteRefBpmn(@RequestBody List<String> bpmnioIds);

    /**
     * 根据流程id获取该流程关联的规则数据
     *
     * @param bpmnioId  流程id
     * @return          流程关联的规则数据
     */
    @GetMapping("/get/rulecase/bpmnio")
    RestApiResultBean<RuleCaseRefBpmnDTO> getRuleCaseByBpmnioId(@RequestParam("bpmnioId") String bpmnioId);

    /**
     * 流程规则关联流程列表查询
     *
     * @param ruleCaseId    规则id
     * @return              规则关联的流程数据列表
     */
    @GetMapping("/list/rulecase/ref")
    RestApiResultBean<List<RuleCaseRefBpmnDTO>> listByRuleCaseId(@RequestParam(value = "ruleCaseId") String ruleCaseId);
}
