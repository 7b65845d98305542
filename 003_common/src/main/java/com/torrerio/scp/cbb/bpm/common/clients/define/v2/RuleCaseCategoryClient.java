package com.torrerio.scp.cbb.bpm.common.clients.define.v2;

import com.torrerio.scp.cbb.bpm.common.domain.define.RuleCaseCategoryDTO;
import com.torrerio.scp.cbb.bpm.common.result.RestApiResultBean;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 流程规则分类客户端
 *
 */
@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}", path = "${app.services.bpm-provider-path:}"
        + "/define/v2/rule-case/category")
public interface RuleCaseCategoryClient {

    /**
     * 获取流程规则分类树
     *
     * @param ruleCaseId 规则id
     * @param type       树类型(0:标准分类树 1:流程节点的规则树 2:流程规则列表树)
     * @return 返回树列表数据结果
     */
    @GetMapping("/tree/type")
    RestApiResultBean<RuleCaseCategoryDTO> treeRuleCaseCategoryByType(@RequestParam("ruleCaseId") String ruleCaseId, @RequestParam("type") int type);

    /**
     * 保存流程分类数据
     *
     * @param ruleCaseCategoryEntity 实体数据
     * @return com.torrerio.scp.cbb.bpm.common.result.RestApiResultBean<java.lang.String>
     **/
    @PostMapping("/save")
    RestApiResultBean<String> saveRuleCaseCategory(@RequestBody RuleCaseCategoryDTO ruleCaseCategoryEntity);

    /**
     * 删除流程规则分类数据
     *
     * @param ids id集合
     * @return com.torrerio.scp.cbb.bpm.common.result.RestApiResultBean<java.lang.String>
     **/
    @DeleteMapping("/delete/ids")
    RestApiResultBean<String> deleteRuleCaseCategoryList(@RequestBody List<String> ids);

    /**
     * 流程规则分类 根据id获取流程分类数据
     *
     * @param id id
     * @return com.torrerio.scp.cbb.bpm.common.result.RestApiResultBean<com.torrerio.scp.cbb.bpm.common.domain.define.RuleCaseCategoryDTO>
     **/
    @GetMapping("/get/id")
    RestApiResultBean<RuleCaseCategoryDTO> getById(@RequestParam("id") String id);

    /**
     * 获取流程规则分类所有子数据分类id
     *
     * @param ruleCaseId 规则id
     * @param type       类型
     * @param parentId   父节点id
     * @return 子节点分类id集合
     */
    @GetMapping("/list/parent/ids")
    RestApiResultBean<List<String>> listCategoryIdsByParentId(@RequestParam("ruleCaseId") String ruleCaseId, @RequestParam("type") int type, @RequestParam("parentId") String parentId);
}
