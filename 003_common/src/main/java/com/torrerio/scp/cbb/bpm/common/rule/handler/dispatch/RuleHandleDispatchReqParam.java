package com.torrerio.scp.cbb.bpm.common.rule.handler.dispatch;

import com.torrerio.scp.cbb.bpm.common.rule.RuleHandleReqParam;
import lombok.Data;

/**
 * 场景规则调度请求入参
 * <p>
 * RuleHandleDispatchReqParam 
 */
@Data
public class RuleHandleDispatchReqParam extends RuleHandleReqParam {

}
