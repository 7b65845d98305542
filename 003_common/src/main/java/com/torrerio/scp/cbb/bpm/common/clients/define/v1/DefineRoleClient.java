package com.torrerio.scp.cbb.bpm.common.clients.define.v1;

import com.torrerio.scp.cbb.bpm.common.domain.define.DefineRoleRelDTO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 角色关联功能
 *
 */
@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}", path = "${app.services.bpm-provider-path:}/define/v1/define-role")
public interface DefineRoleClient {


    /**
     * 根据业务key查询角色关联信息
     *
     * @param businessKey 业务key
     */
    @RequestMapping(value = "/list-by-key", method = RequestMethod.GET)
    List<DefineRoleRelDTO> getRoleLink(@RequestParam(value = "businessKey") String businessKey);

    /**
     * 保存角色关联
     *
     * @param businessKey       业务key
     * @param defineRoleRelList 角色关联数据
     */
    @RequestMapping(value = "", method = RequestMethod.POST)
    void saveRoleLink(@RequestParam(value = "businessKey") String businessKey, @RequestBody List<String> defineRoleRelList);


}
