/*
 * Declares an OpenFeign contract for the maximum run time of a process. Rules are saved as a JSON
 * body, listed by processDefKey, switched by id and deleted by id. Every write answers with a
 * ResultBean, while the list returns DTOs directly.
 */
package com.torrerio.scp.cbb.bpm.common.clients.define.v1;

import com.torrerio.scp.cbb.bpm.common.bean.ResultBean;
import com.torrerio.scp.cbb.bpm.common.domain.manage.ProcessDueConfigDTO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 配置流程运行最大时长
 */

@FeignClient(
        name = "${app.services.bpm-provider:scp-bpm-provider}",
        path = "${app.services.bpm-provider-path:}" + "/define/v1"
)

public interface ProcessRegionDueLimitClient {
    @PostMapping("/region-processDue-config/save")
    ResultBean saveRegionProcessDueConfig(@RequestBody ProcessDueConfigDTO processDueConfigDTO);

    @GetMapping("/region-processDue-config/list")
    List<ProcessDueConfigDTO> listRegionProcessDueConfig(@RequestParam(value = "processDefKey") String processDefKey);

    /**
     * The status switch is a GET carrying only the id, so the request names no target status.
     */
    @GetMapping("/region-processDue-config/status-update")
    ResultBean updateRegionProcessDueConfigStatus(@RequestParam(value = "id")String id);

    /**
     * The id goes as a query parameter, not as a path variable.
     */
    @DeleteMapping("/region-processDue-config/delete")
    ResultBean deleteRegionProcessDueConfig(@RequestParam("id")String id);
}
