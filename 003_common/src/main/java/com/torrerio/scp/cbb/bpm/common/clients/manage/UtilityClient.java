/*
 * Declares a Feign client for the provider's /manage/v1 utility endpoints, which fall into two
 * groups. The first group asks the provider for working-day arithmetic: how many working days or
 * hours lie between two dates, and what end date or time follows from a start plus a count. These
 * calls are keyed by a process instance, a process definition key or a work name. The second group
 * sends SQL text and receives rows as ordered column-to-value maps, either as a plain list or as a
 * Spring Data page. Dates travel as strings, and the provider decides how to parse them.
 */
package com.torrerio.scp.cbb.bpm.common.clients.manage;

import com.torrerio.scp.cbb.bpm.common.domain.manage.BetweenTimeWorkNameDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.BetweenWorkDayDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.WorkDayComputeDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.WorkDayTimeDTO;
import com.torrerio.scp.cbb.bpm.common.utils.WorkDayUtil;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Uses the same provider name and path-prefix properties as TaskUserClient, so both clients
 * resolve to the same service base path.
 */
@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}", path = "${app.services.bpm-provider-path:}/manage/v1")
public interface UtilityClient {
    /**
     * 根据当前用户id 查询它拥有的部门列表简单信息
     *
     * @param userId 用户id
     * @return 返回树形结构数据（新）
     * @deprecated 此方法的功能已取消
     */
    @RequestMapping(value = "/workday-config/{userId}/options", method = RequestMethod.POST)
    @Deprecated
    List getZtreeOptions(@PathVariable("userId") String userId);

    /**
     * Sends POST with every argument as a query parameter and no body. userCode is optional, while
     * processInsId and both dates are required. The method declares a checked Exception, so every
     * caller must catch it or rethrow it.
     */
    @RequestMapping(value = "/workday-config/compute-workday-days", method = RequestMethod.POST)
    Integer getBetweenDays(@RequestParam("processInsId") String processInsId,
                           @RequestParam(required = false, value = "userCode") String userCode,
                           @RequestParam("startDate") String startDate,
                           @RequestParam("endDate") String endDate) throws Exception;

    /**
     * Takes the same parameters as getBetweenDays but is sent as GET to the compute-workday-hours
     * path, and it returns an hour count instead of a day count.
     */
    @RequestMapping(value = "/workday-config/compute-workday-hours", method = RequestMethod.GET)
    Integer getBetweenHours(@RequestParam("processInsId") String processInsId,
                            @RequestParam(required = false, value = "userCode") String userCode,
                            @RequestParam("startDate") String startDate,
                            @RequestParam("endDate") String endDate) throws Exception;

    /**
     * The result is a primitive long, so a caller never receives null from this method. The
     * ComputeMode enum constant is sent as the type query parameter.
     */
    @RequestMapping(value = "/workday-config/compute-workday-endDate/proc-ins-id", method = RequestMethod.GET)
    long getEndDateByProcInsId(@RequestParam("processInsId") String processInsId,
                               @RequestParam(required = false, value = "userCode") String userCode,
                               @RequestParam("startDate") String startDate,
                               @RequestParam("count") Integer count,
                               @RequestParam("type") WorkDayUtil.ComputeMode type);

    /**
     * Unlike the method above, this one is keyed by workName instead of a process instance, and it
     * takes an optional position in place of userCode.
     */
    @RequestMapping(value = "/workday-config/compute-workday-endDate/work-name", method = RequestMethod.GET)
    long getEndDateByWorkName(
            @RequestParam("workName") String workName,
            @RequestParam("startDate") String startDate,
            @RequestParam("count") Integer count,
            @RequestParam("type") WorkDayUtil.ComputeMode type,
            @RequestParam(value = "position", required = false) String position);

    /**
     * Counts the interval between two dates for a work name using the given ComputeMode, and
     * returns the count boxed as an Integer.
     */
    @RequestMapping(value = "/workday-config/compute-workday", method = RequestMethod.GET)
    Integer getBetweenDateByWorkName(
            @RequestParam("workName") String workName,
            @RequestParam("startDate") String startDate,
            @RequestParam("endDate") String endDate,
            @RequestParam("type") WorkDayUtil.ComputeMode type);

    /**
     * This is the batch form of getBetweenDays. The whole request list is posted as the JSON body,
     * and the reply is a list of the same DTO type.
     */
    @RequestMapping(value = "/batch/workday-config/compute-workday-days", method = RequestMethod.POST)
    List<BetweenWorkDayDTO> batchGetBetweenDays(@RequestBody List<BetweenWorkDayDTO> workDays);

    /**
     * This batch call posts a list of WorkDayComputeDTO and declares a checked Exception, which
     * callers must handle.
     */
    @RequestMapping(value = "/batch/workday-config/compute-workday-times", method = RequestMethod.POST)
    List<WorkDayComputeDTO> batchGetBetweenTimes(@RequestBody List<WorkDayComputeDTO> workDays) throws Exception;

    @RequestMapping(value = "/workday-config/compute-workday/batch", method = RequestMethod.POST)
    List<BetweenTimeWorkNameDTO> batchBetweenDateByWorkName(@RequestBody List<BetweenTimeWorkNameDTO> workNames);

    /**
     * Here the SQL text is the raw request body and each row comes back as a LinkedHashMap. The
     * rows keep the key order in which the response lists the columns.
     */
    @RequestMapping(value = "/custom/sql/query", method = RequestMethod.POST)
    List<LinkedHashMap<String, Object>> getResultBySQL(@RequestBody String sql);

    /**
     * The paged variant differs from getResultBySQL in two ways: it sends the SQL as a query
     * parameter on a GET, and it passes the Pageable as an unannotated extra argument.
     */
    @RequestMapping(value = "/custom/sql/query/page", method = RequestMethod.GET)
    Page<LinkedHashMap<String, Object>> pageResultBySQL(@RequestParam("sql") String sql, Pageable pageable);

    /**
     * type is a bare int instead of the ComputeMode enum used by the other methods, and the result
     * is a WorkDayTimeDTO instead of a plain number.
     */
    @RequestMapping(value = "/workday-config/compute-workday-days/type", method = RequestMethod.POST)
    WorkDayTimeDTO getBetweenDaysByTimeType(@RequestParam("processInsId") String processInsId,
                                            @RequestParam("startDate") String startDate,
                                            @RequestParam("endDate") String endDate,
                                            @RequestParam("type") int type);

    /**
     * days is a double, so fractional spans such as 1.5 can be sent. This call is keyed by process
     * definition key and returns a java.util.Date.
     */
    @RequestMapping(value = "/workday-config/compute-workday-endTime/type", method = RequestMethod.POST)
    Date getEndTimeByWorkDayType(@RequestParam("processDefKey") String processDefKey,
                                 @RequestParam("startDate") String startDate,
                                 @RequestParam("days") double days,
                                 @RequestParam("type") int type);
}
