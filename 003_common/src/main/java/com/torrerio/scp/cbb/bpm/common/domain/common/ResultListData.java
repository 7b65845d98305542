/*
 * Serializable list type with no instance fields; under @Data's equals, any two instances compare
 * equal.
 */
package com.torrerio.scp.cbb.bpm.common.domain.common;

import java.io.Serializable;

import lombok.Data;

/**
 * 模型历史列表
 */
@Data
public class ResultListData implements Serializable {

    private static final long serialVersionUID = 1L;
}
