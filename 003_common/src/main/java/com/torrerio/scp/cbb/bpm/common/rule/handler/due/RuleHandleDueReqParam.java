package com.torrerio.scp.cbb.bpm.common.rule.handler.due;

import com.torrerio.scp.cbb.bpm.common.rule.RuleHandleReqParam;
import lombok.Data;

/**
 * 场景规则due请求入参
 * <p>
 * RuleHandleDueReqParam 
 */
@Data
public class RuleHandleDueReqParam extends RuleHandleReqParam {
}
