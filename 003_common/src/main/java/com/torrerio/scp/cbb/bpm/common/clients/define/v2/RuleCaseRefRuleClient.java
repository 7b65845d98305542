package com.torrerio.scp.cbb.bpm.common.clients.define.v2;

import com.torrerio.scp.cbb.bpm.common.domain.define.RuleCaseRefRuleDTO;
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
 * 流程规则关联规则客户端
 *
 */
@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}", path = "${app.services.bpm-provider-path:}"
        + "/define/v2/rule-case/ref-rule")
public interface RuleCaseRefRuleClient {

    /**
     * 流程规则关联的规则分页列表
     *
     * @param pageable              分页
     * @param ruleCaseId            规则id
     * @param categoryType          规则分类树type
     * @param categoryId            规则分类id
     * @param ruleName              规则名称
     * @param ruleType              规则类型
     */
    @GetMapping("/page")
    RestApiResultBean<Page<RuleCaseRefRuleDTO>> pageRuleCaseRule(Pageable pageable,
                                             @RequestParam(value = "ruleCaseId") String ruleCaseId,
                                             @RequestParam(value = "categoryType", required = false) Integer categoryType,
                                             @RequestParam(value = "categoryId", required = false) String categoryId,
                                             @RequestParam(value = "ruleName", required = false) String ruleName,
                                             @RequestParam(value = "ruleType", required = false) Integer ruleType);

    /**
     * 流程规则关联的规则列表
     *
     * @param ruleCaseId    流程规则id
     * @param categoryType  规则分类树type
     * @param categoryId    规则分类id
     * @param ruleName      规则名称
     * @param ruleType      规则类型
     */
    @GetMapping("/rulecase-rule/list")
    RestApiResultBean<List<RuleCaseRefRuleDTO>> listRuleCaseRule(@RequestParam(value = "ruleCaseId") String ruleCaseId,
                                                                 @RequestParam(value = "categoryType", required = false) Integer categoryType,
                                                                 @RequestParam(value = "categoryId", required = false) String categoryId,
                                                                 @RequestParam(value = "ruleName", required = false) String ruleName,
                                                                 @RequestParam(value = "ruleType", required = false) Integer ruleType);

    /**
     * 流程关联的规则列表
     *
     * @param bpmnioId      流程id
     * @param categoryType  规则分类树type
     * @param categoryId    规则分类id
     * @param ruleName      规则名称
     * @param ruleType      规则类型
     */
    @GetMapping("/bpmnio-rule/list")
    RestApiResultBean<List<RuleCaseRefRuleDTO>> listBpmioRule(@RequestParam(value = "bpmnioId") String bpmnioId,
                                                              @RequestParam(value = "categoryType", required = false) Integer categoryType,
                                                              @RequestParam(value = "categoryId", required = false) String categoryId,
                                                              @RequestParam(value = "ruleName", required = false) String ruleName,
                                                              @RequestParam(value = "ruleType", required = false) Integer ruleType);

    /**
     * 保存流程规则关联的规则
     *
     * @param ruleCaseRefRuleDtos 流程规则关联的规则数据
     */
    @PostMapping("/bind/rule/list")
    RestApiResultBean<String> saveRuleCaseRuleList(@RequestBody List<RuleCaseRefRuleDTO> ruleCaseRefRuleDtos);

    /**
     * 删除流程规则关联的规则
     *
     * @param ids   LbacRuleCaseRefRule实体id集合
     */
    @DeleteMapping("/unbind/rule/list")
    RestApiResultBean<String> deleteRuleCaseRuleList(@RequestBody List<String> ids);
}
