/*
 * Implements DataResourceFegin without contacting anything. Every method except list writes one
 * error-level line through the shared class logger and returns null; list returns null without
 * logging. A caller therefore gets null in place of a resource, an authority, a delete result or a
 * list, and must check for it before use.
 */
package com.platform.application.fegin.account.impl;

import com.platform.application.dto.data.DataAuthorityDTO;
import com.platform.application.dto.data.DataResource;
import com.platform.application.dto.data.DataResourceDTO;
import com.platform.application.fegin.account.DataResourceFegin;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class DataResourceFeginImpl implements DataResourceFegin {
    private final static Logger logger = LoggerFactory.getLogger(DataResourceFeginImpl.class);

    @Override
    public DataResourceDTO saveDataResource( String code,  String clientId,  String type,  String typeName,  String desc, String access_token) {
        logger.error("获取数据资源失败");
        return null;
    }

    @Override
    public Boolean deleteDataResource( String id,  String access_token) {
        logger.error("删除数据资源失败");
        return null;
    }


    @Override
    public DataResourceDTO saveDataResource( DataResource dataResource,  String access_token) {
        logger.error("保存数据资源失败");
        return null;
    }

    @Override
    public DataResourceDTO getDataResource( String id,  String access_token) {
        logger.error("获取数据资源失败");
        return null;
    }

    @Override
    public DataResourceDTO getDataResource( String type,  String code,  String access_token) {
        logger.error("获取数据资源失败");
        return null;
    }

    @Override
    public DataAuthorityDTO saveDataAuthority( DataAuthorityDTO dto, String access_token) {
        logger.error("保存数据权限失败");
        return null;
    }

    @Override
    public Boolean deleteAuthority(String id,  String access_token) {
        logger.error("删除数据权限失败");
        return null;
    }

    @Override
    public DataAuthorityDTO findById(String id, String access_token) {
        logger.error("获取数据权限失败");
        return null;
    }


    /**
     * Unlike the other methods, this one writes no log entry, so a null list from here leaves no
     * trace in the error log.
     */
    @Override
    public List<DataAuthorityDTO> list( String resourceType,  String resourceCode,  String access_token) {
        return null;
    }

}
