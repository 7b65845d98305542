/*
 * Authenticates each request, either from a signed JWT or from a server-side session created by an
 * OAuth2 authorization-code login. doFilterInternal sends GET requests on the login path to
 * loginProcess; every other request goes to authProcess. loginProcess exchanges the code for
 * tokens, stores the authentication under a random session id and sets a session cookie.
 * authProcess tries the Authorization header, the access_token parameter, then the SCPTOKEN
 * cookie, and falls back to the cached session when the token fails (full mode) or is absent (sso
 * mode). State shared across requests lives in sessionAuthenticationStrategy under the CLIENT_*
 * key prefixes, and each process method returns true to let the request continue or false once it
 * has written a redirect or error.
 */
package com.torrerio.scp.framework.starter.app.filter;

import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.SM4;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONPath;
import com.torrerio.scp.framework.starter.app.property.AppSecurityProperties;
import com.torrerio.scp.framework.starter.app.security.ScpAuthentication;
import com.torrerio.scp.framework.starter.app.security.ScpAuthenticationDetails;
import com.torrerio.scp.framework.starter.app.security.ScpCredentials;
import com.torrerio.scp.framework.starter.app.security.ScpGrantedAuthority;
import com.torrerio.scp.framework.starter.app.security.ScpOauth2Endpoint;
import com.torrerio.scp.framework.starter.app.security.ScpPrincipal;
import com.torrerio.scp.framework.starter.app.security.ScpRedirectStrategy;
import com.torrerio.scp.framework.starter.app.security.ScpSecurityContextHolderStrategy;
import com.torrerio.scp.framework.starter.app.security.SecurityUtils;
import com.torrerio.scp.framework.starter.app.security.SessionAuthenticationStrategy;
import com.torrerio.scp.framework.starter.app.support.AppSecurity;
import com.torrerio.scp.framework.starter.app.support.RequestUtils;
import com.torrerio.scp.framework.starter.app.support.SaveCacheRequest;
import com.torrerio.scp.framework.starter.app.support.ScpHttpServletRequest;
import com.torrerio.scp.framework.starter.app.support.ScpHttpServletResponse;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jwts;

import java.io.IOException;
import java.net.URLEncoder;
import java.security.interfaces.RSAPublicKey;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.servlet.http.Cookie;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.context.SecurityContextImpl;
import org.springframework.util.AntPathMatcher;
import org.springframework.util.CollectionUtils;
import org.springframework.util.PathMatcher;
import org.springframework.util.StringUtils;

/**
 * Used through ScpCustomFilter.doFilterInternal, whose boolean result tells the caller whether to
 * continue processing the request.
 */
public class ScpSecurityContextFilter implements ScpCustomFilter {
    private final static Logger logger = LoggerFactory.getLogger(ScpSecurityContextFilter.class);
    /**
     * Joined with a session cookie id to form the cache key of the stored ScpAuthentication. The
     * entry lives for sessionTimeOutSec and is re-added with a fresh timeout on every successful
     * session-authenticated request.
     */
    public static final String CLIENT_SESSION = "scp-client:session:";
    /**
     * Joined with the username and passed to addUserSessionId at login, linking that user to the
     * new session id.
     */
    public static final String CLIENT_USER = "client-us:";
    /**
     * Joined with the 6-character OAuth state to form the key of the SaveCacheRequest written
     * before redirecting to the authorize endpoint and read back in loginProcess.
     */
    public static final String CLIENT_CACHE_REQUEST = "scp-client:cache:";
    /**
     * Verifies the signature of every JWT handled in parseJwtSecurityContext.
     */
    private final RSAPublicKey publicKey;
    /**
     * Decrypts the pbody claim and the scp_p_body header into ScpPrincipal JSON.
     */
    private final SM4 hsm4;
    private final String sessionName;
    private final String contextPath;
    private final int sessionTimeOutSec;
    private final AppSecurityProperties appSecurityProperties;
    private final SessionAuthenticationStrategy sessionAuthenticationStrategy;
    private final String loginPath;
    /**
     * Ant-style matcher shared by the login-path check and the ignore-list checks in isIgnores.
     */
    private final PathMatcher loginPathMatcher = new AntPathMatcher();
    private final ScpRedirectStrategy redirectStrategy;
    private final String clientId;
    private final String clientSecret;
    private final AppSecurity appSecurity;

