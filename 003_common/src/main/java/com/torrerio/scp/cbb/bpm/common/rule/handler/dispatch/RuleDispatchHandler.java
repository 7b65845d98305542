package com.torrerio.scp.cbb.bpm.common.rule.handler.dispatch;

import com.torrerio.scp.cbb.bpm.common.rule.dto.RuleHandleDispatchRespDTO;

/**
 * 【任务】规则引擎自动调度接口
 * <p>
 * RuleDispatchHandler 
 */
public interface RuleDispatchHandler {
    /**
     * 设置自动调度人员
     * @param reqParam
     * @param respData
     */
    void setAutoDispatchSureUsername(RuleHandleDispatchReqParam reqParam, RuleHandleDispatchRespDTO respData);

    /**
     * 设置是否启用当前规则引擎
     * @param reqParam
     * @param respData
     */
    void setAutoDispatchSureEnable(RuleHandleDispatchReqParam reqParam, RuleHandleDispatchRespDTO respData);
}
