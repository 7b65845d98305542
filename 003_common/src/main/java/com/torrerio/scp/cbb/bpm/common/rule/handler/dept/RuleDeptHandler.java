/*
 * Contract that fills a RuleHandleDeptRespDTO in place from a RuleHandleDeptReqParam, returning
 * nothing.
 */
package com.torrerio.scp.cbb.bpm.common.rule.handler.dept;

import com.torrerio.scp.cbb.bpm.common.rule.dto.RuleHandleDeptRespDTO;

/**
 * 规则引擎获取配置接口
 * <p>
 * RuleDeptHandler
 */
public interface RuleDeptHandler {


    void setDeptHandlerRespData(RuleHandleDeptReqParam ReqParam, RuleHandleDeptRespDTO RespData);
}
