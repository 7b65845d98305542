/*
 * Process model plus rule case link fields; Lombok @Data generates the other accessors.
 */
package com.torrerio.scp.cbb.bpm.common.domain.define;

import cn.hutool.core.util.StrUtil;
import lombok.Data;

/**
 * 名称：规则案例关联CBB流程模型DTO类
 *
 */
@Data
public class RuleCaseBpmnModelDTO extends ProcessBpmnioModel {

    private String ruleCaseId;
    /**
     * CBB保存的流程模型ID
     */
    private String bpmnioModelId;
    /**
     * 规则案例与流程模型是否关联, 已关联/未关联
     */
    private String ruleCaseRefStatus;

    /**
     * Derives the status from bpmnioModelId alone: null or "" returns the unlinked text, and any
     * other value returns the linked text.
     */
    public String getRuleCaseRefStatus()
    {
        if (StrUtil.isEmpty(bpmnioModelId))
        {
            return "未关联";
        }

        return "已关联";

    }

}
