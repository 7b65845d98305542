/*
 * Remote calls for rule cases at /define/v2/rule-case on the same provider service: a paged
 * search, saving one rule case, deleting a list of them and reading one by id. Every reply is
 * wrapped in a RestApiResultBean, so callers must unwrap the payload rather than receive the DTO
 * or page directly. In pageRuleCase the Pageable comes first, before the optional name, bpmnName
 * and code filters.
 */
package com.torrerio.scp.cbb.bpm.common.clients.define.v2;

import com.torrerio.scp.cbb.bpm.common.domain.define.RuleCaseDTO;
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
 * 流程规则客户端
 *
 */
@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}", path = "${app.services.bpm-provider-path:}"
        + "/define/v2/rule-case")
public interface RuleCaseClient {

    /**
     * 流程规则分页条件查询
     *
     * @param name      规则名称
     * @param bpmnName  流程名称
     * @param code      规则编码
     * @param pageable  分页条件
     * @return com.torrerio.scp.cbb.bpm.common.result.RestApiResultBean<org.springframework.data.domain.Page<com.torrerio.scp.cbb.bpm.common.domain.define.RuleCaseDTO>>
     **/
    @GetMapping("/page")
    RestApiResultBean<Page<RuleCaseDTO>> pageRuleCase(Pageable pageable,
                                                      @RequestParam(required = false, value = "name") String name,
                                                      @RequestParam(required = false, value = "bpmnName") String bpmnName,
                                                      @RequestParam(required = false, value = "code") String code);

    /**
     * 保存流程规则实体
     *
     * @param ruleCaseDto 实体数据
     * @return 主键id
     */
    @PostMapping("/save")
    RestApiResultBean<String> saveRuleCase(@RequestBody RuleCaseDTO ruleCaseDto);

    /**
     * 删除流程规则数据，同时删除规则关联的业务数据
     *
     * @param ids 要删除的规则id
     * @return {@link RestApiResultBean }<{@link String }>
     */
    @DeleteMapping("/delete/ids")
    RestApiResultBean<String> deleteRuleCaseList(@RequestBody List<String> ids);

    /**
     * The id goes as a required query parameter on the /get/id path rather than as a path segment,
     * and the rule case comes back inside the RestApiResultBean.
     */
    @GetMapping("/get/id")
    RestApiResultBean<RuleCaseDTO> getById(@RequestParam("id") String id);
}
