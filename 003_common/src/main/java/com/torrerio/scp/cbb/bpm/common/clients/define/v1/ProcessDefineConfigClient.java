/*
 * Declares an OpenFeign client, bound to the same provider service and /define/v1 base path, for
 * process definition configuration. It lists definitions joined with their configuration page by
 * page, fetches a configuration by process definition key or by id, fetches the start settings for
 * a key, and saves or deletes a configuration. The interface keeps no state between calls.
 */
package com.torrerio.scp.cbb.bpm.common.clients.define.v1;

import com.torrerio.scp.cbb.bpm.common.domain.define.ProcessDefineConfigDTO;
import com.torrerio.scp.cbb.bpm.common.domain.define.ProcessDefineInfoAndConfig;
import com.torrerio.scp.cbb.bpm.common.domain.define.StartSettingDTO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Both placeholders are resolved from application properties. The service name defaults to
 * scp-bpm-provider, and the path prefix defaults to empty, which leaves just /define/v1.
 */
@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}", path = "${app.services.bpm-provider-path:}/define/v1")
public interface ProcessDefineConfigClient {

    /**
     * name and category have no required = false, so both are declared as required query
     * parameters. The pageable argument carries the page number, page size and sort order for the
     * provider.
     */
    @GetMapping("/ProcessDefineInfoAndConfig/page")
    Page<ProcessDefineInfoAndConfig> listProcessDefineInfoAndConfigPage(@RequestParam("name") String name,
                                           @RequestParam("category") String category, Pageable pageable);

    /**
     * 通过processDefKey获取实体类
     * @param processDefKey
     * @MethodName getProcessDefineConfigByProcessDefKey
     * @Return {@link ProcessDefineConfigDTO}
     */
    @GetMapping("/processDefineConfig/processDefKey")
    ProcessDefineConfigDTO getProcessDefineConfigByProcessDefKey(@RequestParam("processDefKey") String processDefKey);

    /**
     * Looks up start settings by the same processDefKey query parameter as the configuration
     * lookup, but under a different path and return type.
     */
    @GetMapping("/StartSetting/processDefKey")
    StartSettingDTO getStartSettingByProcessDefKey(@RequestParam("processDefKey") String processDefKey);

    /**
     * 通过id获取实体类
     * @param id
     * @MethodName getProcessDefineConfig
     * @Return {@link ProcessDefineConfigDTO}
     */
    @GetMapping("/processDefineConfig/{id}")
    ProcessDefineConfigDTO getProcessDefineConfig(@PathVariable("id") String id);

    /**
     * 修改
     * @param processDefineConfig
     * @MethodName saveProcessDefineConfig
     * @Return void
     */
    @PostMapping("/processDefineConfig")
    void saveProcessDefineConfig(@RequestBody ProcessDefineConfigDTO processDefineConfig);

    /**
     * 删除
     * @param id
     * @MethodName delProcessDefineConfig
     * @Return void
     */
    @DeleteMapping("/processDefineConfig/{id}")
    void delProcessDefineConfig(@PathVariable("id") String id);
}
