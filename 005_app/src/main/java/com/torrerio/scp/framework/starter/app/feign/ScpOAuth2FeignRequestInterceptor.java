/*
 * Before each outgoing Feign call, this interceptor copies context from the current inbound
 * request onto the outbound one, and it can also attach a client-credentials bearer token.
 * transferParam runs first. It forwards selected query parameters, marks the call as feign, and
 * adds the monitor trace, tenant, client address, encrypted temp value, encrypted principal and
 * locale. Its exceptions are swallowed, so a propagation failure never blocks the call. When
 * enableAuth is set, loadCache reads a token from the shared cache keyed by clientId, or fetches a
 * new one from the OAuth2 token endpoint. The SM4 cipher is built once and reused for every
 * encrypted header.
 */
package com.torrerio.scp.framework.starter.app.feign;

import cn.hutool.core.util.StrUtil;
import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.SM4;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONPath;
import com.github.benmanes.caffeine.cache.Cache;
import com.torrerio.scp.framework.starter.app.audit.monitor.MonitorContext;
import com.torrerio.scp.framework.starter.app.audit.monitor.MonitorContextHolder;
import com.torrerio.scp.framework.starter.app.property.AppSecurityProperties;
import com.torrerio.scp.framework.starter.app.security.ScpAuthentication;
import com.torrerio.scp.framework.starter.app.security.ScpClientToken;
import com.torrerio.scp.framework.starter.app.security.ScpOauth2Endpoint;
import com.torrerio.scp.framework.starter.app.security.ScpPrincipal;
import com.torrerio.scp.framework.starter.app.support.RequestUtils;
import com.torrerio.scp.framework.starter.app.support.ScpHttpServletRequest;
import com.torrerio.scp.framework.starter.app.tenant.TenantContext;
import com.torrerio.scp.framework.starter.app.tenant.TenantContextHolder;

import feign.RequestInterceptor;
import feign.RequestTemplate;

import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * description: feign oauth2认证拦截器 <br>
 */
public class ScpOAuth2FeignRequestInterceptor implements RequestInterceptor {

    private static final Logger logger = LoggerFactory.getLogger(ScpOAuth2FeignRequestInterceptor.class);
    private final String clientId;
    private final String clientSecret;
    private final AppSecurityProperties appSecurityProperties;
    /**
     * Shared cache keyed by clientId, holding a ScpClientToken whose token already carries the
     * "Bearer " prefix and whose exp is an absolute time in epoch milliseconds.
     */
    private final Cache<String, Object> tokenCache;
    /**
     * Names of inbound request parameters to forward on every outbound call; null or empty
     * forwards none.
     */
    private final String[] queries;
    private final SM4 hsm4;
    private final boolean enableAuth;

