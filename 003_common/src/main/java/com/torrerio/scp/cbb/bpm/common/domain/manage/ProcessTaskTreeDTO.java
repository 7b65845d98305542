/*
 * Serializable Lombok @Data class declaring no instance fields, only its serialization version.
 */
package com.torrerio.scp.cbb.bpm.common.domain.manage;

import java.io.Serializable;

import lombok.Data;

/**
 * 任务树
 */
@Data
public class ProcessTaskTreeDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
