package com.platform.application.fegin.flowable;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * processIns 字段扩展 api
 */
@Component
@FeignClient(value = "${app.services.bpm-provider:scp-bpm-provider}",
  path = "${app.services.bpm-provider-path:}/manage/v1",
  contextId = "processInsCustomExtendFeignClient")
public interface ProcessInsCustomExtendFegin {

  /**
   * 自定义字段映射服务,添加自定义字段到数据库
   * @return 无
   */
  @PostMapping("/processInsId-custom-extend/column-name")
  void addProcessInsCustomExtend(@RequestBody Map<String, Object> map);

  /**
   * 自定义字段映射服务,更新自定义字段到数据库
   */
  @PutMapping("/processInsId-custom-extend/column-name")
  void updateProcessInsCustomExtend(@RequestParam(value = "processInstanceId",required = true) String processInstanceId, Map<String,Object> map);

  /**
   * 自定义字段映射服务,更新或添加自定义字段到数据库
   */
  @PostMapping("/processInsId-custom-extend/save-update")
  void saveOrUpdateProcessInsCustomExtend(@RequestBody Map<String,Object> map);
}
