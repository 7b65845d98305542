package com.torrerio.scp.cbb.bpm.common.clients.manage;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 任务相关服务
 *
 */
@Deprecated
@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}", path = "${app.services.bpm-provider-path:}/manage/v1")
public interface ProcessTaskRestClient {


}
