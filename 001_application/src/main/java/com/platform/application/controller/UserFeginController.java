package com.platform.application.controller;

import com.platform.application.base.ReturnResult;
import com.platform.application.client.account.UserManager;
import com.platform.application.dto.user.UserDTO;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * User controller that delegates all data operations to the user manager.
 */
@RestController
@RequestMapping("/user")
public class UserFeginController {

    @Autowired
    private UserManager userManager;

    /**
     * [Proxy] Get current user information.
     * The Bearer token from the Authorization header takes precedence over the accessToken parameter.
     * @param authHeader Authorization header
     * @param accessToken Optional access token
     * @return ReturnResult containing UserDTO
     */
    @GetMapping("/getUserInfo")
    public ReturnResult getUserInfo(
        @RequestHeader(value = "Authorization", required = false) String authHeader,
            @RequestParam(value = "accessToken", required = false) String accessToken) {
        String token;
        // The header takes precedence over the accessToken parameter. The "Bearer " prefix is 7
        // characters, so "Bearer abc" becomes "abc". The check is case-sensitive, so "bearer abc"
        // falls through to accessToken. A bare "Bearer " header yields an empty token, which is
        // not rejected here.
        if (authHeader != null && authHeader.startsWith("Bearer ")) {
            token = authHeader.substring(7);
        } else if (StringUtils.isNotBlank(accessToken)) {
            token = accessToken;
        } else {
            // With no usable credential from either source, the manager is never called.
            throw new RuntimeException("Missing credentials");
        }
        UserDTO userDTO = userManager.getCurrentUser(token);
        return ReturnResult.success(userDTO);
    }

    /**
     * [Proxy] Get user detail by username.
     * @param username Username
     * @param authHeader Authorization header
     * @param accessToken Optional access token
     * @return ReturnResult containing UserDTO
     */
    @GetMapping("/getUserDetailByUsername")
    public ReturnResult getUserDetailByUsername(
            @RequestParam("username") String username,
            @RequestHeader(value = "Authorization", required = false) String authHeader,
            @RequestParam(value = "accessToken", required = false) String accessToken) {
        String token;
        // This uses the same precedence as getUserInfo. All three copies in this class must change
        // together.
        if (authHeader != null && authHeader.startsWith("Bearer ")) {
            token = authHeader.substring(7);
        } else if (StringUtils.isNotBlank(accessToken)) {
            token = accessToken;
        } else {
            throw new RuntimeException("Missing credentials");
        }
        // username is required, so a request without it is rejected with 400 before token
        // extraction.
        UserDTO userDTO = userManager.getUserDetailByUsername(username, token);
        return ReturnResult.success(userDTO);
    }


    @GetMapping("/allUsersDetail")
    public ReturnResult allUsersDetail(
            @RequestHeader(value = "Authorization", required = false) String authHeader,
            @RequestParam(value = "accessToken", required = false) String accessToken) {
        String token;
        // This uses the same header-then-parameter precedence as the other endpoints.
        if (authHeader != null && authHeader.startsWith("Bearer ")) {
            token = authHeader.substring(7);
        } else if (StringUtils.isNotBlank(accessToken)) {
            token = accessToken;
        } else {
            throw new RuntimeException("Missing credentials");
        }
        List<UserDTO> userDTO = userManager.allUsersDetail(token);
        return ReturnResult.success(userDTO);
    }
}