    public ScpSecurityContextFilter(AppSecurityProperties appSecurityProperties, String sessionName, String sessionTimeOut, SessionAuthenticationStrategy sessionAuthenticationStrategy, String loginPath, String clientId, String clientSecret, AppSecurity appSecurity, String contextPath) {
        this.publicKey = SecurityUtils.getPublicKey(appSecurityProperties.getSecurity().getJwtKey());
        this.sessionName = sessionName;
        this.sessionTimeOutSec = parseSessionTimeout(sessionTimeOut);
        this.sessionAuthenticationStrategy = sessionAuthenticationStrategy;
        this.loginPath = loginPath;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        // Replaces the holder strategy for the whole JVM, not just this filter, so every later
        // SecurityContextHolder call uses ScpSecurityContextHolderStrategy.
        SecurityContextHolder.setContextHolderStrategy(new ScpSecurityContextHolderStrategy());
        this.appSecurityProperties = appSecurityProperties;
        // SM4 takes a 128-bit key, so authKey must encode to 16 bytes in the platform default
        // charset, which getBytes() uses.
        this.hsm4 = new SM4(Mode.ECB, Padding.PKCS5Padding, appSecurityProperties.getAuthKey().getBytes());
        this.redirectStrategy = new ScpRedirectStrategy(this.appSecurityProperties);
        this.appSecurity = appSecurity;
        this.contextPath = "/";
    }

    /**
     * Returns seconds and keeps the 1800-second default when parsing throws. For example, "20m"
     * drops the last character and yields 20 * 60 = 1200, and "45" yields 45. Both "2h" and null
     * end in a caught exception and yield 1800.
     */
    private int parseSessionTimeout(String sessionTimeOut) {
        int timeOut = (30 * 60);
        try {
            // The check looks for an m anywhere, but always strips only the last character. So
            // "m5" leaves "m", which fails to parse and falls back to 1800.
            if (sessionTimeOut.contains("m") || sessionTimeOut.contains("M")) {
                String time = sessionTimeOut.substring(0, sessionTimeOut.length() - 1);
                timeOut = Integer.parseInt(time.trim()) * 60;
            } else {
                timeOut = Integer.parseInt(sessionTimeOut.trim());
            }
        } catch (Exception e) {
            logger.warn("sessionTimeOut", e);
        }
        return timeOut;
    }

    /**
     * Reads the token from cookies only when the ctoken option is on. The loop does not break, so
     * with several non-empty SCPTOKEN cookies the last one wins.
     */
    private String getScpToken(ScpHttpServletRequest request) {
        String token = null;
        if (this.appSecurityProperties.getSecurity().isCtoken()) {
            Cookie[] cookies = request.getCookies();
            if (cookies != null && cookies.length > 0) {
                for (Cookie cookie : cookies) {
                    if ("SCPTOKEN".equals(cookie.getName()) && StringUtils.hasLength(cookie.getValue())) {
                        token = cookie.getValue();
                    }
                }
            }
        }
        return token;
    }

    /**
     * The header takes precedence over the access_token query parameter. Only the exact prefixes
     * "Bearer " and "bearer " are recognised; any other casing falls through to the parameter.
     */
    private String parseToken(ScpHttpServletRequest request) {
        String token = null;
        String header = request.getHeader("Authorization");
        String access_token = request.getParameter("access_token");
        if (StringUtils.hasLength(header) && (header.startsWith("Bearer ") || header.startsWith("bearer "))) {
            // Removes the 7-character "Bearer " prefix, leaving the raw JWT.
            token = header.substring(7);
        } else if (StringUtils.hasLength(access_token)) {
            token = access_token;
        }
        return token;
    }

    /**
     * Adds one authority per entry; for example, prefix "ROLE_" with ["admin"] adds "ROLE_admin".
     * A null or empty list adds nothing.
     */
    private void parseGrantedAuthority(Set<GrantedAuthority> authorities, String prefix, List<String> flags) {
        if (!CollectionUtils.isEmpty(flags)) {
            for (String flag : flags) {
                authorities.add(new ScpGrantedAuthority(prefix + flag));
            }
        }
    }

