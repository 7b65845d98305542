/*
 * Obtains, refreshes and exchanges OAuth tokens. getAccessToken and refreshToken go through
 * OauthFegin, while getSm4 and encrypt call the server at the configured app.oauth base URL
 * directly through HttpUtil. getAccessToken and getSm4 share one precondition: the grant type must
 * map through GrantTypeEnum, and a password grant needs both username and password. encrypt
 * returns the JSON response parsed into OauthResponeDTO, while getSm4 returns the raw response
 * string.
 */
package com.platform.application.client.account;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.platform.application.dto.oauth.OauthQueryDTO;
import com.platform.application.dto.oauth.OauthRefreshDTO;
import com.platform.application.dto.oauth.OauthResponeDTO;
import com.platform.application.enums.GrantTypeEnum;
import com.platform.application.fegin.account.OauthFegin;
import com.platform.application.utils.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.stereotype.Service;

@Service
@Component
public class OauthManager {


    /**
     * Base URL prefix for the direct HTTP calls; paths such as /oauth/token/encrypt are appended
     * with no separator added, so the value needs no trailing slash.
     */
    @Value("${app.oauth}")
    private String ip;



    @Autowired
    private OauthFegin oauthFegin;


    public OauthResponeDTO getAccessToken(OauthQueryDTO queryDto){
        String grantType = queryDto.getGrant_type();
        // getMc yields null for an unrecognised grant type, which is rejected before the
        // comparison against PASSWORD.
        if (GrantTypeEnum.getMc(grantType) == null){
            throw new RuntimeException("授权类型错误");
        }
        if (GrantTypeEnum.getMc(grantType).equals(GrantTypeEnum.PASSWORD.getMc())){
            // Only null is checked, so empty strings still reach the remote call.
            if (queryDto.getUsername() == null || queryDto.getPassword() == null){
                throw new RuntimeException("用户名或密码不能为空");
            }
        }
        return oauthFegin.getAccessToken(queryDto.getGrant_type(), queryDto.getClient_id(), queryDto.getClient_secret(), queryDto.getUsername(), queryDto.getPassword(), queryDto.getTid());
    }

    /**
     * No validation: the three fields are forwarded even when null.
     */
    public OauthResponeDTO refreshToken(OauthRefreshDTO oauthRefreshDto){
        return oauthFegin.refreshToken(oauthRefreshDto.getClientId(), oauthRefreshDto.getClientSecret(), oauthRefreshDto.getRst());
    }



    public String getSm4(OauthQueryDTO queryDto){
        String grantType = queryDto.getGrant_type();
        if (GrantTypeEnum.getMc(grantType) == null){
            throw new RuntimeException("授权类型错误");
        }
        if (GrantTypeEnum.getMc(grantType).equals(GrantTypeEnum.PASSWORD.getMc())){
            if (queryDto.getUsername() == null || queryDto.getPassword() == null){
                throw new RuntimeException("用户名或密码不能为空");
            }
        }
        String url = ip + "/oauth/encrypt/sm4";
        Map<String, Object> params = new HashMap<>();
        // Every field of queryDto, credentials included, is sent as one JSON string in the POST
        // body, so that no URL carries them.
        params.put("text", JSONObject.toJSONString(queryDto));
        return HttpUtil.doPost(url, params);
    }

    public OauthResponeDTO encrypt(String parameters, String type){
        if (StringUtils.isEmpty(parameters)){
            throw new RuntimeException("参数密文不能为空");
        }
        // A null or empty type is accepted and still sent; any other value must be exactly sm4,
        // case-sensitive, so SM4 fails.
        if (StringUtils.isNotEmpty(type) && !type.equals("sm4")){
            throw new RuntimeException("参数加密方式输入错误");
        }
        String url = ip + "/oauth/token/encrypt";
        Map<String, Object> params = new HashMap<>();
        params.put("parameters", parameters);
        params.put("type", type);
        String response = HttpUtil.doGet(url, params);
        return JSON.parseObject(response, OauthResponeDTO.class);
    }


}
