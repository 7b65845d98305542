/*
 * Declares an OpenFeign contract for receipt records. Single reads and deletes pass the id as a
 * query parameter, and list and page queries pass their filter as one string named
 * receiptDtoJsonStr. Creates and updates send the DTO as a JSON body. GET, POST, PATCH and DELETE
 * all share /receipt/ with its trailing slash, so the HTTP method alone selects the operation.
 */
package com.torrerio.scp.cbb.bpm.common.clients.define.v1;

import com.torrerio.scp.cbb.bpm.common.domain.define.ReceiptDTO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(
        name = "${app.services.bpm-provider:scp-bpm-provider}",
        path = "${app.services.bpm-provider-path:}" + "/define/v1"
)
public interface ReceiptClient {

    @GetMapping("/receipt/")
    ReceiptDTO findOne(@RequestParam("id") String id);

    /**
     * The filter string travels in the URL query rather than a body, so Feign URL-encodes it and
     * its length counts against request-line limits.
     */
    @GetMapping("/receipt/list")
    List<ReceiptDTO> findListByJsonStr(@RequestParam(value = "receiptDtoJsonStr") String receiptDtoJsonStr);

    @GetMapping("/receipt/page")
    Page<ReceiptDTO> findPageByJsonStr(Pageable pageable, @RequestParam(value = "receiptDtoJsonStr") String receiptDtoJsonStr);

    @PostMapping("/receipt/")
    ReceiptDTO addOne(@RequestBody ReceiptDTO receiptDTO);

    @PostMapping("/receipt/batch")
    List<ReceiptDTO> batchAdd(@RequestBody List<ReceiptDTO> receiptDTOS);

    @PatchMapping("/receipt/")
    ReceiptDTO update(@RequestBody ReceiptDTO receiptDTO);

    @DeleteMapping("/receipt/")
    boolean deleteOne(@RequestParam("id") String id);
}
