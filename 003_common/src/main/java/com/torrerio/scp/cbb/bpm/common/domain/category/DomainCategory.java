/*
 * Serializable category type with no instance fields; @Data's hashCode is the same constant for
 * every instance.
 */
package com.torrerio.scp.cbb.bpm.common.domain.category;

import java.io.Serializable;

import lombok.Data;

/**
 * 领域分类
 */
@Data
public class DomainCategory implements Serializable {

    private static final long serialVersionUID = 1L;
}
