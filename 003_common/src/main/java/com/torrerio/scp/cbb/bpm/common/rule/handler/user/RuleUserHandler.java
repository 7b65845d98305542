/*
 * Contract for handlers that read a user rule request and record the outcome in the given response
 * DTO, returning nothing.
 */
package com.torrerio.scp.cbb.bpm.common.rule.handler.user;

import com.torrerio.scp.cbb.bpm.common.rule.dto.RuleHandleUserRespDTO;

/**
 * 描述：用户处理器，根据规则处理参数设置处理结果
 */
public interface RuleUserHandler {


    void setUserHandlerRespData(RuleHandleUserReqParam rulePublishHandleReqParam, RuleHandleUserRespDTO ruleHandleUserRespDTO);

}
