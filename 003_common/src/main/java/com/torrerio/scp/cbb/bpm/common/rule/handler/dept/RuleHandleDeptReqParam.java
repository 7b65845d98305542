package com.torrerio.scp.cbb.bpm.common.rule.handler.dept;

import com.torrerio.scp.cbb.bpm.common.rule.RuleHandleReqParam;
import lombok.Data;

import java.util.List;

/**
 * 场景规则dept请求入参
 * <p>
 * RuleHandleDeptReqParam
 */
@Data
public class RuleHandleDeptReqParam extends RuleHandleReqParam {
    /**
     * 单选
     */
    private String sureOne;
    /**
     * 包括所选和子级
     */
    private List<String> containsAll;
    /**
     * 包括所选
     */
    private List<String> containsList;
    /**
     * 不包括所选和子级
     */
    private List<String> noContainsList;
}
