/*
 * Adapts a MultipartDTO to Spring's MultipartFile so code expecting an upload can consume bytes
 * already held in memory. Every file method reads from the wrapped DTO, the inverse of what
 * MultipartBulider builds. An extra uploader string is carried alongside.
 */
package com.torrerio.scp.cbb.bpm.common.utils;

import com.torrerio.scp.cbb.bpm.common.domain.common.MultipartDTO;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.springframework.web.multipart.MultipartFile;

/**
 * 描述：MultipartDTO 到 MultipartFile 转化
 */
public class ConventMultipartFile implements MultipartFile {

    private MultipartDTO dto;
    private String uploader;

    public ConventMultipartFile(MultipartDTO dto){
        this.dto = dto;
    }

    @Override
    public String getName() {
        return dto.getName();
    }

    @Override
    public String getOriginalFilename() {
        return dto.getOriginalFilename();
    }

    @Override
    public String getContentType() {
        return dto.getContentType();
    }

    public boolean isEmpty() {
        // Treats a null DTO, null data or a zero-length array as empty; the other methods read dto
        // without a null check.
        return dto == null  || dto.getData() == null || dto.getData().length == 0;
    }

    @Override
    public long getSize() {
        return dto.getSize();
    }

    @Override
    public byte[] getBytes() throws IOException {
        return dto.getData();
    }

    public InputStream getInputStream() throws IOException {
        // Each call wraps the same array in a new stream, so the content can be read more than
        // once.
        return new ByteArrayInputStream(dto.getData());
    }

    public void transferTo(File dest) throws IOException {
        // Opens dest for overwrite, and the try-with-resources closes it even when write throws.
        try (FileOutputStream outputStream = new FileOutputStream(dest)) {

            outputStream.write(dto.getData());

        }
    }

    public String getUploader() {
        return uploader;
    }

    public void setUploader(String uploader) {
        this.uploader = uploader;
    }
}
