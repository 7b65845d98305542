/*
 * Contract whose two methods each fill the given RuleHandleNodeRespDTO in place from a
 * RuleHandleNodeReqParam; neither returns a value.
 */
package com.torrerio.scp.cbb.bpm.common.rule.handler.nodes;

import com.torrerio.scp.cbb.bpm.common.rule.dto.RuleHandleNodeRespDTO;

/**
 * 【节点】规则引擎任务处理接口
 * <p>
 * RuleNodeHandler
 */
public interface RuleNodeHandler {

    void setNodeSureOne(RuleHandleNodeReqParam reqParam, RuleHandleNodeRespDTO respData);

    void setNodeSureList(RuleHandleNodeReqParam reqParam, RuleHandleNodeRespDTO respData);
}
