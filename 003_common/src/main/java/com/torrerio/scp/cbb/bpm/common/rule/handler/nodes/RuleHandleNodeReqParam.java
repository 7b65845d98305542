package com.torrerio.scp.cbb.bpm.common.rule.handler.nodes;

import com.torrerio.scp.cbb.bpm.common.rule.RuleHandleReqParam;
import lombok.Data;

/**
 * 场景规则node请求入参
 * <p>
 * RuleHandleNodeReqParam 
 */
@Data
public class RuleHandleNodeReqParam extends RuleHandleReqParam {
}
