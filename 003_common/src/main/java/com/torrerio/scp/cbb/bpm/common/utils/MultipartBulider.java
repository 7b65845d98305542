/*
 * Copies a Spring MultipartFile's name, original filename, content type, bytes and size into a new
 * MultipartDTO, the inverse of ConventMultipartFile.
 */
package com.torrerio.scp.cbb.bpm.common.utils;

import com.torrerio.scp.cbb.bpm.common.domain.common.MultipartDTO;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.multipart.MultipartFile;

/**
 * 描述：MultipartDTO build类
 */
public class MultipartBulider {
    private static final Logger LOGGER = LoggerFactory.getLogger(MultipartBulider.class);

    public static MultipartDTO buliderByMultipartFile(MultipartFile multipartFile) {
        try {
            MultipartDTO multipartDto = new MultipartDTO();
            // A null file still yields a DTO, with every field left at its default.
            if (multipartFile != null) {
                multipartDto.setContentType(multipartFile.getContentType());
                multipartDto.setData(multipartFile.getBytes());
                multipartDto.setName(multipartFile.getName());
                multipartDto.setOriginalFilename(multipartFile.getOriginalFilename());
                multipartDto.setSize(multipartFile.getSize());
            }
            return multipartDto;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only when getBytes throws IOException, after the stack trace is printed to
        // standard error.
        return null;
    }
}
