/*
 * Exposes data-resource and data-authority operations over HTTP. Each handler passes its
 * parameters unchanged to DataResourceManager and wraps the returned value in
 * ReturnResult.success. The optional accessToken request parameter is passed to every manager
 * call, so callers may supply a token per request. The class mapping is put in front of each
 * method path, so most endpoints resolve under /dataResource/dataResource/... or
 * /dataResource/dataAuthority/..., while the code-based save sits at /dataResource/save.
 * Exceptions thrown by the manager are not caught here.
 */
package com.platform.application.controller;

import com.platform.application.base.ReturnResult;
import com.platform.application.client.account.DataResourceManager;
import com.platform.application.dto.data.DataAuthorityDTO;
import com.platform.application.dto.data.DataResource;
import com.platform.application.dto.data.DataResourceDTO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 说明：数据权限类
 */
@RestController
@RequestMapping("/dataResource")
public class DataResourceFeginController {

    private static final Logger logger = LoggerFactory.getLogger(DataResourceFeginController.class);

    /**
     * This is the only collaborator and it performs every operation; the controller holds no other
     * state.
     */
    @Autowired
    private DataResourceManager dataResourceManager;


    /**
     * 说明：根据 传入的code保存数据资源
     */
    @GetMapping("/save")
    public ReturnResult saveDataResource(@RequestParam(value = "code") String code,
                                         @RequestParam(value = "clientId") String clientId,
                                         @RequestParam(value = "type") String type,
                                         @RequestParam(value = "typeName", required = false) String typeName,
                                         @RequestParam(value = "desc", required = false) String desc,
                                         @RequestParam(value = "accessToken", required = false) String accessToken) {
        // Saves from separate fields; typeName, desc and accessToken reach the manager as null
        // when they are omitted.
        DataResourceDTO dataResourceDTO = dataResourceManager.saveDataResource(code, clientId, type, typeName, desc, accessToken);
        return ReturnResult.success(dataResourceDTO);
    }

    /**
     * 说明：根据 业务标识 ID 删除数据资源
     */
    @PostMapping("/dataResource/delete")
    public ReturnResult deleteDataResource(@RequestParam(value = "id") String id,
                                           @RequestParam(value = "accessToken", required = false) String accessToken) {
        // The manager's Boolean becomes the payload, and the response is built with success even
        // when the status is false.
        Boolean status = dataResourceManager.deleteDataResource(id, accessToken);
        return ReturnResult.success(status);
    }


    /**
     * 说明：根据 DataResource 保存数据资源
     */
    @PostMapping("/dataResource/save")
    public ReturnResult saveDataResource(DataResource dataResource,
                                         @RequestParam(value = "accessToken", required = false) String accessToken) {
        // Overload of the code-based save. DataResource has no @RequestBody, so Spring binds its
        // properties from request parameters or form fields rather than from a JSON body.
        DataResourceDTO dataResourceDTO = dataResourceManager.saveDataResource(dataResource, accessToken);
        return ReturnResult.success(dataResourceDTO);
    }

    /**
     * 说明：根据 ID 获取数据资源
     */
    @GetMapping("/dataResource/getById")
    public ReturnResult getDataResource(@RequestParam(value = "id") String id,
                                        @RequestParam(value = "accessToken", required = false) String accessToken) {
        // Looks up by id; whatever the manager returns, including null, is passed to
        // ReturnResult.success.
        DataResourceDTO dataResourceDTO = dataResourceManager.getDataResource(id, accessToken);
        return ReturnResult.success(dataResourceDTO);
    }

    /**
     * 说明：根据 业务标识 code 和 type 获取数据资源
     */
    @GetMapping("/dataResource/getByType")
    public ReturnResult getDataResource(@RequestParam(value = "type") String type,
                                        @RequestParam(value = "code") String code,
                                        @RequestParam(value = "accessToken", required = false) String accessToken) {
        // This overload is told apart from getById only by its path. The manager receives type
        // before code, in the same order as the request parameters.
        DataResourceDTO dataResourceDTO = dataResourceManager.getDataResource(type, code, accessToken);
        return ReturnResult.success(dataResourceDTO);
    }


    /**
     * 说明：保存资源权限数据
     */
    @PostMapping("/dataAuthority/save")
    public ReturnResult saveDataAuthority(DataAuthorityDTO dto,
                                          @RequestParam(value = "accessToken", required = false) String accessToken) {
        // As with the DataResource save, the DTO is bound from request parameters, and the DTO the
        // manager returns becomes the payload.
        DataAuthorityDTO dataAuthorityDTO = dataResourceManager.saveDataAuthority(dto, accessToken);
        return ReturnResult.success(dataAuthorityDTO);
    }

    /**
     * 说明： 删除数据权限配置
     */
    @GetMapping("/dataAuthority/delete")
    public ReturnResult deleteAuthority(@RequestParam(value = "id") String id,
                                        @RequestParam(value = "accessToken", required = false) String accessToken) {
        // Deletion is mapped to GET here, unlike the POST data-resource delete; the Boolean status
        // is returned as it is.
        Boolean status = dataResourceManager.deleteAuthority(id, accessToken);
        return ReturnResult.success(status);
    }

    /**
     * 说明：根据ID 获取数据权限配置
     */
    @GetMapping("/dataAuthority/findById")
    public ReturnResult findById(@RequestParam(value = "id") String id,
                                 @RequestParam(value = "accessToken", required = false) String accessToken) {
        // Fetches one authority configuration by id and returns it wrapped.
        DataAuthorityDTO dataAuthorityDTO = dataResourceManager.findById(id, accessToken);
        return ReturnResult.success(dataAuthorityDTO);
    }


    /**
     * 说明：根据 resourceType 和 resourceCode 获取数据资源权限配置
     */
    @GetMapping("/dataAuthority/list")
    public ReturnResult list(@RequestParam(value = "resourceType") String resourceType,
                             @RequestParam(value = "resourceCode") String resourceCode,
                             @RequestParam(value = "accessToken", required = false) String accessToken) {
        // Both resourceType and resourceCode are required; the list from the manager is wrapped
        // unchanged.
        List<DataAuthorityDTO> list = dataResourceManager.list(resourceType, resourceCode, accessToken);
        return ReturnResult.success(list);
    }

}