    /**
     * jjwt throws when the signature, format or expiry check fails, and callers treat that throw
     * as a token error. A verified token without a pbody claim returns null rather than throwing.
     */
    private SecurityContext parseJwtSecurityContext(ScpHttpServletRequest request, String token, String refreshToken, boolean checkToken) throws Exception {
        Claims claims = Jwts.parser().verifyWith(publicKey).build().parseSignedClaims(token).getPayload();
        if (claims.containsKey("pbody")) {
            String body = (String) claims.get("pbody", String.class);
            ScpPrincipal scpPrincipal = JSON.parseObject(hsm4.decryptStr(body), ScpPrincipal.class);
            Set<GrantedAuthority> authorities = new HashSet<>();
            // Only a principal with a username gets authorities from its roles, scopes and orgs. A
            // principal without one is filled from the encrypted scp_p_body header, and its
            // authority set stays empty.
            if (StringUtils.hasLength(scpPrincipal.getUsername())) {
                parseGrantedAuthority(authorities, "ROLE_", scpPrincipal.getRoles());
                parseGrantedAuthority(authorities, "SCOPE_", scpPrincipal.getScopes());
                parseGrantedAuthority(authorities, "ORG_", scpPrincipal.getOrgs());
            } else {
                String pby = request.getHeader("scp_p_body");
                if (StringUtils.hasLength(pby)) {
                    ScpPrincipal userP = JSON.parseObject(hsm4.decryptStr(pby), ScpPrincipal.class);
                    // Copies every property except clientId, so the clientId decrypted from the
                    // token itself is kept.
                    BeanUtils.copyProperties(userP, scpPrincipal, "clientId");
                }

            }
            // Callers pass false for tokens they have just received from the OAuth server during
            // login or refresh, skipping the SSO cache lookup.
            if (checkToken) {
                checkSsoToken(claims);
            }
            ScpCredentials scpCredentials = new ScpCredentials();
            scpCredentials.setClientId(scpPrincipal.getClientId());
            ScpAuthenticationDetails scpAuthenticationDetails = new ScpAuthenticationDetails();
            scpAuthenticationDetails.setTokenValue(token);
            scpAuthenticationDetails.setRefreshToken(refreshToken);
            // The claim id (jti) stored here is the same value checkSsoToken uses in its cache
            // key.
            scpAuthenticationDetails.setId(claims.getId());
            ScpAuthentication authentication = new ScpAuthentication(scpPrincipal, authorities, true);
            authentication.setDetails(scpAuthenticationDetails);
            authentication.setCredentials(scpCredentials);
            SecurityContextImpl securityContext = new SecurityContextImpl();
            securityContext.setAuthentication(authentication);
            return securityContext;
        }
        return null;
    }

    /**
     * Only tokens whose type claim appears in ssoTokens are checked; tokens with no type or
     * another type pass. For type "web" and id "abc", the key "token:web:abc" must hold a
     * non-empty value, otherwise IllegalAccessException is thrown and callers treat it as a token
     * error.
     */
    private void checkSsoToken(Claims claims) throws IllegalAccessException {
        if (claims.containsKey("type")) {
            String type = (String) claims.get("type", String.class);
            boolean isCheck = false;
            if (StringUtils.hasLength(type) && appSecurityProperties.getSecurity().getSsoTokens() != null && appSecurityProperties.getSecurity().getSsoTokens().length > 0) {
                for (String ssoToken : appSecurityProperties.getSecurity().getSsoTokens()) {
                    if (type.equals(ssoToken)) {
                        isCheck = true;
                    }
                }
            }
            if (isCheck) {
                String key = "token:" + type + ":" + claims.getId();
                String token = this.sessionAuthenticationStrategy.get(key, String.class);
                if (!StringUtils.hasLength(token)) {
                    throw new IllegalAccessException("前端单点登录token已失效");
                }
            }
        }
    }

    private String buildAuthorizeLogin(ScpHttpServletRequest request) {
        String port = ":" + request.getServerPort();
        if ("http".equalsIgnoreCase(request.getScheme()) && ":80".equals(port)) {
            port = "";
        } else if ("https".equalsIgnoreCase(request.getScheme()) && ":443".equals(port)) {
            port = "";
        }
        String redirect = request.getScheme() + "://" + request.getServerName() + port + request.getContextPath() + this.loginPath;
        return redirect;
    }

