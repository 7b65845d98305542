/*
 * Implements UserFegin so that fetching the current user, all users or one user by username logs
 * an error and yields null.
 */
package com.platform.application.fegin.account.impl;

import com.platform.application.dto.user.UserDTO;
import com.platform.application.fegin.account.UserFegin;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class UserFeginImpl implements UserFegin {
    private final static Logger logger = LoggerFactory.getLogger(UserFeginImpl.class);

    /**
     * Receives the whole authorization header rather than a bare access token, and ignores it like
     * every other argument.
     */
    @Override
    public UserDTO getCurrentUser(String authHeader) {
        logger.error("获取当前用户信息失败！");
        return null;
    }

    @Override
    public List<UserDTO> allUsersDetail( String access_token) {
        logger.error("获取所有用户信息失败！");
        return null;
    }

    @Override
    public UserDTO getUserDetailByUsername(String username, String access_token) {
        logger.error("根据用户名获取用户信息失败！");
        return null;
    }

}
