package com.torrerio.scp.cbb.bpm.common.rule.dto;

import java.util.List;

import lombok.Data;

/**
 * 场景规则管辖返回结果
 */
@Data
public class RuleHandleRegionRespDTO {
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