    /**
     * The state links the browser's return to the cached request, and _scpt adds the current time
     * in milliseconds. The redirect is appended as given, under the parameter name taken from
     * getRedirectParam.
     */
    private String buildAuthorizeUrl(ScpHttpServletRequest request, String state, String redirect) {
        StringBuilder sb = new StringBuilder(appSecurityProperties.getOauth());
        sb.append(ScpOauth2Endpoint.AUTHORIZE).append("?client_id=").append(clientId);
        sb.append("&response_type=code").append("&state=").append(state).append("&_scpt=").append(System.currentTimeMillis());
        sb.append("&").append(appSecurityProperties.getSecurity().getRedirectParam()).append("=").append(redirect);
        return sb.toString();
    }

    /**
     * Passes the same redirect URI that was saved in SaveCacheRequest at authorize time,
     * URL-encoded here.
     */
    private String buildTokenUrl(ScpHttpServletRequest request, String state, String code, String redirect_uri) {
        StringBuilder sb = new StringBuilder(appSecurityProperties.getOauth());
        sb.append(ScpOauth2Endpoint.TOKEN).append("?client_id=").append(clientId).append("&client_secret=")
                .append(clientSecret);
        sb.append("&grant_type=authorization_code").append("&state=").append(state);
        sb.append("&code=").append(code).append("&redirect_uri=").append(encUrl(redirect_uri));
        return sb.toString();
    }

    /**
     * The refresh token is sent as the rst query parameter of the refresh endpoint.
     */
    private String buildRefreshTokenUrl(String refresh_token) {
        StringBuilder sb = new StringBuilder(appSecurityProperties.getOauth());
        sb.append(ScpOauth2Endpoint.REFRESH_TOKEN).append("?rst=").append(refresh_token);
        return sb.toString();
    }

    /**
     * Encodes as UTF-8. An empty or null value, or any encoding failure, returns the input
     * unchanged.
     */
    private String encUrl(String redirect_uri) {
        try {
            if (StringUtils.hasLength(redirect_uri)) {
                redirect_uri = URLEncoder.encode(redirect_uri, "utf-8");
            }
        } catch (Exception e) {
        }
        return redirect_uri;
    }

    @Override
    public boolean doFilterInternal(ScpHttpServletRequest request, ScpHttpServletResponse response, String lookupPath) throws IOException {
        // Only GET reaches the login handler, so a POST to the login path is authenticated like
        // any other request.
        if ("GET".equalsIgnoreCase(request.getMethod()) && this.loginPathMatcher.match(this.loginPath, lookupPath)) {
            return loginProcess(request, response, lookupPath);
        } else {
            return authProcess(request, response, lookupPath);
        }
    }

    /**
     * True if the path matches any pattern in the configured ignores, the default ignore URLs or
     * the API security ignores.
     */
    private boolean isIgnores(String lookupPath) {
        if (RequestUtils.matchUrl(this.loginPathMatcher, appSecurityProperties.getSecurity().getIgnores(), lookupPath) ||
                RequestUtils.matchUrl(this.loginPathMatcher, appSecurityProperties.getSecurity().getDefaultIgnoreUrls(), lookupPath) ||
                RequestUtils.matchUrl(this.loginPathMatcher, appSecurity.apiSecurity().getIgnores(), lookupPath)) {
            return true;
        }
        return false;
    }

    /**
     * Marks the anonymous principal as authenticated with null authorities, so ignored paths
     * proceed with a context in place.
     */
    private void initAnonymousContext() {
        ScpPrincipal principal = new ScpPrincipal().setUsername("anonymous").setAlias("anonymous");
        ScpAuthentication authentication = new ScpAuthentication(principal, null, true);
        SecurityContextImpl securityContext = new SecurityContextImpl();
        securityContext.setAuthentication(authentication);
        SecurityContextHolder.setContext(securityContext);
    }

