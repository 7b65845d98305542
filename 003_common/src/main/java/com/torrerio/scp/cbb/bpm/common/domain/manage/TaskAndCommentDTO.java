/*
 * Serializable data class; Lombok @Data generates its accessors, equals, hashCode and toString
 * methods.
 */
package com.torrerio.scp.cbb.bpm.common.domain.manage;

import java.io.Serializable;

import lombok.Data;

/**
 * 任务及评论
 */
@Data
public class TaskAndCommentDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
