/*
 * Declares a Spring Cloud OpenFeign client for the auto-dispatch configuration endpoints of the
 * BPM provider. Spring generates the implementation, and each method becomes one HTTP call under
 * the provider's /manage/v1 path. The calls store and read three kinds of settings: per-user
 * weights for a process node, per-region weights, and dispatch strategies. Most writes are sent as
 * GET requests with query parameters, while the V2 strategy save posts a JSON body. Some calls key
 * a node by process definition id and others by process definition key, so callers must pass the
 * matching identifier.
 */
package com.torrerio.scp.cbb.bpm.common.clients.manage;

import com.torrerio.scp.cbb.bpm.common.bean.ResultBean;
import com.torrerio.scp.cbb.bpm.common.domain.manage.ProcessNodeTree;
import com.torrerio.scp.cbb.bpm.common.domain.manage.RegionWeightInfoDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.StrategyInfoDTO;
import com.torrerio.scp.cbb.bpm.common.domain.manage.UserWeightInfoDTO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The service name and path prefix come from properties, with defaults of scp-bpm-provider and an
 * empty prefix, so a path here resolves to <prefix>/manage/v1/auto-dispatch-config/... on
 * whichever instance service discovery picks.
 */
@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}",
        path = "${app.services.bpm-provider-path:}/manage/v1")
public interface AutoDispatchConfigClient {

    /**
     * Although it saves data, this is a GET, so every field travels in the query string as a
     * String, weight and sort included. Only sort and weight are declared optional.
     */
    @GetMapping("/auto-dispatch-config/saveUserWeightInfo")
    public void saveUserWeightInfo(@RequestParam("processDefId") String processDefId,
                                   @RequestParam("activityId") String activityId,
                                   @RequestParam("userId") String userId,
                                   @RequestParam("userName") String userName,
                                   @RequestParam("alias") String alias,
                                   @RequestParam("enable") String enable,
                                   @RequestParam(name = "sort", required = false) String sort,
                                   @RequestParam(name = "weight", required = false) String weight);

    /**
     * The region weight is passed as a String and declared optional, so a call may carry only
     * regionId.
     */
    @GetMapping("/auto-dispatch-config/saveRegionWeightInfo")
    public void saveRegionWeightInfo(@RequestParam("regionId") String regionId,
                                     @RequestParam(name = "weight",required = false) String weight);

    /**
     * Here processDefId and activityId are optional, so a strategy can be saved without pointing
     * at a specific node.
     */
    @GetMapping("/auto-dispatch-config/saveStrategyInfo")
    public void saveStrategyInfo(@RequestParam(name = "processDefId", required = false) String processDefId,
                                 @RequestParam(name = "activityId", required = false) String activityId,
                                 @RequestParam("strategyType") String strategyType,
                                 @RequestParam("url") String url,
                                 @RequestParam("appName") String appName,
                                 @RequestParam("nodeType") String nodeType,
                                 @RequestParam("ruleId") String ruleId,
                                 @RequestParam(name = "enabled",required = false) String enabled
    );
    /**
     * Posts the whole StrategyInfoDTO as the request body instead of one query parameter per
     * field.
     */
    @PostMapping("/auto-dispatch-config/v2/saveStrategyInfo")
    public void saveStrategyInfoV2(@RequestBody StrategyInfoDTO strategyInfoDTO);

    /**
     * The Java method name differs from the endpoint name. It takes no filter and returns every
     * stored user weight entry.
     */
    @GetMapping("/auto-dispatch-config/getAllUserWeightInfo")
    public List<UserWeightInfoDTO> getAllUserInfos();

    @GetMapping("/auto-dispatch-config/getAllRegionWeightInfo")
    List<RegionWeightInfoDTO> getAllRegionWeightDto();

    /**
     * This path has no /auto-dispatch-config segment, so it resolves directly under /manage/v1.
     * Unlike the save calls, weight is an Integer here and the process is identified by key.
     */
    @GetMapping("/checkRegionWeightUserWeight")
    ResultBean checkRegionWeightUserWeight(@RequestParam(value = "username", required = false) String username, @RequestParam(name = "weight", required = false) Integer weight, @RequestParam("processDefKey") String processDefKey,
                      @RequestParam("activityId") String activityId);

    /**
     * All three lookup parameters are optional, so the provider decides which ones it matches on.
     */
    @GetMapping("/auto-dispatch-config/findStragetyByKey")
    public StrategyInfoDTO findStragetyByKey(@RequestParam(name = "nodeType", required = false) String nodeType,
                                             @RequestParam(name = "processDefId", required = false) String processDefId,
                                             @RequestParam(name = "activityId", required = false) String activityId);

    /**
     * Deletes with a GET and returns a ResultBean, which lets the caller inspect the outcome,
     * unlike the void saves.
     */
    @GetMapping("/auto-dispatch-config/deleteStrategyByKey")
    public ResultBean deleteStrategyByKey(
            @RequestParam(name = "processDefId", required = false) String processDefId,
            @RequestParam(name = "activityId", required = false) String activityId
    );

    /**
     * Takes no arguments, so it reads a single switch that applies to auto-dispatch as a whole
     * rather than to one node.
     */
    @GetMapping("/auto-dispatch-config/isDispatchEnable")
    public boolean isDispatchEnable();

    /**
     * Keyed by process definition key and activity id, the same pair that delUserWeightInfo uses.
     * saveUserWeightInfo takes a definition id instead.
     */
    @GetMapping("/auto-dispatch-config/getUserInfosByProcDefKeyAndActId")
    public List<UserWeightInfoDTO>  getUserInfosByProcDefKeyAndActId(@RequestParam("processDefKey") String processDefKey, @RequestParam("activityId") String activityId);

    /**
     * Removes one user's entry, named by userName, from the node given by processDefKey and
     * activityId. It returns nothing, so the caller only learns of a failure if the call itself
     * fails.
     */
    @GetMapping("/auto-dispatch-config/delUserWeightInfo")
    void delUserWeightInfo(@RequestParam("processDefKey") String processDefKey, @RequestParam("activityId") String activityId, @RequestParam("userName") String userName);

    /**
     * @param ruleId 规则id
     * @return 跟ruleId匹配的list<ProcessNodeTree>
     */
    @GetMapping("/tree-process-node-rule")
    List<ProcessNodeTree> listRuleProcessNodeTree(@RequestParam(name = "ruleId") String ruleId);

}