    private boolean authProcess(ScpHttpServletRequest request, ScpHttpServletResponse response, String lookupPath) throws IOException {
        String token = this.parseToken(request);
        SecurityContext scpTokenContext = null;
        // Falls back to the SCPTOKEN cookie only when neither the header nor the parameter gave a
        // token. The cookie is used only if it parses and verifies, including the SSO check.
        if (!StringUtils.hasLength(token)) {
            String scpToken = getScpToken(request);
            if (StringUtils.hasLength(scpToken)) {
                try {
                    scpTokenContext = parseJwtSecurityContext(request, scpToken, null, true);
                    if (null != scpTokenContext) {
                        token = scpToken;
                    }
                } catch (Exception e) {
                    logger.warn("verifyWith scpToken error for url:" + lookupPath, e);
                }
            }
        }
        // isTokenAuth starts true, and only the two session branches switch it off. This decides
        // which result block below applies.
        boolean isTokenAuth = true;
        boolean isTokenError = false;
        String errorMsg = "认证失败";
        boolean isSessionAuth = false;
        boolean isSessionAuthError = false;
        ScpAuthentication authentication = null;
        String cookieId = null;
        if (StringUtils.hasLength(token)) {
            try {
                if (scpTokenContext != null) {
                    SecurityContextHolder.setContext(scpTokenContext);
                } else {
                    // A verified token without pbody returns null here without throwing, so it
                    // does not count as a token error.
                    SecurityContext securityContext = this.parseJwtSecurityContext(request, token, null, true);
                    SecurityContextHolder.setContext(securityContext);
                }
            } catch (Exception e) {
                isTokenError = true;
                errorMsg = "token解析异常";
                logger.warn("verifyWith jwt error for url:{}", lookupPath, e);
            }
            // In full mode, a token that fails to parse is not rejected outright; the request
            // falls back to the session cookies instead.
            if (isTokenError && appSecurityProperties.getSecurity().isFull()) {
                isSessionAuth = true;
                isTokenAuth = false;
                List<String> cks = request.getCookieIds(this.sessionName, this.contextPath);
                if (!CollectionUtils.isEmpty(cks)) {
                    // Cookies sharing sessionName are tried in order, and the first one that still
                    // has a cached authentication is used. Its id is kept so the session can be
                    // renewed below.
                    for (String ck : cks) {
                        String sessionKey = CLIENT_SESSION + ck;
                        authentication = sessionAuthenticationStrategy.get(sessionKey, ScpAuthentication.class);
                        if (null != authentication) {
                            cookieId = ck;
                            break;
                        }
                    }
                    if (null != authentication) {
                        SecurityContextImpl securityContext = new SecurityContextImpl();
                        securityContext.setAuthentication(authentication);
                        SecurityContextHolder.setContext(securityContext);
                    } else {
                        errorMsg = "session会话已失效";
                        isSessionAuthError = true;
                    }
                } else {
                    errorMsg = "未检测到token及session会话";
                    isSessionAuthError = true;
                }
            }
        } else if (appSecurityProperties.getSecurity().isSso()) {
            isSessionAuth = true;
            isTokenAuth = false;
            List<String> cks = request.getCookieIds(this.sessionName, this.contextPath);
            if (!CollectionUtils.isEmpty(cks)) {
                for (String ck : cks) {
                    String sessionKey = CLIENT_SESSION + ck;
                    authentication = sessionAuthenticationStrategy.get(sessionKey, ScpAuthentication.class);
                    if (null != authentication) {
                        cookieId = ck;
                        break;
                    }
                }
                if (null != authentication) {
                    SecurityContextImpl securityContext = new SecurityContextImpl();
                    securityContext.setAuthentication(authentication);
                    SecurityContextHolder.setContext(securityContext);
                } else {
                    errorMsg = "session会话已失效";
                    isSessionAuthError = true;
                }
            } else {
                errorMsg = "未检测到token及session会话";
                isSessionAuthError = true;
            }
        } else {
            // With neither a token nor sso mode, the request is rejected below unless its path is
            // ignored.
            isTokenError = true;
            errorMsg = "未检测到token";
        }

        // Token mode ends here: the request passes if the token was valid, continues as anonymous
        // if its path is ignored, and otherwise gets a 401 JSON error.
        if (isTokenAuth) {
            if (isTokenError) {
                if (isIgnores(lookupPath)) {
                    initAnonymousContext();
                    return true;
                } else {
                    logger.warn("url:{} {}", RequestUtils.buildFullRequestUrl(request), errorMsg);
                    setResponseError(response, errorMsg);
                    return false;
                }
            } else {
                return true;
            }
        }

        if (isSessionAuth) {
            if (isSessionAuthError) {
                if (isIgnores(lookupPath)) {
                    initAnonymousContext();
                    return true;
                }
                // Only browser navigations (GET, not Ajax) are redirected to the OAuth authorize
                // endpoint; other requests get a 401 JSON error. The cached entry outlives the
                // session timeout by 30 seconds and remembers the original URL to return to after
                // login.
                if ("GET".equalsIgnoreCase(request.getMethod()) && !RequestUtils.isAjaxRequest(request)) {
                    // Six characters, matching the truncation to 6 in loginProcess.
                    String state = RequestUtils.randomString(6);
                    SaveCacheRequest cacheRequest = new SaveCacheRequest();
                    cacheRequest.setUrl(RequestUtils.buildFullRequestUrl(request));
                    cacheRequest.setRedirectUri(buildAuthorizeLogin(request));
                    sessionAuthenticationStrategy.add(CLIENT_CACHE_REQUEST + state, cacheRequest, this.sessionTimeOutSec + 30, TimeUnit.SECONDS);
                    this.redirectStrategy.sendRedirect(request, response, buildAuthorizeUrl(request, state, cacheRequest.getRedirectUri()));
                    return false;
                } else {
                    logger.warn("url:{} {}", RequestUtils.buildFullRequestUrl(request), errorMsg);
                    setResponseError(response, errorMsg);
                    return false;
                }
            } else {
                //检查scp token是否过期，过期的话使用refresh_token刷新token
                String sessionKey = CLIENT_SESSION + cookieId;
                // Non-null only after a successful refresh. Either way the session entry is
                // written back with a fresh sessionTimeOutSec, which extends the session on each
                // request.
                SecurityContext res = refreshToken(request, authentication);
                if (res != null) {
                    this.sessionAuthenticationStrategy.add(sessionKey, res.getAuthentication(), this.sessionTimeOutSec, TimeUnit.SECONDS);
                }else {
                    this.sessionAuthenticationStrategy.add(sessionKey, authentication, this.sessionTimeOutSec, TimeUnit.SECONDS);
                }
                return true;
            }
        }
        return true;
    }

