/*
 * Single paged search over process models at the provider's /define/v2/process-models endpoint. It
 * uses the same service name and path settings as the other define/v2 clients.
 */
package com.torrerio.scp.cbb.bpm.common.clients.define.v2;

import com.torrerio.scp.cbb.bpm.common.domain.define.ProcessModel;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}", path = "${app.services.bpm-provider-path:}/define/v2")
public interface ProcessModelClient {

    /**
     * modelType is the only required parameter; filter, statusKey, userName and sortCondition are
     * optional, and paging comes from the Pageable argument.
     */
    @RequestMapping(value = "/process-models", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    Page<ProcessModel> queryProcessModels(
        @RequestParam(required = false, value = "filter") String filter,
        @RequestParam(required = false, value = "statusKey") String statusKey,
        @RequestParam(required = false, value = "userName") String userName,
        @RequestParam(required = false, value = "sortCondition") Integer sortCondition,
        @RequestParam(value = "modelType") Integer modelType,
        Pageable pageable);

}
