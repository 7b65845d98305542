/*
 * Declares a Feign client that stores and removes business parameters kept for a task torsion in
 * the BPM provider, under /manage/v1/hitask-torsion. Both calls report their result as a boolean.
 */
package com.torrerio.scp.cbb.bpm.common.clients.manage;

import com.torrerio.scp.cbb.bpm.common.vo.HiTaskTorsionVO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 接口 流程扭转
 */
@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}", path = "${app.services.bpm-provider-path:}/manage/v1")
public interface HiTaskTorsionClient {

    /**
     * 扭转之前2次任务配置数据,保存当前扭转业务参数
     *
     * @param hiTaskTorsionVO hiTaskTorsionVO
     * @return Boolean
     */
    @PostMapping("/hitask-torsion/business-param")
    public boolean saveBusinessParam(@RequestBody HiTaskTorsionVO hiTaskTorsionVO);

    /**
     * Uses the same path as the save call but with the DELETE method. The record is identified by
     * process instance id and activity id, both passed as query parameters.
     */
    @DeleteMapping("/hitask-torsion/business-param")
    public boolean deleteBusinessParam(@RequestParam("processInsId") String processInsId, @RequestParam("activityId") String activityId);

}
