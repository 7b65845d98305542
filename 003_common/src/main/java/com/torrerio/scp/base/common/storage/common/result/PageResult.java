/*
 * Serializable generic page type without instance fields; its type parameter T is never used here.
 */
package com.torrerio.scp.base.common.storage.common.result;

import java.io.Serializable;

import lombok.Data;

/**
 * 分页结果
 */
@Data
public class PageResult<T> implements Serializable {

    private static final long serialVersionUID = 1L;
}
