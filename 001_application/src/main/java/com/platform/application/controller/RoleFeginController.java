package com.platform.application.controller;

import com.platform.application.base.ReturnResult;
import com.platform.application.client.account.RoleManager;
import com.platform.application.dto.user.RoleDTO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Role controller that delegates all data operations to the role manager.
 */
@RestController
@RequestMapping("/role")
public class RoleFeginController {

    private static final Logger logger = LoggerFactory.getLogger(RoleFeginController.class);

    /**
     * Every endpoint in this controller delegates to this RoleManager.
     */
    @Autowired
    private RoleManager roleFegin;

    /**
     * [Proxy] Get detail of a role by its ID.
     * @param id Role ID
     * @param accessToken Optional access token
     * @return ReturnResult containing RoleDTO
     */
    @GetMapping("/getRoleDetail")
    public ReturnResult getRoleDetail(
            @RequestParam("id") String id,
            @RequestParam(value = "accessToken", required = false) String accessToken) {
        // id is required, so a request without it is rejected with 400 before this method runs.
        // accessToken is null when omitted and is forwarded unchanged.
        RoleDTO roleDTO = roleFegin.getRoleDetail(id, accessToken);
        return ReturnResult.success(roleDTO);
    }

    /**
     * [Proxy] List enabled users by role ID.
     * @param id Role ID
     * @param accessToken Optional access token
     * @return ReturnResult containing list of RoleDTO
     */
    @GetMapping("/listEnableUsersByRoleId")
    public ReturnResult listEnableUsersByRoleId(
            @RequestParam("id") String id,
            @RequestParam(value = "accessToken", required = false) String accessToken) {
        // The manager declares a list of RoleDTO for this user lookup, and the list is returned as
        // is.
        List<RoleDTO> roleList = roleFegin.listEnableUsersByRoleId(id, accessToken);
        return ReturnResult.success(roleList);
    }

    /**
     * [Proxy] Get all roles.
     * @param accessToken Optional access token
     * @return ReturnResult containing list of RoleDTO
     */
    @GetMapping("/getAllRoleList")
    public ReturnResult getAllRoleList(
            @RequestParam(value = "accessToken", required = false) String accessToken) {
        // This takes no filter parameters, and the token may be null.
        List<RoleDTO> roleList = roleFegin.getAllRoleList(accessToken);
        return ReturnResult.success(roleList);
    }

    /**
     * [Proxy] Find grading organizations by ID.
     * @param id ID
     * @param accessToken Optional access token
     * @return ReturnResult containing list of RoleDTO
     */
    @GetMapping("/findGradingOrgs")
    public ReturnResult findGradingOrgs(
            @RequestParam("id") String id,
            @RequestParam(value = "accessToken", required = false) String accessToken) {
        // id is passed through without checks, and the result is typed as RoleDTO even though the
        // lookup is for organizations.
        List<RoleDTO> roleList = roleFegin.findGradingOrgs(id, accessToken);
        return ReturnResult.success(roleList);
    }
}
