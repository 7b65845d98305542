/*
 * Validates arguments for data-resource and data-authority operations and forwards each call, with
 * the caller's access token, to the injected DataResourceFegin, returning its result unchanged.
 * Guards run before any remote call, so a null or empty required string fails fast with a
 * RuntimeException and nothing is sent. The two overloads of saveDataResource and of
 * getDataResource differ in how the target is given: by separate fields or by object, and by id or
 * by type and code.
 */
package com.platform.application.client.account;

import com.platform.application.dto.data.DataAuthorityDTO;
import com.platform.application.dto.data.DataResource;
import com.platform.application.dto.data.DataResourceDTO;
import com.platform.application.fegin.account.DataResourceFegin;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;
import org.springframework.stereotype.Service;

@Service
@Component
public class DataResourceManager {

    /**
     * Every method in this class delegates to this one injected dependency; the class holds no
     * other state.
     */
    @Resource
    private DataResourceFegin dataResourceFegin;

    public DataResourceDTO saveDataResource(String code, String clientId, String type, String typeName, String desc, String accessToken){
        // isAnyEmpty rejects a null or empty code, clientId or type, while typeName and desc may
        // be null or empty and pass through as given.
        if (StringUtils.isAnyEmpty(code,clientId,type)){
            throw new RuntimeException("参数资源编码、客户端id、资源类型不能为空");
        }
        return dataResourceFegin.saveDataResource(code, clientId, type, typeName, desc, accessToken);
    }

    public Boolean deleteDataResource(String id, String accessToken){
        if (StringUtils.isEmpty(id)){
            throw new RuntimeException("参数资源id不能为空");
        }
        return dataResourceFegin.deleteDataResource(id, accessToken);
    }

    /**
     * Unlike the field-based overload, this one checks nothing, so a null dataResource is
     * forwarded as is.
     */
    public DataResourceDTO saveDataResource(DataResource dataResource, String accessToken){
        return dataResourceFegin.saveDataResource(dataResource, accessToken);
    }

    public DataResourceDTO getDataResource(String id, String accessToken){
        if (StringUtils.isEmpty(id)){
            throw new RuntimeException("参数资源id不能为空");
        }
        return dataResourceFegin.getDataResource(id, accessToken);
    }

    public DataResourceDTO getDataResource(String type, String code, String accessToken){
        if (StringUtils.isAnyEmpty(type,code)){
            throw new RuntimeException("参数资源类型、资源编码不能为空");
        }
        return dataResourceFegin.getDataResource(type, code, accessToken);
    }

    /**
     * No argument check here, so a null dto is forwarded unchanged.
     */
    public DataAuthorityDTO saveDataAuthority(DataAuthorityDTO dto, String accessToken){
        return dataResourceFegin.saveDataAuthority(dto, accessToken);

    }

    public Boolean deleteAuthority(String id, String accessToken){
        if (StringUtils.isEmpty(id)){
            throw new RuntimeException("参数权限id不能为空");
        }
        return dataResourceFegin.deleteAuthority(id, accessToken);
    }

    public DataAuthorityDTO findById(String id, String accessToken){
        if (StringUtils.isEmpty(id)){
            throw new RuntimeException("参数权限id不能为空");
        }
        return dataResourceFegin.findById(id, accessToken);
    }


    public List<DataAuthorityDTO> list(String resourceType, String resourceCode, String accessToken){
        if (StringUtils.isAnyEmpty(resourceType,resourceCode)){
            throw new RuntimeException("参数资源类型、资源编码不能为空");
        }
        return dataResourceFegin.list(resourceType, resourceCode, accessToken);
    }

}