    /**
     * Re-verifies the stored access token with the SSO check enabled. A refresh is attempted only
     * if verification throws (for example, the token has expired) or returns null. Without both a
     * stored refresh token and access token, it returns null and the existing authentication is
     * kept.
     */
    private SecurityContext refreshToken(ScpHttpServletRequest request, ScpAuthentication authentication) {
        boolean isRefresh = false;
        try {
            ScpAuthenticationDetails details = (ScpAuthenticationDetails) authentication.getDetails();
            if (!StringUtils.hasLength(details.getRefreshToken()) || !StringUtils.hasLength(details.getTokenValue())) {
                return null;
            }
            SecurityContext securityContext = this.parseJwtSecurityContext(request, details.getTokenValue(), null, true);
            if (null == securityContext) {
                isRefresh = true;
            }
        } catch (Exception e) {
            isRefresh = true;
        }
        if (isRefresh) {
            try {
                ScpAuthenticationDetails details = (ScpAuthenticationDetails) authentication.getDetails();
                if (!StringUtils.hasLength(details.getRefreshToken()) || !StringUtils.hasLength(details.getTokenValue())) {
                    logger.warn("无法刷新token rst: [{}], token:[{}] ", details.getRefreshToken(), details.getTokenValue());
                    return null;
                }
                String url = buildRefreshTokenUrl(details.getRefreshToken());
                // A blocking POST with a 30-second timeout that runs on the request thread. A
                // non-2xx response returns null, and the old authentication is then re-cached
                // unchanged.
                HttpResponse res = HttpRequest.post(url).timeout(30000).execute();
                String resBody = res.body();
                if (!res.isOk()) {
                    logger.warn("刷新Token响应结果 - {}", resBody);
                    return null;
                }
                logger.debug("刷新Token响应结果 - {}", resBody);
                try {
                    // Reads the top-level access_token and refresh_token fields of the JSON
                    // response body.
                    String accessToken = (String) JSONPath.eval(resBody, "access_token");
                    String refreshToken = (String) JSONPath.eval(resBody, "refresh_token");
                    SecurityContext securityContext = this.parseJwtSecurityContext(request, accessToken, refreshToken, false);
                    if (securityContext == null) {
                        logger.warn("");
                        return null;
                    }
                    // Replaces the session context set in authProcess, so the rest of this request
                    // sees the refreshed token.
                    SecurityContextHolder.setContext(securityContext);
                    return securityContext;
                } catch (Exception e) {
                    logger.warn("refreshToken:", e);
                    return null;
                }
            } catch (Exception e) {
                logger.warn("refreshToken:", e);
                return null;
            }
        }
        return null;
    }

