/*
 * Feign client that posts a list of auto-complete items to the provider's /manage/utils/v1 prefix,
 * a different base than the other manage clients.
 */
package com.torrerio.scp.cbb.bpm.common.clients.manage;

import com.torrerio.scp.cbb.bpm.common.domain.manage.AutoCompleteDTO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Returns nothing, so the caller learns of a failed call only through the exception the call
 * throws.
 */
@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}", path = "${app.services.bpm-provider-path:}/manage/utils/v1/")
public interface SyncAutoCompleteClient {

    /**
     * 同步调用完成任务, 供工作流外部以集合方式接口使用
     *
     * @param autoCompleteDataList 需要完成的任务列表
     */
    @PostMapping("/sync-auto-complete/end-task")
    void syncAutoCompleteDataList(@RequestBody List<AutoCompleteDTO> autoCompleteDataList);
}
