/*
 * Declares a Spring Cloud OpenFeign client for a remote BPM provider service. Each method is a
 * POST under a configurable base path plus /manage/v1 and returns paged task or process-instance
 * rows, or grouped counts, as loosely typed maps. Where a method takes filters, they go as a JSON
 * list of RequestCondition in the request body; paging, user, client and token values go as query
 * parameters. Nothing is kept between calls, and no call depends on another. The declared fallback
 * class stands in for this client when the Feign fallback mechanism is active and a remote call
 * fails.
 */
package com.platform.application.fegin.flowable;

import com.platform.application.fegin.flowable.impl.ProcessTaskCustomExtendFeginImpl;
import com.torrerio.scp.cbb.bpm.common.domain.common.RequestCondition;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.data.domain.Page;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The service name comes from app.services.bpm-provider and defaults to scp-bpm-provider. The path
 * prefix defaults to empty, so the base path is "/manage/v1"; with the property set to "/bpm" it
 * becomes "/bpm/manage/v1". The contextId keeps this client's bean apart from the other Feign
 * clients that share the same service name. The fallback class must implement this interface and
 * be available as a bean.
 */
@Component
@FeignClient(
        name = "${app.services.bpm-provider:scp-bpm-provider}",
        path = "${app.services.bpm-provider-path:}" + "/manage/v1",
        contextId = "processTaskCustomExtendFeignClient",
        fallback = ProcessTaskCustomExtendFeginImpl.class)
public interface ProcessTaskCustomExtendFegin {

    /**
     * pageNumber, pageSize and conditions (the request body, empty when there are none) are
     * required; clientId and access_token may be left null. The token travels as a query
     * parameter, not a header.
     */
    @RequestMapping(value = "/process-task-custom-extend/task-list-undoned", method = RequestMethod.POST)
    Page<Map<String, Object>> todoTaskExtendList(@RequestParam(value = "clientId", required = false) String clientId,
                                                 @RequestParam(value = "pageNumber") Integer pageNumber,
                                                 @RequestParam(value = "pageSize") Integer pageSize,
                                                 @RequestBody(required = false) List<RequestCondition> requestConditions, @RequestParam(value = "access_token",required = false) String access_token);
    @RequestMapping(value = "/process-task-custom-extend/task-list-undoned-grade-code", method = RequestMethod.POST)
    Page<Map<String, Object>> todoTaskExtendListByGradeCode(@RequestParam(value = "userName", required = false) String userName,
                                                            @RequestParam(value = "pageSize") Integer pageSize,
                                                            @RequestParam(value = "pageNumber") Integer pageNumber, @RequestParam(value = "access_token",required = false) String access_token);
    @RequestMapping(value = "/process-task-custom-extend/task-list-finished", method = RequestMethod.POST)
    Page<Map<String, Object>> completeTaskExtendList(@RequestBody(required = false) List<RequestCondition> requestConditions,
                                                     @RequestParam(value = "pageSize") Integer pageSize,
                                                     @RequestParam(value = "pageNumber") Integer pageNumber,
                                                     @RequestParam(value = "clientId", required = false) String clientId, @RequestParam(value = "access_token",required = false) String access_token);

    @RequestMapping(value = "/process-task-custom-extend/task-list-finished-grade-code", method = RequestMethod.POST)
    Page<Map<String, Object>> completeTaskExtendListByGradeCode(@RequestBody(required = false) List<RequestCondition> requestConditions,
                                                                @RequestParam(value = "userName") String userName,
                                                                @RequestParam(value = "pageSize") Integer pageSize,
                                                                @RequestParam(value = "pageNumber") Integer pageNumber, @RequestParam(value = "access_token",required = false) String access_token);
    /**
     * The query parameter is spelled "username", not "userName" as in the grade-code methods, and
     * it is required. Renaming it on only one side would stop the value from reaching the
     * provider.
     */
    @RequestMapping(value = "/process-task-custom-extend/task-list-claim", method = RequestMethod.POST)
    Page<Map<String, Object>> claimTaskExtendList(@RequestBody(required = false) List<RequestCondition> requestConditions,
                                                  @RequestParam(value = "username") String username,
                                                  @RequestParam(value = "pageSize") Integer pageSize,
                                                  @RequestParam(value = "pageNumber") Integer pageNumber,
                                                  @RequestParam(value = "clientId", required = false) String clientId, @RequestParam(value = "access_token",required = false) String access_token);

    /**
     * queryType is a required Integer whose meaning is decided by the provider. Passing null for
     * it while it is marked required conflicts with the mapping.
     */
    @RequestMapping(value = "/process-task-custom-extend/project-all", method = RequestMethod.POST)
    Page<Map<String, Object>> queryProcessInsWithProject(@RequestBody(required = false) List<RequestCondition> requestConditions,
                                                         @RequestParam(value = "queryType") Integer queryType,
                                                         @RequestParam(value = "pageSize") Integer pageSize,
                                                         @RequestParam(value = "pageNumber") Integer pageNumber,
                                                         @RequestParam(value = "clientId", required = false) String clientId, @RequestParam(value = "access_token",required = false) String access_token);

