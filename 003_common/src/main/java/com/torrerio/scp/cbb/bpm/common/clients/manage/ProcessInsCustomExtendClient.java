/*
 * Calls the process provider's endpoints that keep custom extension columns and their aliases for
 * process instances. It can read one instance's columns and aliases, save alias relations, add,
 * update or save-or-update column data, delete all of an instance's custom data, and fetch the
 * column-to-alias map. Each method is a separate remote call, and the client keeps no state
 * between calls.
 */
package com.torrerio.scp.cbb.bpm.common.clients.manage;

import com.torrerio.scp.cbb.bpm.common.domain.common.RequestCondition;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Uses the same service name and /manage/v1 prefix as the other manage clients, so all paths
 * resolve under the same provider. delProcessInsCustomExtend goes out as an HTTP PATCH to the
 * instance path, not as a DELETE. saveProcessInsCustomExtend sends the condition list as the JSON
 * body and procInsId as an optional query parameter that may be left null, while
 * updateProcessInsCustomExtend marks procInsId as required.
 */
@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}" , path = "${app.services.bpm-provider-path:}/manage/v1")
public interface ProcessInsCustomExtendClient {

    /**
     * @description 根据流程Id获取该流程自定义拓展字段和数据别名
     * @param id
     * @return java.util.List<java.util.Map<java.lang.String,java.lang.Object>>
     */
    @GetMapping("/processInsId-custom-extend/{id}")
    List<Map<String,Object>> getProcessInsCustomExtend(@PathVariable("id")String id);


    /**
     * @description 保存别名关系
     * @param conditions
     * @return void
     */
    @PostMapping("/processInsId-custom-extend/alias")
    void saveProcessInsCustomExtend(@RequestBody List<RequestCondition> conditions,
                                    @RequestParam(required = false,value = "procInsId") String procInsId);

    /**
     * @description 添加自定义列
     * @param data
     * @return void
     */
    @PostMapping("/processInsId-custom-extend/column-name")
    void addProcessInsCustomExtend(@RequestBody Map<String,Object> data);

    /**
     * @description 更新自定义列
     * @param procInsId
     * @param data
     * @return void
     */
    @PutMapping("/processInsId-custom-extend/column-name")
    void updateProcessInsCustomExtend(@RequestParam(required = true,value = "procInsId") String procInsId, Map<String, Object> data);

    /**
     * @description 保存或更新自定义字段
     * @param data
     * @return void
     */
    @PostMapping("/processInsId-custom-extend/save-update")
    void saveOrUpdateProcessInsCustomExtend(@RequestBody Map<String, Object> data);

    /**
     * @description 根据流程id删除自定义字段的所有数据
     * @param procInsId
     * @return void
     */
    @PatchMapping("/processInsId-custom-extend/{procInsId}")
    void delProcessInsCustomExtend(@PathVariable("procInsId") String procInsId);

    /**
     * @description 获取自定义字段
     * @return java.util.Map<java.lang.String,java.lang.String>
     */
    @GetMapping("/processInsId-custom-extend/ColumnAlias")
    Map<String, String> getCustomColumn();

}
