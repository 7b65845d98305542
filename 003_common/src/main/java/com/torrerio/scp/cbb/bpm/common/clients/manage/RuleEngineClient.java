/*
 * Feign client for the provider's rule engine under /manage/v1/rule-engine. It covers saving whole
 * rules, metadata, content or a draft; cloning, publishing, deleting and listing rules; and
 * checking a rule against supplied flow variables. It also manages grade code sources and grade
 * strategies. Content and draft are written and read through separate calls, and
 * saveRuleContentAndPublish writes content and publishes in one request.
 */
package com.torrerio.scp.cbb.bpm.common.clients.manage;

import com.torrerio.scp.cbb.bpm.common.bean.ResultBean;
import com.torrerio.scp.cbb.bpm.common.domain.manage.GradeCodeSourceDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.GradeStrategyDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.RuleDTO;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 规则管理相关服务
 *
 */
@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}", path = "${app.services.bpm-provider-path:}/manage/v1/rule-engine")
public interface RuleEngineClient {

    @RequestMapping("/rule/find")
    RuleDTO findById(@RequestParam("id") String id);

    @PostMapping("/rule/save")
    RuleDTO saveRule(@RequestBody RuleDTO rule);

    @PostMapping("/rule/clone")
    RuleDTO cloneRule(@RequestBody RuleDTO rule);

    @PostMapping("/rule/saveAll")
    List<RuleDTO> saveAllRules(@RequestBody List<RuleDTO> ruleList);

    @PostMapping("/rule/save-metadata")
    RuleDTO saveRuleMetadata(@RequestBody RuleDTO rule);

    /**
     * Also sent as GET, so the rule content is carried in the query string rather than a body. A
     * null content is omitted from the request.
     */
    @RequestMapping("/rule/save-rule-content")
    RuleDTO saveRuleContent(@RequestParam("id") String id, @RequestParam(name = "content", required = false) String content);

    @GetMapping("/rule/type/list")
    List<RuleDTO> listAllRuleByType(@RequestParam(name = "name",required = false) String name,@RequestParam(name = "type") String type);

    /**
     * Same shape as saveRuleContent but writes the draft; a null draft is omitted from the query.
     */
    @RequestMapping("/rule/save-rule-draft")
    RuleDTO saveRuleDraft(@RequestParam("id") String id, @RequestParam(name = "draft", required = false) String draft);

    /**
     * Sent as GET like saveRuleContent, but here content is required.
     */
    @RequestMapping("/rule/save-and-publish")
    RuleDTO saveRuleContentAndPublish(@RequestParam("id") String id, @RequestParam(name = "content") String content);

    @GetMapping("/rule/delete")
    void deleteRule(@RequestParam("id") String id);

    /**
     * Each filter is optional and dropped when null. Pageable is unannotated, so its encoding
     * depends on the configured Feign encoder.
     */
    @GetMapping("/rule/list")
    Page<RuleDTO> findAllByConditions(@RequestParam(name = "name", required = false) String name,
                                      @RequestParam(name = "type", required = false) String type,
                                      @RequestParam(name = "publishStatus", required = false) String publishStatus,
                                      Pageable pageable);

    @GetMapping("/rule/content")
    String getRuleContent(@RequestParam("id") String id);

    @GetMapping("/rule/draft")
    String getRuleDraft(@RequestParam("id") String id);

    @GetMapping("/rule/all")
    List<RuleDTO> findAll();

    /**
     * All ids travel as one string query parameter; any splitting into separate ids happens on the
     * provider.
     */
    @GetMapping("/rule/find-by-ids")
    List<RuleDTO> findAllByIds(@RequestParam("ids") String ids);

    @GetMapping("/rule/publish")
    Boolean publishRule(@RequestParam("id") String id);

    /**
     * The id goes in the query and the flow variables map is the JSON body; the outcome comes back
     * in a ResultBean.
     */
    @PostMapping("/rule/check")
    ResultBean checkRule(@RequestParam("id") String id, @RequestBody Map<String, Object> bindingFlowVars);

    @GetMapping("/rule/bind-count")
    int getRuleBindNodeCount(@RequestParam("id") String id);

    @GetMapping("/rule/gradeCode-list")
    List<GradeCodeSourceDTO> listAllGradeCodeSource();

    @GetMapping("/rule/gradeCode-id")
    GradeCodeSourceDTO queryGradeCodeSource(@RequestParam(name = "id") String id);

    @PostMapping("/rule/gradeCode-save")
    boolean saveGradeCodeSource(@RequestBody GradeCodeSourceDTO gradeCodeSource);

    /**
     * The source goes in the body, and check declares a default of true on its annotation.
     */
    @PostMapping("/rule/gradeCode-check")
    ResultBean checkGradeCodeSource(@RequestBody GradeCodeSourceDTO gradeCodeSource, @RequestParam(name = "check", defaultValue = "true") boolean check);

    @GetMapping("/rule/gradeCode-delete")
    ResultBean deleteGradeCodeSource(@RequestParam(name = "id") String id);

    /**
     * Both keys are optional; a null one is left out of the query.
     */
    @GetMapping("/rule/gradeStrategy-query")
    ResultBean queryGradeGradeStrategy(@RequestParam(name = "proDefKey", required = false) String proDefKey,
                                       @RequestParam(name = "actId", required = false) String actId);

    @PostMapping("/rule/gradeStrategy-save")
    ResultBean saveGradeGradeStrategy(@RequestBody GradeStrategyDTO gradeStrategyDTO);

}