    public ScpOAuth2FeignRequestInterceptor(String clientId, String clientSecret, AppSecurityProperties appSecurityProperties, Cache<String, Object> tokenCache, boolean enableAuth, String... queries) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.tokenCache = tokenCache;
        this.appSecurityProperties = appSecurityProperties;
        // SM4 takes a 128-bit key, so authKey must encode to 16 bytes under the platform default
        // charset; ActuatorCustomFilter builds the same cipher from the same property.
        this.hsm4 = new SM4(Mode.ECB, Padding.PKCS5Padding,
                appSecurityProperties.getAuthKey().getBytes());
        this.enableAuth = enableAuth;
        this.queries = queries;
    }

    /**
     * Context propagation always runs; the Authorization header is added only when auth is enabled
     * and a non-empty token was obtained, otherwise the call goes out without it.
     */
    @Override
    public void apply(RequestTemplate template) {
        transferParam(template);
        if (enableAuth) {
            String token = loadCache();
            if (StringUtils.hasLength(token)) {
                template.header("Authorization", loadCache());
            }
        }


    }


    /**
     * The whole body sits in one try, so an exception stops at that step: headers added before it
     * stay and later ones, such as locale, are not added.
     */
    private void transferParam(RequestTemplate template) {

        try {

            if (queries != null && queries.length > 0) {
                ScpHttpServletRequest request = RequestUtils.getRequest();
                if (null != request) {
                    Map<String, String[]> parameterMap = request.getParameterMap();
                    if (!CollectionUtils.isEmpty(parameterMap)) {
                        // Each configured name forwards all values of that inbound parameter;
                        // absent or empty names are skipped, e.g. queries {"appId"} with
                        // ?appId=a&appId=b adds appId=a and appId=b.
                        for (String s : queries) {
                            if (!ObjectUtils.isEmpty(parameterMap.get(s))) {
                                template.query(s, parameterMap.get(s));
                            }
                        }
                    }
                }
            }

            //调用类型
            template.query("scpReqType", "feign");

            MonitorContext context = MonitorContextHolder.getContext();
            if (null != context) {
                // Header value is "traceId:pid", e.g. "abc:12" for trace abc and pid 12.
                String pid = RequestUtils.getMonitorPid(context, null);
                template.header("scp_monitor_chain_des", String.format("%s:%s", context.getTraceId(), pid));
            }


            TenantContext tenantContext = TenantContextHolder.getContext();
            if (tenantContext != null) {
                // The tenant chain header prefers sendContext when non-empty, else falls back to
                // selfContext.
                String tenant = StringUtils.hasLength(tenantContext.getSendContext()) ? tenantContext.getSendContext() : tenantContext.getSelfContext();
                template.header("scp_tenant_chain_des", tenant);

                template.header("scp_client_addr_des", tenantContext.getClientAddr());
                if (tenantContext.getTmp() != null) {
                    // The temp value is stringified through string concatenation before SM4
                    // encryption to hex.
                    String en = hsm4.encryptHex(tenantContext.getTmp() + "");
                    template.header("scp_temp_perm", en);
                }
            }


            Authentication authentication = SecurityContextHolder.getContext() == null ? null : SecurityContextHolder.getContext().getAuthentication();

            if (authentication instanceof ScpAuthentication) {
                if (hsm4 != null) {
                    ScpPrincipal scpPrincipal = (ScpPrincipal) authentication.getPrincipal();
                    // The principal is serialized with fastjson2 and sent SM4-encrypted as hex;
                    // the cast assumes a ScpAuthentication carries a ScpPrincipal, and a
                    // ClassCastException is caught below.
                    String en = hsm4.encryptHex(JSON.toJSONString(scpPrincipal));
                    template.header("scp_p_body", en);
                }
            }

            if (LocaleContextHolder.getLocale() != null) {
                // Locale travels as a BCP 47 tag such as "zh-CN".
                template.query("locale", LocaleContextHolder.getLocale().toLanguageTag());
            }
        } catch (Exception e) {
            if (logger.isDebugEnabled()) {
                logger.debug("apply.query", e);
            }
        }
    }


    /**
     * Returns a cached token while more than five minutes remain before exp; otherwise it posts
     * client_id, client_secret and grant_type=client_credentials as a form, caches the result, and
     * returns "Bearer " plus the access token, or null when none was obtained.
     */
    private String loadCache() {
        Object o = tokenCache.getIfPresent(clientId);

        ScpClientToken scpClientToken = null;

        if (o instanceof ScpClientToken) {
            scpClientToken = (ScpClientToken) o;
            // 300000 ms is a five-minute margin: with exp = 1,000,000 and now = 700,000 the check
            // 700,000 < 700,000 fails, so a fresh token is fetched.
            if (System.currentTimeMillis() < (scpClientToken.getExp() - 300000L)) {
                return scpClientToken.getToken();
            }
        }


        Map<String, Object> params = new LinkedHashMap<>();
        params.put("client_id", clientId);
        params.put("client_secret", clientSecret);
        params.put("grant_type", "client_credentials");

        String url = appSecurityProperties.getOauth() + ScpOauth2Endpoint.TOKEN;

        String accessToken = null;
        int expires_in = 0;

        try {
            // Form-encoded POST with a 30-second timeout to the configured oauth base URL
            // concatenated with the token endpoint path.
            HttpResponse response = HttpRequest.post(url).form(params).timeout(30 * 1000).execute();
            String res = response.body();
            if (response.isOk()) {
                accessToken = (String) JSONPath.eval(res, "access_token");
                // If expires_in is missing or not an integer, the exception is caught after
                // accessToken is set, so the token is still returned but not cached.
                expires_in = (Integer) JSONPath.eval(res, "expires_in");
                // expires_in is in seconds: 3600 gives exp = now + 3,600,000 ms.
                long exp = System.currentTimeMillis() + expires_in * 1000L;
                scpClientToken = new ScpClientToken().setToken("Bearer " + accessToken).setExp(exp);
                // Concurrent callers can each fetch a token; the cache keeps whichever put happens
                // last.
                tokenCache.put(clientId, scpClientToken);
            } else {
                logger.debug("自动获取Token响应结果 - {}", res);
            }
        } catch (Exception e) {
            logger.error("自动获取Token异常 - {}", e);
        }

        if (StrUtil.isBlank(accessToken)) {
            logger.error("未获取到有效的Token数据,请检查Url:{} clientId:{} 是否正确", url, clientId);
        }
        String token = null;
        if (StringUtils.hasLength(accessToken)) {
            token = "Bearer " + accessToken;
        }
        return token;
    }


}
