/*
 * Declares an OpenFeign contract for work calendars. A Work groups WorkDay rows, and
 * WorkDayRelation records are looked up by a relationId and an Integer type. Callers manage Works,
 * read days by work id, work name or user, and count, batch-save or batch-delete days across a
 * date range. Relations are resolved one at a time or in bulk. No state is kept; each method is a
 * single request to the bpm provider.
 */
package com.torrerio.scp.cbb.bpm.common.clients.define.v1;

import com.torrerio.scp.cbb.bpm.common.domain.common.BaseResult;
import com.torrerio.scp.cbb.bpm.common.domain.define.Work;
import com.torrerio.scp.cbb.bpm.common.domain.define.WorkDay;
import com.torrerio.scp.cbb.bpm.common.domain.define.WorkDayRelation;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 工作日
 */

@FeignClient(
        name = "${app.services.bpm-provider:scp-bpm-provider}",
        path = "${app.services.bpm-provider-path:}" + "/define/v1"
)
public interface WorkDayClient {

    @RequestMapping(value = "/works", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    List<Work> getWorks();

    /**
     * The literal /works/Condition sits beside GET /works/{id}, so a getWork call with "Condition"
     * would send the same request as this paged search. Here name is required.
     */
    @RequestMapping(value = "/works/Condition", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    Page<Work> getWorksByCondition(@RequestParam(value = "name") String name, Pageable pageable);
    /**
     * 保存Work
     *
     * @param work Work
     */
    @RequestMapping(value = "/works", method = RequestMethod.POST)
    Work saveWork(@RequestBody Work work);

    /**
     * 删除Work
     *
     * @param id Work ID
     */
    @RequestMapping(value = "/works/{id}", method = RequestMethod.DELETE)
    void delWork(@PathVariable(value = "id") String id);

    /**
     * The range travels under the query keys sDay and eDay, while the Java parameters are named
     * startDay and endDay. Renaming the Java parameters leaves the request unchanged, but editing
     * the annotation strings changes the contract.
     */
    @RequestMapping(value = "/work-days/name", method = RequestMethod.GET)
    List<WorkDay> getWorkDaysByWorkName(@RequestParam(value = "name") String name, @RequestParam(value = "sDay") String startDay,
                                        @RequestParam(value = "eDay") String endDay);
    @RequestMapping(value = "/work-days/all/name", method = RequestMethod.GET)
    List<WorkDay> getAllWorkDaysByWorkName(@RequestParam(value = "name") String name);
    @RequestMapping(value = "/works/{id}", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    Work getWork(@PathVariable(value = "id") String id);

    /**
     * Two deletes share /works/{id}: delWork uses the bare path and this one adds /sub, so the
     * suffix alone selects this provider handler.
     */
    @RequestMapping(value = "/works/{id}/sub", method = RequestMethod.DELETE)
    void delWorkAndSub(@PathVariable(value = "id") String id);

    /**
     * Unlike the by-name query, this range uses the keys startDate and endDate, so the two
     * date-range reads are not interchangeable at the URL level.
     */
    @RequestMapping(value = "/works/{workId}/work-days", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    List<WorkDay> getWorkDays(@PathVariable(value = "workId") String workId, @RequestParam(value = "startDate") String startDate, @RequestParam(value = "endDate") String endDate);

    @RequestMapping(value = "/works/workday/byUser", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    WorkDay getWorkDayByUser(@RequestParam(value = "username") String username, @RequestParam(value = "workday") String workday);

    /**
     * 查询指定Work的工作日
     *
     * @param workId Work ID
     * @return 指定Work的工作日
     */
    @RequestMapping(value = "/works/{workId}/work-days/list", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    List<WorkDay> listWorkDays(@PathVariable(value = "workId") String workId);

    /**
     * 查询指定工作日分页
     *
     * @param workId   Work ID
     * @param pageable 分页对象
     * @return 根据当前条件获取指定工作日数据
     */
    @RequestMapping(value = "/works/{workId}/work-days/page", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    Page<WorkDay> getWorkDaysByPage(@PathVariable(value = "workId") String workId
            , Pageable pageable);

    /**
     * 保存工作日
     *
     * @param workDay 工作日
     */
    @RequestMapping(value = "/work-days/only", method = RequestMethod.POST)
    void saveWorkDay(@RequestBody WorkDay workDay);

    /**
     * 删除工作日
     *
     * @param id 工作日 ID
     */
    @RequestMapping(value = "/work-days", method = RequestMethod.DELETE)
    BaseResult delWorkDay(@RequestBody List<String> id);

    /**
     * 获取工作日
     *
     * @param id 工作日 ID
     */
    @RequestMapping(value = "/work-days/{id}", method = RequestMethod.GET)
    WorkDay getWorkDay(@PathVariable(value = "id") String id);

    /**
     * 通过workid删除工作日
     *
     * @param workId Work ID
     */
    @RequestMapping(value = "/work-days/{workId}", method = RequestMethod.DELETE)
    void delWorkDayByWorkId(@PathVariable(value = "workId") String workId);

    @RequestMapping(value = "/work-days/workDays", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    List<WorkDay> findWorkDaysByRelationId(@RequestParam(value = "relationId") String relationId, @RequestParam(value = "type") Integer type);

    /**
     * 保存工作日关联
     */
    @RequestMapping(value = "/works/relation", method = RequestMethod.POST)
    void saveWorkRelation(@RequestBody WorkDayRelation workDayRelation);

    @RequestMapping(value = "/workday-relation/workDayRelation", method = RequestMethod.GET)
    WorkDayRelation findWorkDayRelation(@RequestParam(value = "relationId") String relationId, @RequestParam(value = "type") Integer type);

    /**
     * Removing a relation is a POST with relationId and type as query parameters and returns a
     * String. delWorkRelation below instead uses DELETE on /work_relation/{id}, the only path here
     * written with an underscore.
     */
    @RequestMapping(value = "/workday-relation/deleteWorkDayRelation", method = RequestMethod.POST)
    String deleteWorkdayRelation(@RequestParam(value = "relationId") String relationId, @RequestParam(value = "type") Integer type);

    /**
     * The user list goes in the JSON body and type goes in the path. The answer is a single
     * string-to-string map for the whole list.
     */
    @PostMapping("/work-days/findRelWorkName/{type}")
    Map<String, String> findRelWorkdays(@RequestBody List<String> users, @PathVariable(value = "type") Integer type);
    /**
     * 删除工作日关联
     *
     * @param id 关联 ID
     */
    @RequestMapping(value = "/work_relation/{id}", method = RequestMethod.DELETE)
    void delWorkRelation(@PathVariable(value = "id") String id);

    /**
     * This method and batchSaveWorkdaysAndNotFilter send the same JSON list and differ only in the
     * provider path. DELETE on this same /work-days/batch path is batchDelWorkDay. A
     * delWorkDayByWorkId call with "batch" would reach that path without its query parameters.
     */
    @RequestMapping(value = "/work-days/batch", method = RequestMethod.POST)
    void batchSaveWorkdays(@RequestBody List<WorkDay> workDays);

    @RequestMapping(value = "/work-days/batch-not-filter", method = RequestMethod.POST)
    void batchSaveWorkdaysAndNotFilter(@RequestBody List<WorkDay> workDays);

    /**
     * Uses the same sDay and eDay keys as getWorkDaysByWorkName, but selects the Work by workId
     * instead of by name.
     */
    @RequestMapping(value = "/work-days/workday-count", method = RequestMethod.GET)
    Integer getWorkDayCount(@RequestParam(value = "workId") String workId, @RequestParam(value = "sDay") String startDay,
                            @RequestParam(value = "eDay") String endDay);

    @RequestMapping(value = "/work-days/batch", method = RequestMethod.DELETE)
    void batchDelWorkDay(@RequestParam(value = "workId") String workId, @RequestParam(value = "sDay") String startDay,
                         @RequestParam(value = "eDay") String endDay);
    /**
     * Both the path and the Java parameter say processInsId, yet the value is sent under the query
     * key relationId.
     */
    @RequestMapping(value = "/work-days/processInsId/WorkDayRelation",method = RequestMethod.GET)
    WorkDayRelation findWorkDayByRelationId(@RequestParam("relationId")String processInsId);
    @RequestMapping(value ="/workday-relation/filter",method = RequestMethod.POST)
    List<String> findWorkDayRelationUser(@RequestBody List<String> users);


    /**
     * Takes only username, whereas getWorkDayByUser also needs a workday string.
     */
    @GetMapping("/work-days/selectNowWorkDayByUser")
    WorkDay selectNowWorkDayByUser(@RequestParam("username") String username);

    /**
     * Bulk form of findWorkDayRelation: the ids go in the body as any Collection, and one type
     * applies to all of them.
     */
    @PostMapping(path = "/work-days/list-work-day-relation-by-relation-ids")
    List<WorkDayRelation> listWorkDayRelationByRelationIds(@RequestBody Collection<String> relationIds, @RequestParam(name = "type") Integer type);
}
