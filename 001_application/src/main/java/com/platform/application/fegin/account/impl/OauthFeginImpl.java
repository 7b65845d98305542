/*
 * Implements OauthFegin so that both token requests, by credentials and by refresh, log an error
 * and return a new OauthResponeDTO whose code is the string "500", not null.
 */
package com.platform.application.fegin.account.impl;

import com.platform.application.dto.oauth.OauthResponeDTO;
import com.platform.application.fegin.account.OauthFegin;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 类描述：[获取token信息]
 */
@Component
public class OauthFeginImpl implements OauthFegin {
    private final static Logger logger = LoggerFactory.getLogger(OauthFeginImpl.class);

    @Override
    public OauthResponeDTO getAccessToken(String grant_type, String client_id, String client_secret, String username, String password, String tid) {
        logger.error("获取token信息失败！");
        // A fresh object on each call lets callers read its code without a null check; every other
        // field keeps the DTO's defaults.
        OauthResponeDTO oauthResponeDto = new OauthResponeDTO();
        oauthResponeDto.setCode("500");
        return oauthResponeDto;
    }

    @Override
    public OauthResponeDTO refreshToken(String client_id, String client_secret, String rst) {
        logger.error("刷新token获取token信息失败！");
        OauthResponeDTO oauthResponeDto = new OauthResponeDTO();
        oauthResponeDto.setCode("500");
        return oauthResponeDto;
    }
}
