/*
 * Serializable carrier for an uploaded file's form name, original filename, content type, raw
 * bytes and size. size is a separate long that nothing here keeps equal to data's length. @Data
 * compares data by array contents.
 */
package com.torrerio.scp.cbb.bpm.common.domain.common;

import java.io.Serializable;

import lombok.Data;

/**
 * 上传文件的传输对象
 */
@Data
public class MultipartDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 表单参数名
     */
    private String name;

    /**
     * 原始文件名
     */
    private String originalFilename;

    /**
     * 文件类型
     */
    private String contentType;

    /**
     * 文件内容
     */
    private byte[] data;

    /**
     * 文件大小
     */
    private long size;
}
