/*
 * Serializable notice type with no instance fields; all instances compare equal.
 */
package com.torrerio.scp.cbb.bpm.common.domain.define;

import java.io.Serializable;

import lombok.Data;

/**
 * 通知
 */
@Data
public class NoticeDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
