/*
 * Paged reads of process definitions from the same provider under /define/v2: one query filters by
 * an optional name, the other lists the history of a single definition key.
 */
package com.torrerio.scp.cbb.bpm.common.clients.define.v2;

import com.torrerio.scp.cbb.bpm.common.domain.define.ProcessDefinedDTO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}",
    path = "${app.services.bpm-provider-path:}/define/v2")
public interface ProcessDefineClient {

    @RequestMapping(value = "/process-defines/page", method = RequestMethod.GET)
    Page<ProcessDefinedDTO> getProcessDefines(
        @RequestParam(required = false, value = "name") String name, Pageable pageable);


    /**
     * key is required here, unlike the optional name filter of getProcessDefines.
     */
    @RequestMapping(value = "/process-defines/historys", method = RequestMethod.GET)
    Page<ProcessDefinedDTO> getHistoryProcess( @RequestParam("key") String key,Pageable pageable);


}
