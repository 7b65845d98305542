/*
 * Contract that writes a due time into the given RuleHandleDueRespDTO from a
 * RuleHandleDueReqParam.
 */
package com.torrerio.scp.cbb.bpm.common.rule.handler.due;

import com.torrerio.scp.cbb.bpm.common.rule.dto.RuleHandleDueRespDTO;

/**
 * 【任务】规则引擎任务时限接口
 * <p>
 * RuleDueHandler 
 */
public interface RuleDueHandler {

    void setDueTime(RuleHandleDueReqParam reqParam, RuleHandleDueRespDTO respData);
}
