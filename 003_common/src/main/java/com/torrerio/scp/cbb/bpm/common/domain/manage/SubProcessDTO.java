/*
 * Serializable data class whose Lombok @Data annotation generates accessors, equals, hashCode and
 * toString.
 */
package com.torrerio.scp.cbb.bpm.common.domain.manage;

import java.io.Serializable;

import lombok.Data;

/**
 * 子流程
 */
@Data
public class SubProcessDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
