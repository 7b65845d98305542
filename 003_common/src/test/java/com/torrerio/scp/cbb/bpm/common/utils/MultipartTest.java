/*
 * Sends an upload through MultipartBulider into a MultipartDTO, then back out as a MultipartFile
 * through ConventMultipartFile. It checks that name, original filename, content type, size, bytes
 * and stream content all survive the trip. It also checks that a null upload still gives a file
 * reporting empty.
 */
package com.torrerio.scp.cbb.bpm.common.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torrerio.scp.cbb.bpm.common.domain.common.MultipartDTO;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.util.StreamUtils;

class MultipartTest {

    @Test
    void uploadSurvivesTheRoundTrip() throws Exception {
        // Encoding as UTF-8 fixes the byte count that getSize must report; with this ASCII text it
        // equals the character count.
        byte[] xml = "<definitions/>".getBytes(StandardCharsets.UTF_8);
        MultipartDTO dto = MultipartBulider.buliderByMultipartFile(new MockMultipartFile("file", "leave.bpmn", "text/xml", xml));

        ConventMultipartFile file = new ConventMultipartFile(dto);
        assertEquals("file", file.getName());
        assertEquals("leave.bpmn", file.getOriginalFilename());
        assertEquals("text/xml", file.getContentType());
        assertEquals(xml.length, file.getSize());
        assertArrayEquals(xml, file.getBytes());
        // Reads through the stream as well as getBytes, so both ways of getting the content are
        // checked against the same bytes.
        assertArrayEquals(xml, StreamUtils.copyToByteArray(file.getInputStream()));
        assertFalse(file.isEmpty());

        // A null upload still yields a DTO that wraps into a file reporting isEmpty true instead
        // of failing.
        assertTrue(new ConventMultipartFile(MultipartBulider.buliderByMultipartFile(null)).isEmpty());
    }
}
