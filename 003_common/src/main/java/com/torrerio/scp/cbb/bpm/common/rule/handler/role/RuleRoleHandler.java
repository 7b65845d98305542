/*
 * Contract for handlers that read a role rule request and write their outcome into the supplied
 * response DTO.
 */
package com.torrerio.scp.cbb.bpm.common.rule.handler.role;

import com.torrerio.scp.cbb.bpm.common.rule.dto.RuleHandleRoleRespDTO;

/**
 * 描述：角色处理器，根据规则处理参数设置处理结果
 */
public interface RuleRoleHandler {


    void setRoleHandlerRespData(RuleHandleRoleReqParam rulePublishHandleReqParam, RuleHandleRoleRespDTO ruleHandleUserRespDTO);

}
