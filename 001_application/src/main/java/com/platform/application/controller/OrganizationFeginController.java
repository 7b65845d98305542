package com.platform.application.controller;

import com.platform.application.base.ReturnResult;
import com.platform.application.client.account.OrganizationManager;
import com.platform.application.dto.user.OrganizationDTO;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Organization controller that delegates all data operations to the organization manager.
 */
@RestController
@RequestMapping("/organization")
public class OrganizationFeginController {

    private static final Logger logger = LoggerFactory.getLogger(OrganizationFeginController.class);

    /**
     * Every endpoint in this controller delegates to this OrganizationManager, despite the field
     * name.
     */
    @Autowired
    private OrganizationManager organizationFegin;

    /**
     * [Proxy] Get detail of an organization by its ID.
     * @param id Organization ID
     * @param accessToken Optional access token
     * @return ReturnResult containing organization detail
     */
    @GetMapping("/findOrgById")
    public ReturnResult findOrgById(
            @RequestParam("id") String id,
            @RequestParam(value = "accessToken", required = false) String accessToken) {
        // accessToken is null when the parameter is omitted and is passed through as is. A request
        // without id is rejected with 400 before this method runs.
        OrganizationDTO organization = organizationFegin.findOrgById(id, accessToken);
        return ReturnResult.success(organization);
    }

    /**
     * [Proxy] List users by organization ID.
     * @param id Organization ID
     * @param enabled Optional enabled status
     * @param accessToken Optional access token
     * @return ReturnResult containing list of users
     */
    @GetMapping("/listUsersByOrg")
    public ReturnResult listUsersByOrg(
            @RequestParam("id") String id,
            @RequestParam(value = "enabled", required = false) Integer enabled,
            @RequestParam(value = "accessToken", required = false) String accessToken) {
        // enabled is null when omitted and is forwarded unchanged, leaving any filtering to the
        // manager.
        List<OrganizationDTO> organizationList = organizationFegin.listUsersByOrg(id, enabled, accessToken);
        return ReturnResult.success(organizationList);
    }

    /**
     * [Proxy] Find all child organizations of an organization.
     * @param id Organization ID
     * @param enabled Optional enabled status
     * @param accessToken Optional access token
     * @return ReturnResult containing list of organizations
     */
    @GetMapping("/findAllChildrens")
    public ReturnResult findOrgById(
            @RequestParam("id") String id,
            @RequestParam(value = "enabled", required = false) Integer enabled,
            @RequestParam(value = "accessToken", required = false) String accessToken) {
        // This overload of findOrgById serves /findAllChildrens. It differs from the /findOrgById
        // handler only by the enabled parameter, so the two signatures must stay distinct. Its
        // three-argument manager call returns a list, while the two-argument call returns one
        // organization.
        List<OrganizationDTO> organizationList = organizationFegin.findOrgById(id, enabled, accessToken);
        return ReturnResult.success(organizationList);
    }

    /**
     * [Proxy] List organizations.
     * @param enabled Status
     * @param accessToken Optional access token
     * @return ReturnResult containing list of organizations
     */
    @GetMapping("/listOrgs")
    public ReturnResult listOrgs(
            @RequestParam(value = "enabled", required = false) Integer enabled,
            @RequestParam(value = "accessToken", required = false) String accessToken) {
        // Both parameters are optional here, so the manager may receive null for each.
        List<OrganizationDTO> organizationList = organizationFegin.listOrgs(enabled, accessToken);
        return ReturnResult.success(organizationList);
    }

    /**
     * [Proxy] Find all parent organizations of the given organizations.
     * @param idList Comma-separated organization IDs
     * @param accessToken Optional access token
     * @return ReturnResult containing list of organizations
     */
    @GetMapping("/findAllParents")
    public ReturnResult findAllParents(
            @RequestParam("idList") String idList,
            @RequestParam(value = "accessToken", required = false) String accessToken) {
        // idList is split on commas with no trimming, so "a,b" gives ["a","b"] but "a, b" gives
        // ["a"," b"]. String.split drops trailing empty pieces, so "a,b," still gives two IDs,
        // while an empty value gives one empty ID. Arrays.asList returns a fixed-size list.
        List<OrganizationDTO> organizationList = organizationFegin.findAllParents(Arrays.asList(idList.split(",")), accessToken);
        return ReturnResult.success(organizationList);
    }

    /**
     * [Proxy] List organizations by region codes.
     * @param regionCodes Region codes string
     * @param accessToken Optional access token
     * @return ReturnResult containing list of organizations
     */
    @GetMapping("/findOrgsByRegionCodes")
    public ReturnResult findOrgsByRegionCodes(
            @RequestParam("regionCodes") String regionCodes,
            @RequestParam(value = "accessToken", required = false) String accessToken) {
        // regionCodes goes to the manager as one unsplit string, unlike idList in findAllParents.
        List<OrganizationDTO> organizationList = organizationFegin.findOrgsByRegionCodes(regionCodes, accessToken);
        return ReturnResult.success(organizationList);
    }

    @GetMapping("/findUserGradingOrgs")
    public ReturnResult findUserGradingOrgs(
            @RequestParam("username") String username,
        @RequestParam(value = "accessToken", required = false) String accessToken){
        List<OrganizationDTO> organizationList = organizationFegin.findUserGradingOrgs(username, accessToken);
        return ReturnResult.success(organizationList);
    }

    @GetMapping("/getScopeByUsername")
    public ReturnResult getScopeByUsername(
            @RequestParam("username") String username,
        @RequestParam(value = "accessToken", required = false) String accessToken){
        OrganizationDTO organization = organizationFegin.getScopeByUsername(username, accessToken);
        return ReturnResult.success(organization);
    }

}
