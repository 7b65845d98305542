/*
 * Serializable data class whose accessors, equals and hashCode come from Lombok @Data.
 */
package com.torrerio.scp.cbb.bpm.common.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 扭转业务参数
 */
@Data
public class HiTaskTorsionVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
