/*
 * Feign client for managing project extension configuration records. It offers paged and full
 * listings filtered by an optional remark, and get, add, update and delete by id. It also lists
 * database column types, refreshes the provider's cache, syncs configuration to the database and
 * imports records in bulk.
 */
package com.torrerio.scp.cbb.bpm.common.clients.manage;

import com.torrerio.scp.cbb.bpm.common.domain.manage.ProjectExtendConfigDTO;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @Description:项目扩展配置管理
 */
@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}", path = "${app.services.bpm-provider-path:}/manage/v1")
public interface ProjectExtendConfigClient {


    /**
     * Pageable carries no Spring web annotation, so how its page, size and sort reach the provider
     * depends on the encoder configured for this Feign client.
     */
    @GetMapping("/project-extend-config/page")
    Page<ProjectExtendConfigDTO> pageProjectExtendConfig(@RequestParam(required = false, value = "remark") String remark, Pageable pageable);

    @GetMapping("/project-extend-config/list-all")
    List<ProjectExtendConfigDTO> listAllProjectExtendConfig(@RequestParam(required = false, value = "remark") String remark);

    @GetMapping("/project-extend-config/{id}")
    ProjectExtendConfigDTO getProjectExtendConfig(@PathVariable("id") String id);

    /**
     * Declares throws Exception, so callers must catch or rethrow a checked exception, even though
     * Feign itself reports HTTP failures as unchecked FeignException.
     */
    @PostMapping("/project-extend-config")
    void addProjectExtendConfig(@RequestBody ProjectExtendConfigDTO projectExtendConfigEO) throws Exception;

    @PutMapping("/project-extend-config")
    void updateProjectExtendConfig(@RequestBody ProjectExtendConfigDTO projectExtendConfigEO);

    @DeleteMapping("/project-extend-config/{id}")
    void delProjectExtendConfig(@PathVariable("id") String id);

    @GetMapping("/project-extend-config/database-type")
    Set<String> getDataCloumnType();

    @GetMapping("/project-extend-config/refreshCache")
    void refreshCache();

    /**
     * A GET that triggers a sync on the provider and returns nothing. Like addProjectExtendConfig,
     * it declares a checked Exception that callers must handle.
     */
    @GetMapping("/project-extend-config/sync")
    void syncProjectExtendConfigToDatabase() throws Exception;

    /**
     * The list has no annotation, so Feign sends it as the request body; the response is a list of
     * maps shaped by the provider.
     */
    @PostMapping("/project-extend-config/import")
    List<Map<String, Object>> importProjectExtendConfig(List<ProjectExtendConfigDTO> result);
}
