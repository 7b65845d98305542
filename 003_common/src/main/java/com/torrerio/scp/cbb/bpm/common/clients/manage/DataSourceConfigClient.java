/*
 * Declares a Feign client for managing rule data source configurations in the BPM provider. It
 * covers delete, paged fuzzy search, save-or-update, lookup by code, a check call, a simple
 * listing, and a batch sync that posts a list of configurations.
 */
package com.torrerio.scp.cbb.bpm.common.clients.manage;

import com.torrerio.scp.cbb.bpm.common.domain.manage.RuleDataSourceConfigDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.SimpleRuleDataSourceDTO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The client path already ends in /dataSourceConfig, and each method adds /datasource-config, so
 * delete resolves to .../manage/v1/dataSourceConfig/datasource-config/delete.
 */
@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}",
path = "${app.services.bpm-provider-path:}/manage/v1/dataSourceConfig")
public interface DataSourceConfigClient {

    /**
     * 删除数据源配置
     */
    @GetMapping("/datasource-config/delete")
    void deleteDataSource(
            @RequestParam("code") String code
    );

    /**
     * 模糊搜索数据源配置
     * @param describe 可不传 ,不传走全量
     */
    @GetMapping("/datasource-config/list")
    Page<RuleDataSourceConfigDTO> findAllByConditions (
            @RequestParam(name = "describe",required = false) String describe,
            Pageable pageable
    );

    /**
     * 新增或更新数据源配置
     * @param ruleDataSourceConfig code已存在则更新,否则新增
     */
    @PostMapping("/datasource-config/save")
    RuleDataSourceConfigDTO saveRuleDataSourceConfig(@RequestBody RuleDataSourceConfigDTO ruleDataSourceConfig);

    /**
     * 根据数据源配置code查询详情
     * @param code 配置代码
     */
    @GetMapping("/datasource-config/info")
    RuleDataSourceConfigDTO getRuleDataSourceConfigByCode(@RequestParam(name = "code",required = false) String code);

    /**
     * Takes no arguments and returns nothing, so the caller learns only whether the HTTP call
     * succeeded or raised an error.
     */
    @GetMapping("/datasource-config/check")
    void checkDataSource();

    /**
     * Because check is a primitive boolean, this client always sends a value. The "true" default
     * applies only on the receiving endpoint when the parameter is absent.
     */
    @GetMapping("/datasource-config/simple-list")
    List<SimpleRuleDataSourceDTO> getAllDataSourceInfo(@RequestParam(value = "check",defaultValue = "true") boolean check);

    /**
     * 多数据源同步
     */
    @PostMapping("/datasource-config/sync")
    void syncRuleDataSourceConfig(@RequestBody List<RuleDataSourceConfigDTO> ruleDataSourceConfigs);

}