    /**
     * Runs when the OAuth server redirects back with code and state. It always returns false,
     * because it has already written either a redirect to the original URL or a 500 JSON error.
     */
    private boolean loginProcess(ScpHttpServletRequest request, ScpHttpServletResponse response, String lookupPath) throws IOException {
        String code = request.getParameter("code");
        String state = request.getParameter("state");
        // Truncates the state to the 6 characters generated in authProcess; for example,
        // "abc123xyz" becomes "abc123".
        if (StringUtils.hasLength(state) && state.length() > 6) {
            state = state.substring(0, 6);
        }
        String requestCacheKey = CLIENT_CACHE_REQUEST + state;
        SaveCacheRequest saveCacheRequest = sessionAuthenticationStrategy.get(requestCacheKey, SaveCacheRequest.class);
        // Both the cached request and a code are required; otherwise the response is the 500 "no
        // redirect request" error.
        if (null != saveCacheRequest && StringUtils.hasLength(code)) {
            String tokenUrl = buildTokenUrl(request, state, code, saveCacheRequest.getRedirectUri());
            HttpResponse res = HttpRequest.post(tokenUrl).timeout(30000).execute();
            String resBody = res.body();
            if (res.isOk()) {
                logger.debug("单点登录Token响应结果 - {}", resBody);
                try {
                    String accessToken = (String) JSONPath.eval(resBody, "access_token");
                    String refreshToken = (String) JSONPath.eval(resBody, "refresh_token");
                    SecurityContext securityContext = this.parseJwtSecurityContext(request, accessToken, refreshToken, false);
                    if (securityContext != null) {
                        SecurityContextHolder.setContext(securityContext);
                        String username = securityContext.getAuthentication().getName();
                        //保存用户session
                        String sessionId = UUID.randomUUID().toString().replace("-", "");
                        Cookie loginCookie = new Cookie(this.sessionName, sessionId);
                        loginCookie.setPath(this.contextPath);
                        // HttpOnly keeps the session cookie out of reach of page scripts.
                        loginCookie.setHttpOnly(true);
                        response.addCookie(loginCookie);
                        String sessionKey = CLIENT_SESSION + sessionId;
                        sessionAuthenticationStrategy.add(sessionKey, securityContext.getAuthentication(), this.sessionTimeOutSec, TimeUnit.SECONDS);
                        String clientUserKey = CLIENT_USER + username;
                        sessionAuthenticationStrategy.addUserSessionId(clientUserKey, sessionId);
                        // Returns the browser to the URL that originally triggered the login.
                        redirectStrategy.sendRedirect(request, response, saveCacheRequest.getUrl());
                        return false;
                    } else {
                        setSessionLoginError(response);
                        return false;
                    }
                } catch (Exception e) {
                    logger.warn("loginProcess:", e);
                    setSessionLoginError(response);
                    return false;
                }
            } else {
                logger.debug("单点登录Token响应结果 - {}", resBody);
                setSessionLoginError(response);
                return false;
            }
        } else {
            setSessionError(response);
            return false;
        }
    }

    /**
     * Used for authentication failures in authProcess; writes status 401 with a JSON body of code
     * "1" and the given message.
     */
    private void setResponseError(ScpHttpServletResponse response, String errorMsg) throws IOException {
        response.setContentType("application/json; charset=UTF-8");
        response.setStatus(401);
        Map<String, Object> err = new HashMap<>();
        err.put("code", "1");
        err.put("msg", errorMsg);
        response.getWriter().write(JSON.toJSONString(err));
    }

    /**
     * Writes status 500 when the login callback lacks a cached request or a code.
     */
    private void setSessionError(ScpHttpServletResponse response) throws IOException {
        response.setContentType("application/json; charset=UTF-8");
        response.setStatus(500);
        Map<String, Object> err = new HashMap<>();
        err.put("code", "1");
        err.put("msg", "缓存会话失效,未发现重定向请求");
        response.getWriter().write(JSON.toJSONString(err));
    }

    /**
     * Writes status 500 when the token exchange fails or its token yields no security context.
     */
    private void setSessionLoginError(ScpHttpServletResponse response) throws IOException {
        response.setContentType("application/json; charset=UTF-8");
        response.setStatus(500);
        Map<String, Object> err = new HashMap<>();
        err.put("code", "1");
        err.put("msg", "认证失败");
        response.getWriter().write(JSON.toJSONString(err));
    }

}
