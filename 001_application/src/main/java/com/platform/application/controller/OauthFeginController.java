/*
 * Exposes OAuth endpoints over HTTP that issue and refresh tokens, call getSm4 and encrypt
 * parameters, all through OauthManager. Client id and secret fall back to the configured values
 * when the request leaves them blank, and each one is chosen independently of the other. Token and
 * sm4 requests build an OauthQueryDTO from grant type, credentials, username and password. Refresh
 * builds an OauthRefreshDTO from the credentials and rst.
 */
package com.platform.application.controller;

import com.platform.application.base.ReturnResult;
import com.platform.application.client.account.OauthManager;
import com.platform.application.dto.oauth.OauthQueryDTO;
import com.platform.application.dto.oauth.OauthRefreshDTO;
import com.platform.application.dto.oauth.OauthResponeDTO;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/oauth")
public class OauthFeginController {

    private static final Logger logger = LoggerFactory.getLogger(OauthFeginController.class);

    /**
     * These credentials come from the security.oauth2.client properties and are used when a
     * request omits its own.
     */
    @Value("${security.oauth2.client.client-id}")
    private String clientId;
    @Value("${security.oauth2.client.client-secret}")
    private String clientSecret;
    /**
     * Performs all token, sm4 and encryption calls.
     */
    @Autowired
    private OauthManager oauthManager;

    /**
     * 说明：获取token
     */
    @PostMapping("/getAccessToken")
    public ReturnResult getAccessToken(@RequestParam("grantType") String grantType,
                                       @RequestParam(value = "clientId", required = false) String requestClientId,
                                       @RequestParam(value = "clientSecret", required = false) String requestClientSecret,
                                       @RequestParam(value = "username", required = false) String username,
                                       @RequestParam(value = "password", required = false) String password) {
        OauthQueryDTO queryDto = new OauthQueryDTO();
        // isNotBlank treats null, empty and whitespace-only values alike, so a clientId of "  "
        // falls back to the configured id.
        String usedClientId = StringUtils.isNotBlank(requestClientId) ? requestClientId : this.clientId;
        String usedClientSecret = StringUtils.isNotBlank(requestClientSecret) ? requestClientSecret : this.clientSecret;
        queryDto.setClient_id(usedClientId);
        queryDto.setClient_secret(usedClientSecret);
        // grantType is required; username and password are optional and reach the DTO as null when
        // absent.
        queryDto.setGrant_type(grantType);
        queryDto.setUsername(username);
        queryDto.setPassword(password);
        OauthResponeDTO oauthResponeDto = oauthManager.getAccessToken(queryDto);
        // This is logged only after the call returns; if the manager throws, the line is skipped
        // and the exception propagates.
        logger.info("获取token成功");

        return ReturnResult.success(oauthResponeDto);
    }

    /**
     * 说明：刷新token服务
     */
    @PostMapping("/refreshToken")
    public ReturnResult refreshToken(@RequestParam(value = "clientId", required = false) String requestClientId,
                                     @RequestParam(value = "clientSecret", required = false) String requestClientSecret,
                                     @RequestParam("rst") String rst) {

        OauthRefreshDTO oauthRefreshDto = new OauthRefreshDTO();
        // Uses the same independent fallback as getAccessToken, so a caller can supply its own id
        // while the configured secret is used.
        String usedClientId = StringUtils.isNotBlank(requestClientId) ? requestClientId : this.clientId;
        String usedClientSecret = StringUtils.isNotBlank(requestClientSecret) ? requestClientSecret : this.clientSecret;
        oauthRefreshDto.setClientId(usedClientId);
        oauthRefreshDto.setClientSecret(usedClientSecret);
        // rst is the only required parameter of the refresh request.
        oauthRefreshDto.setRst(rst);
        OauthResponeDTO oauthResponeDto = oauthManager.refreshToken(oauthRefreshDto);
        logger.info("更新token成功");
        return ReturnResult.success(oauthResponeDto);
    }

    /**
     * 说明：获取sm4密钥串
     */
    @PostMapping("/getSm4")
    public ReturnResult getSm4(@RequestParam("grantType") String grantType,
                               @RequestParam(value = "clientId", required = false) String requestClientId,
                               @RequestParam(value = "clientSecret", required = false) String requestClientSecret,
                               @RequestParam(value = "username", required = false) String username,
                               @RequestParam(value = "password", required = false) String password) {
        OauthQueryDTO queryDto = new OauthQueryDTO();
        // Builds the query exactly as getAccessToken does; only the manager method called
        // afterwards differs.
        String usedClientId = StringUtils.isNotBlank(requestClientId) ? requestClientId : this.clientId;
        String usedClientSecret = StringUtils.isNotBlank(requestClientSecret) ? requestClientSecret : this.clientSecret;
        queryDto.setClient_id(usedClientId);
        queryDto.setClient_secret(usedClientSecret);
        queryDto.setGrant_type(grantType);
        queryDto.setUsername(username);
        queryDto.setPassword(password);
        // Nothing is logged here, unlike the token endpoints.
        return ReturnResult.success(oauthManager.getSm4(queryDto));
    }

    /**
     * 说明：加密参数
     */
    @PostMapping("/encrypt")
    public ReturnResult encrypt(@RequestParam(value = "parameters") String parameters,
                               @RequestParam(value = "type", required = false) String type) {
        // type is optional and is passed on as null when omitted; the manager's result becomes the
        // payload.
        return ReturnResult.success(oauthManager.encrypt(parameters, type));
    }
}
