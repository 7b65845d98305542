package com.platform.application.fegin.account;

import com.platform.application.dto.data.DataAuthorityDTO;
import com.platform.application.dto.data.DataResource;
import com.platform.application.dto.data.DataResourceDTO;
import com.platform.application.fegin.account.impl.DataResourceFeginImpl;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The service name comes from app.services.scp-account, which defaults to scp-account. The path
 * prefix comes from app.services.scp-account-path, which defaults to empty. Every request
 * therefore goes to that service under the prefix followed by /scp-account/rest/v1. The other
 * account clients share the same service name, so contextId must stay unique for each interface,
 * or Spring cannot register them side by side. DataResourceFeginImpl answers in place of the
 * remote call when fallback support is enabled and a call fails. The token travels as the
 * access_token query parameter and is optional on every method. The two saveDataResource overloads
 * send data differently. One sends its fields as query parameters to /datas. The other sends a
 * DataResource as the JSON body to /datas/resource.
 */
@Component
@FeignClient(name = "${app.services.scp-account:scp-account}",
        path = "${app.services.scp-account-path:}/scp-account/rest/v1",
        contextId = "dataResourceFeignClient",
        fallback = DataResourceFeginImpl.class)
public interface DataResourceFegin {


    /**
     * 保存数据资源信息
     *
     * @param code        数据资源编码
     * @param clientId    子系统标识
     * @param type        资源类型
     * @param typeName    资源类型名称
     * @param desc        资源类型描述
     * @param accessToken token令牌
     * @return 数据资源
     */
    @PostMapping(value = "/datas")
    DataResourceDTO saveDataResource(@RequestParam("code") String code,
                                     @RequestParam("clientId") String clientId,
                                     @RequestParam("type") String type,
                                     @RequestParam(value = "typeName", required = false) String typeName,
                                     @RequestParam(value = "desc", required = false) String desc,
                                     @RequestParam(value = "access_token", required = false) String accessToken);

    /**
     * 删除数据资源
     *
     * @param id          资源ID
     * @param accessToken token令牌
     * @return 是否删除成功
     */
    @PostMapping(value = "/datas/delete")
    Boolean deleteDataResource(@RequestParam("id") String id,
                               @RequestParam(value = "access_token", required = false) String accessToken);


    /**
     * 保存数据资源
     *
     * @param dataResource 资源对象
     * @param accessToken  token令牌
     * @return 资源对象
     */
    @PostMapping(value = "/datas/resource")
    DataResourceDTO saveDataResource(@RequestBody DataResource dataResource,
                                     @RequestParam(value = "access_token", required = false) String accessToken);


    /**
     * 查找数据资源
     *
     * @param id          资源id
     * @param accessToken token令牌
     * @return 资源对象
     */
    @GetMapping("/datas/{id}")
    DataResourceDTO getDataResource(@RequestParam("id") String id,
                                    @RequestParam(value = "access_token", required = false) String accessToken);


    /**
     * 查找数据资源
     *
     * @param type        资源类型
     * @param code        资源code
     * @param accessToken token令牌
     * @return 资源对象
     */
    @GetMapping("/datas/code")
    DataResourceDTO getDataResource(@RequestParam("type") String type,
                                    @RequestParam("code") String code,
                                    @RequestParam(value = "access_token", required = false) String accessToken);


    /**
     * 保存数据权限
     *
     * @param dataAuthority 权限对象
     * @param accessToken   token令牌
     * @return 权限对象
     */
    @PostMapping(value = "/data-authorities")
    DataAuthorityDTO saveDataAuthority(@RequestBody DataAuthorityDTO dataAuthority,
                                       @RequestParam(value = "access_token", required = false) String accessToken);


    /**
     * 删除权限
     *
     * @param id          ID
     * @param accessToken token令牌
     * @return 是否删除成功
     */
    @PostMapping(value = "/data-authorities/delete")
    Boolean deleteAuthority(@RequestParam("id") String id,
                            @RequestParam(value = "access_token", required = false) String accessToken);


    /**
     * 数据权限详情
     *
     * @param id          id
     * @param accessToken token令牌
     * @return 权限详情
     */
    @GetMapping(value = "/data-authorities/{id}")
    DataAuthorityDTO findById(@RequestParam("id") String id,
                              @RequestParam(value = "access_token", required = false) String accessToken);


    /**
     * 数据权限列表
     *
     * @param resourceType 数据资源类型
     * @param resourceCode 数据资源code
     * @param accessToken  token令牌
     * @return 权限列表
     */
    @GetMapping(value = "/data-authorities/list")
    List<DataAuthorityDTO> list(@RequestParam("resourceType") String resourceType,
                                @RequestParam("resourceCode") String resourceCode,
                                @RequestParam(value = "access_token", required = false) String accessToken);

}
