/*
 * Serializable Lombok data class linking one related object's ID to an Integer type code under its
 * own relation ID.
 */
package com.torrerio.scp.cbb.bpm.common.domain.define;

import java.io.Serializable;

import lombok.Data;

/**
 * 工作日历关联
 */
@Data
public class WorkDayRelation implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 关联 ID
     */
    private String id;

    /**
     * 关联对象ID
     */
    private String relationId;

    /**
     * 关联类型
     */
    private Integer type;
}
