package com.torrerio.scp.cbb.bpm.common.rule.dto;

import lombok.Data;

/**
 * 场景规则调度返回结果
 */
@Data
public class RuleHandleDispatchRespDTO {
}