    /**
     * Differs from queryProcessInsWithProject in three ways: the path adds "/contain-his",
     * queryType is optional, and no clientId is sent.
     */
    @RequestMapping(value = "/process-task-custom-extend/project-all/contain-his", method = RequestMethod.POST)
    Page<Map<String, Object>> queryProcessInsWithProjectContainHisProcess(@RequestBody(required = false) List<RequestCondition> requestConditions,
                                                                          @RequestParam(value = "queryType", required = false) Integer queryType,
                                                                          @RequestParam(value = "pageSize") Integer pageSize,
                                                                          @RequestParam(value = "pageNumber") Integer pageNumber, @RequestParam(value = "access_token",required = false) String access_token);

    /**
     * This is the only paged method whose conditions body is declared without required = false. It
     * also takes no user or client parameter, so any personal scope has to come from the
     * conditions or the token.
     */
    @RequestMapping(value = "/process-task-custom-extend/project-personal", method = RequestMethod.POST)
    Page<Map<String, Object>> queryPersonalProcessIns(@RequestBody List<RequestCondition> requestConditions,
                                                      @RequestParam(value = "pageSize") Integer pageSize,
                                                      @RequestParam(value = "pageNumber") Integer pageNumber, @RequestParam(value = "access_token",required = false) String access_token);


    @PostMapping(value = "/process-task-custom-extend/claim-and-undo-task-list")
    Page<Map<String, Object>> claimAndUndoTaskExtendList(@RequestBody(required = false) List<RequestCondition> requestConditions,
                                                         @RequestParam(value = "username", required = false) String username,
                                                         @RequestParam(value = "pageSize") Integer pageSize,
                                                         @RequestParam(value = "pageNumber") Integer pageNumber,
                                                         @RequestParam(value = "clientId", required = false) String clientId, @RequestParam(value = "access_token",required = false) String access_token);

    /**
     * 我的代办数量
     * @param expandField
     * @param requestConditions
     * @return
     */
    @RequestMapping(value = "/process-task-custom-extend/task-list-undoned/count", method = RequestMethod.POST)
    List<Map<String, Object>> unToDoTaskListCount(@RequestParam("expandField") String expandField,
                                                  @RequestBody(required = false) List<RequestCondition> requestConditions,
                                                  @RequestParam(value = "access_token",required = false) String access_token);

    /**
     * 弃件的当前审批人 代办数量
     * @param expandField
     * @param requestConditions
     * @return
     */
    @RequestMapping(value = "/process-abandon-custom-extend/proc-list-abandon/count", method = RequestMethod.POST)
    List<Map<String, Object>> abandonProcListCount(@RequestParam("expandField") String expandField,
                                                   @RequestBody(required = false) List<RequestCondition> requestConditions,
                                                   @RequestParam(value = "access_token",required = false) String access_token);

    /**
     * The count methods return a plain list of maps rather than a Page. expandField is a required
     * query parameter, passed through to the provider as-is, while the conditions body stays
     * optional.
     */
    @RequestMapping(value = "/process-task-custom-extend/task-list-finished/count", method = RequestMethod.POST)
    List<Map<String, Object>> completeTaskListCount(@RequestParam("expandField") String expandField,
                                                    @RequestBody(required = false) List<RequestCondition> requestConditions,
                                                    @RequestParam(value = "access_token",required = false) String access_token);

    /**
     * This targets the "only-proc" variant of the finished-task count. Its parameter order is body
     * then expandField, reversed from completeTaskListCount, so callers must match arguments by
     * type and position for each method.
     */
    @RequestMapping(value = "/process-task-custom-extend/only-proc/task-list-finished/count", method = RequestMethod.POST)
    List<Map<String, Object>> completeTaskExtendOnlyProcCount(@RequestBody(required = false) List<RequestCondition> requestConditions,
                                                              @RequestParam("expandField") String expandField, @RequestParam(value = "access_token",required = false) String access_token);


    /**
     * username and expandField are both required here, while clientId and the conditions body are
     * optional. This mirrors claimTaskExtendList without the paging parameters.
     */
    @RequestMapping(value = "/process-task-custom-extend/task-list-claim/count", method = RequestMethod.POST)
    List<Map<String, Object>> claimTaskExtendCount(@RequestBody(required = false) List<RequestCondition> requestConditions,
                                                   @RequestParam("username") String username,
                                                   @RequestParam(value = "clientId", required = false) String clientId,
                                                   @RequestParam("expandField") String expandField, @RequestParam(value = "access_token",required = false) String access_token);

}
