package com.torrerio.scp.cbb.bpm.common.rule;

import java.util.Map;

import lombok.Data;

/**
 * 规则处理请求参数
 */
@Data
public class RuleHandleReqParam {

    /**
     *  硬模式 - 动态传参。
     */
    private String requestParamId;

    /**
     * 软模式 - 规则引擎有些参数是动态的，所以动态组装的参数放在这个Map里。
     */
    private Map<String, Object> requestParamMap;

    /**
     * 是否调用规则Feign结果
     */
    private boolean invokeRuleResultParam;

}
