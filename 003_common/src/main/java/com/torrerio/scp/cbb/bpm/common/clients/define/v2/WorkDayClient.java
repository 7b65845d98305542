/*
 * Paged reads of work calendars and their days from the provider. getWorksByCondition searches
 * works by name, and getWorkDaysByPage pages the days of one work, identified by its id.
 */
package com.torrerio.scp.cbb.bpm.common.clients.define.v2;

import com.torrerio.scp.cbb.bpm.common.domain.define.Work;
import com.torrerio.scp.cbb.bpm.common.domain.define.WorkDay;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}",
    path = "${app.services.bpm-provider-path:}/define/v2")
public interface WorkDayClient {

    /**
     * name is a required query parameter here, even though it acts as a search condition.
     */
    @RequestMapping(value = "/works/Condition", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    Page<Work> getWorksByCondition(@RequestParam(value = "name") String name, Pageable pageable);

    /**
     * workId is placed in the URL path, and no filter beyond the page request is sent.
     */
    @RequestMapping(value ="/works/{workId}/work-days/page", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    Page<WorkDay> getWorkDaysByPage(@PathVariable("workId")String workId, Pageable pageable);
}
