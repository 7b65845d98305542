package com.torrerio.scp.cbb.bpm.common.clients.define.v1;

import com.torrerio.scp.cbb.bpm.common.domain.define.NoticeDTO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Notice list, detail, insert, update and delete, on the same service and base path as the other
 * define/v1 clients. The list filter is sent under the query name "name", and notice ids are sent
 * as the path variable "Id".
 */
@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}", path = "${app.services.bpm-provider-path:}/define/v1")
public interface NoticeClient {

    /**
     * 获得列表
     *
     * @param filter*
     * @param pageable*
     * @MethodName queryNoticesPage
     * @Return {@link Page<NoticeDTO>}
     *
     */
    @RequestMapping(value = "/notice/page", method = RequestMethod.GET)
    Page<NoticeDTO> queryNoticesPage(@RequestParam(value = "name",required = false) String filter, Pageable pageable);

    /**
     * 详情
     *
     * @param noticeId
     * @MethodName getNotice
     * @Return {@link NoticeDTO}
     *
     */
    @RequestMapping(value = "/notice/{Id}", method = RequestMethod.GET)
    NoticeDTO getNotice(@PathVariable("Id") String noticeId);

    /**
     * 新增
     *
     * @param notice
     * @MethodName InsertNotice
     * @Return void
     *
     */
    @RequestMapping(value = "/notice", method = RequestMethod.POST)
    void InsertNotice(@RequestBody NoticeDTO notice);

    /**
     * 修改
     *
     * @param notice
     * @MethodName updateNotice
     * @Return void
     *
     */
    @RequestMapping(value = "/notice", method = RequestMethod.PATCH)
    void updateNotice(@RequestBody NoticeDTO notice);

    /**
     * 删除
     *
     * @param noticeId
     * @MethodName delNotice
     * @Return void
     *
     */
    @RequestMapping(value = "/notice/{Id}", method = RequestMethod.DELETE)
    void delNotice(@PathVariable("Id") String noticeId);
}
