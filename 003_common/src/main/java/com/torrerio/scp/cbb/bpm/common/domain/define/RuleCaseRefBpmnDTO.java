/*
 * Lombok @Data holder linking a rule case id and name to a stored model id.
 */
package com.torrerio.scp.cbb.bpm.common.domain.define;

import lombok.Data;

/**
 * 名称：规则案例导出bpmnxml解析字段关联实体对象映射dto
 *
 */
@Data
public class RuleCaseRefBpmnDTO {
    private String id;
    private String bpmnioModelId;
    private String ruleCaseId;
    private String ruleCaseName;
}
