/*
 * Declares a Spring Cloud OpenFeign client for global categories, with the same shape as the
 * domain-category client but under /category/v1/global-categories on the same bpm provider
 * service. Its global name check takes only the name, with no isUpdate flag.
 */
package com.torrerio.scp.cbb.bpm.common.clients.category;

import com.torrerio.scp.base.common.storage.common.result.PageResult;
import com.torrerio.scp.cbb.bpm.common.domain.category.GlobalCategory;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;

/**
 * 全局分类
 */
@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}", path = "${app.services.bpm-provider-path:}/category/v1/global-categories")
public interface GlobalCategoryClient {
    /**
     * POST with the category as a JSON body; the reply body is returned as a String.
     */
    @PostMapping
    @ResponseStatus(HttpStatus.CREATED)
    String insert(@RequestBody GlobalCategory category);

    /**
     * Sends only fullName; the reply still comes wrapped in PageResult, with no page or size
     * passed.
     */
    @GetMapping
    PageResult<GlobalCategory> list(@RequestParam(value = "fullName", defaultValue = "") String fullName);

    /**
     * GET on the base path followed by the id, returning a single GlobalCategory.
     */
    @GetMapping("{id}")
    GlobalCategory get(@PathVariable("id") String id);

    /**
     * PUT carries the id in the path and the full category in the body, as two separate inputs.
     */
    @PutMapping("{id}")
    void update(@PathVariable("id") String id, @RequestBody GlobalCategory category);

    /**
     * DELETE returns no value, so a failure shows up only as a Feign exception.
     */
    @DeleteMapping("{id}")
    void delete(@PathVariable("id") String id);

    /**
     * 检查分类名称是否重复
     *
     * @param id   除指定id外查询（编辑时用）
     * @param name 分类名称
     * @return 重复返回false，不重复返回true
     */
    @Deprecated
    @GetMapping("/{name}/name-only")
    boolean validOnlyName(@RequestParam(name = "id", required = false) String id, @PathVariable(name = "name") String name);
    /**
     * 检查分类名称是否重复，校验全局分类名称是否重复
     *
     * @param name 分类名称
     * @return 重复返回false，不重复返回true
     */
    @GetMapping("/{name}/name-global-only")
    boolean validOnlyNameGlobal(@PathVariable(name = "name") String name);
}
