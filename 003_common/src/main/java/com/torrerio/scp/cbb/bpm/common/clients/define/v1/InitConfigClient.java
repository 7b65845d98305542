package com.torrerio.scp.cbb.bpm.common.clients.define.v1;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;

/**
 * @description 判断flowable 初始化信息
 *
 */
@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}", path = "${app.services.bpm-provider-path:}/define/v1")
public interface InitConfigClient {

    /**
     * @description 初始化配置
     */
    @GetMapping("/initConfig")
    boolean initConfig();


}
