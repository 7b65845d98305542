/*
 * Declares an OpenFeign contract for process start-up settings. Current calls list settings by
 * name with paging, read one by id or by businessKey, and add, update or delete a setting. A
 * separate call asks which roles a user holds for starting a given processDefKey. The remaining
 * calls are all marked @Deprecated and raise compiler warnings wherever they are used. They cover
 * process-definition link data and the role-link and start-config records keyed by businessKey.
 */
package com.torrerio.scp.cbb.bpm.common.clients.define.v1;

import com.torrerio.scp.cbb.bpm.common.domain.common.BaseResult;
import com.torrerio.scp.base.common.security.sso.domain.dto.RoleDTO;
import com.torrerio.scp.cbb.bpm.common.domain.define.ProcessDefLInkConfigDTO;
import com.torrerio.scp.cbb.bpm.common.domain.define.StartConfigDTO;
import com.torrerio.scp.cbb.bpm.common.domain.define.StartKeyDTO;
import com.torrerio.scp.cbb.bpm.common.domain.define.StartRoleDTO;
import com.torrerio.scp.cbb.bpm.common.domain.define.StartSettingDTO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 启动配置
 *
 */

@FeignClient(
        name = "${app.services.bpm-provider:scp-bpm-provider}",
        path = "${app.services.bpm-provider-path:}" + "/define/v1"
)
public interface StartUpSettingClient {
    @Deprecated
    @RequestMapping(value = "/startUp-config/processDef-list", method = RequestMethod.GET)
    Page<ProcessDefLInkConfigDTO> queryProcessDefLinkConfig(
            @RequestParam(value = "name", required = false) String name,
            @RequestParam(value = "category", required = false) String category
            , Pageable pageable
    );

    /**
     * Unlike the deprecated listing above, name is required here rather than optional.
     */
    @RequestMapping(value = "/startUp-config/list", method = RequestMethod.GET)
    Page<StartSettingDTO> listStartUpSetting(
            @RequestParam(value = "name") String name, Pageable pageable);


    /**
     * The literal /startUp-config/condition and /startUp-config/{id} are both GETs. A
     * getStartSetting call with the id "condition" would therefore send the same request as this
     * lookup.
     */
    @RequestMapping(value = "/startUp-config/condition", method = RequestMethod.GET)
    StartSettingDTO getStartSettingByBusinessKey(@RequestParam(value = "businessKey") String businessKey);

    @RequestMapping(value = "/startUp-config/{id}", method = RequestMethod.GET)
    StartSettingDTO getStartSetting(@PathVariable(value = "id") String id);


    /**
     * Create sends the DTO by POST and receives a String back. Update uses PUT on the bare path,
     * so the record being changed is identified only by what the body carries.
     */
    @RequestMapping(value = "/startUp-config", method = RequestMethod.POST)
    String addStartSetting(@RequestBody StartSettingDTO startSettingDTO);

    @RequestMapping(value = "/startUp-config", method = RequestMethod.PUT)
    void updateStartSetting(@RequestBody StartSettingDTO startSettingDTO);

    /**
     * Returns the same BaseResult type that WorkDayClient returns from delWorkDay.
     */
    @RequestMapping(value = "/startUp-config/{id}", method = RequestMethod.DELETE)
    BaseResult deleteStartSetting(@PathVariable(value = "id") String id);

    /**
     * 保存流程发布后的业务流配置。通过流程实例ID找到业务流唯一标识，启动流程时则可通过此标识找到业务流信息
     *
     * @param startKeyDTO 业务流唯一标识对象
     */
    @Deprecated
    @RequestMapping(value = "/startUp-config/config-link", method = RequestMethod.POST)
    void saveStartUpLink(@RequestBody StartKeyDTO startKeyDTO);

    /**
     * Role links are read with GET and written with POST on the same path, each taking businessKey
     * as a query parameter. The write also sends the role list as its body.
     */
    @Deprecated
    @RequestMapping(value = "/startUp-config/role-link", method = RequestMethod.GET)
    List<StartRoleDTO> getRoleLink(@RequestParam(value = "businessKey") String businessKey);

    @Deprecated
    @RequestMapping(value = "/startUp-config/start-config", method = RequestMethod.GET)
    StartConfigDTO getStartConfig(@RequestParam(value = "businessKey") String businessKey);

    @Deprecated
    @RequestMapping(value = "/startUp-config/role-link", method = RequestMethod.POST)
    void saveRoleLink(@RequestParam(value = "businessKey") String businessKey, @RequestBody List<StartRoleDTO> startRoleDTOs);

    @Deprecated
    @RequestMapping(value = "/startUp-config/start-config", method = RequestMethod.POST)
    void saveStartConfig(@RequestParam(value = "businessKey") String businessKey, @RequestBody StartConfigDTO startConfigDTO);

    /**
     * The path ends with a trailing slash, and both processDefKey and userName are required query
     * parameters. The result uses RoleDTO from the shared security package rather than a bpm DTO.
     */
    @RequestMapping(value = "/startUp-role/user/", method = RequestMethod.GET)
    List<RoleDTO> getProcessStartRoleInfoFroUser(@RequestParam(value = "processDefKey") String processDefKey, @RequestParam(value = "userName") String userName);

}
