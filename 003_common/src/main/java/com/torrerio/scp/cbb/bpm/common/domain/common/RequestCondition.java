package com.torrerio.scp.cbb.bpm.common.domain.common;

import java.io.Serializable;

import lombok.Data;

/**
 * 列表查询条件
 */
@Data
public class RequestCondition implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 查询字段，TaskQueryKey 或 ProcQuerykey 的取值（如 taskId、procInsId），或 ExtendQueryCondition 的取值
     */
    private String key;

    /**
     * 判断方式，QueryJudge 的取值（如 eq、like、in、gt）
     */
    private String judge;

    /**
     * 查询值，in 类查询多个值以逗号分隔
     */
    private String value;
}
