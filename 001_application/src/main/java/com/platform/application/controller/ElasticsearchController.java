/*
 * Exposes Elasticsearch document operations through ElasticRepository's data repository, each
 * scoped by tenant and index plus a document id or query JSON. Every handler first calls
 * otherTenant and returns a failure result when the requested tenant differs from the caller's
 * own; only then does it delegate. Save, delete and update catch IOException, log its message and
 * return a failure. Query, page and find-by-id let any exception propagate.
 */
package com.platform.application.controller;

import com.platform.application.base.ReturnResult;
import com.torrerio.scp.framework.data.elasticsearch.repo.ElasticRepository;
import com.torrerio.scp.framework.data.elasticsearch.support.SearchSourceContext;
import com.torrerio.scp.framework.starter.app.tenant.TenantContextHolder;

import java.io.IOException;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/es")
public class ElasticsearchController {

    private static final Logger logger = LoggerFactory.getLogger(ElasticsearchController.class);

    /**
     * A shared repository; every handler reaches storage through its dataRepo().
     */
    @Autowired
    private ElasticRepository elasticRepository;

    /**
     * 已登录用户的租户不随参数切换：tenant 为空或为本租户时才可访问
     */
    private static boolean otherTenant(String tenant) {
        // An empty or null tenant always passes, and so does one equal to the current self
        // context. For example, tenant "a" with self context "b" is rejected.
        return StringUtils.isNotEmpty(tenant) && !tenant.equals(TenantContextHolder.getContext().getSelfContext());
    }

    /**
     * 说明：保存数据
     */
    @PostMapping("/save")
    public ReturnResult save(String tenant, String index, String id, String jsonContext, boolean immediately) {
        // The check runs before the repository call, so a mismatched tenant never reaches storage.
        if (otherTenant(tenant)) {
            return ReturnResult.failure("无权访问其他租户的数据");
        }
        try {
            // immediately is a primitive boolean bound from the request, so an absent parameter
            // binds as false.
            elasticRepository.dataRepo().save(tenant, index, id, jsonContext, immediately);
            return ReturnResult.success();
        } catch (IOException e) {
            // Only the exception message is logged, not the stack trace, and the caller gets a
            // fixed failure text.
            logger.error("保存数据失败: {}", e.getMessage());
            return ReturnResult.failure("保存数据失败");
        }
    }


    /**
     * 说明：利用DSL语句查询数据
     */
    @GetMapping("/query")
    public ReturnResult query(String tenant, String index, String jsonContext) {
        if (otherTenant(tenant)) {
            return ReturnResult.failure("无权访问其他租户的数据");
        }
        // Passes the raw DSL JSON through and returns the repository's JSON string as the payload.
        String json = elasticRepository.dataRepo().query(tenant, index, jsonContext);
        return ReturnResult.success(json);
    }


    /**
     * 说明：分页接口
     */
    @GetMapping("/queryByPage")
    public ReturnResult queryByPage(String tenant, String index, Pageable pageable, SearchSourceContext searchSourceBuilder) {
        if (otherTenant(tenant)) {
            return ReturnResult.failure("无权访问其他租户的数据");
        }
        // Pageable and SearchSourceContext are bound from request parameters, and the resulting
        // page of field maps is returned as it is.
        Page<Map<String, Object>> page = elasticRepository.dataRepo().page(tenant, index, pageable, searchSourceBuilder);
        return ReturnResult.success(page);
    }

    /**
     * 说明：根据id查询
     */
    @GetMapping("/finedById")
    public ReturnResult finedById(String tenant, String index, String id) {
        if (otherTenant(tenant)) {
            return ReturnResult.failure("无权访问其他租户的数据");
        }
        // The endpoint path keeps the spelling finedById, the same as the repository method, and
        // clients must call that exact path.
        String json = elasticRepository.dataRepo().finedById(tenant, index, id);
        return ReturnResult.success(json);
    }

    /**
     * 说明：删除
     */

    @GetMapping("/delete")
    public ReturnResult delete(String tenant, String index, String id, boolean immediately) {
        if (otherTenant(tenant)) {
            return ReturnResult.failure("无权访问其他租户的数据");
        }
        try {
            // Delete is mapped to GET, and its failures are reported the same way as in save.
            elasticRepository.dataRepo().deleteById(tenant, index, id, immediately);
            return ReturnResult.success();
        } catch (IOException e) {
            logger.error("删除数据失败: {}", e.getMessage());
            return ReturnResult.failure("删除失败");
        }
    }


    /**
     * 说明：更新
     */

    @PostMapping("/update")
    public ReturnResult update(String tenant, String index, String id, String jsonContext, boolean immediately) {
        if (otherTenant(tenant)) {
            return ReturnResult.failure("无权访问其他租户的数据");
        }
        try {
            // Only IOException is turned into a failure result; jsonContext is passed on
            // unchanged.
            elasticRepository.dataRepo().updateById(tenant, index, id, jsonContext, immediately);
            return ReturnResult.success();
        } catch (IOException e) {
            logger.error("更新数据失败: {}", e.getMessage());
            return ReturnResult.failure("更新失败");
        }
    }

}
