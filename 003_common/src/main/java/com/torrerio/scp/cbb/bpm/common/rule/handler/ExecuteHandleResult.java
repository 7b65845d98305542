package com.torrerio.scp.cbb.bpm.common.rule.handler;

import lombok.Data;

/**
 * 场景规则handler执行结果
 */
@Data
public class ExecuteHandleResult {
}
