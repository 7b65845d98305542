/*
 * Authorizes requests per URL. When API security is on and the path is not the login path, the
 * method and path are mapped to a URL id; unmapped paths pass. Mapped paths need a principal in
 * the tenant context, and "anonymous" passes with a warning. The decision comes from a 20-minute
 * entry in SessionAuthenticationStrategy keyed by user, tenant self context and URL id, or else
 * from securityMetadataStrategy.authUserApi, whose non-null answer is stored.
 * TenantContextHolder's context is read without a null check, so it must be populated before this
 * filter runs.
 */
package com.torrerio.scp.framework.starter.app.filter;

import com.torrerio.scp.framework.starter.app.property.AppSecurityProperties;
import com.torrerio.scp.framework.starter.app.security.ScpOauth2Endpoint;
import com.torrerio.scp.framework.starter.app.security.SecurityMetadataStrategy;
import com.torrerio.scp.framework.starter.app.security.SessionAuthenticationStrategy;
import com.torrerio.scp.framework.starter.app.support.MetadataContextRepo;
import com.torrerio.scp.framework.starter.app.support.ScpHttpServletRequest;
import com.torrerio.scp.framework.starter.app.support.ScpHttpServletResponse;
import com.torrerio.scp.framework.starter.app.tenant.TenantContextHolder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * description: 直接URL权限认证 <br>
 */
public class ScpAuthUrlFilter implements ScpCustomFilter {

    private static final Logger logger = LoggerFactory.getLogger(ScpAuthUrlFilter.class);


    private final SessionAuthenticationStrategy sessionAuthenticationStrategy;

    private final SecurityMetadataStrategy securityMetadataStrategy;

    private final AppSecurityProperties appSecurityProperties;

    /**
     * Compared to the lookup path by exact string equality, so a trailing slash or a different
     * case does not match.
     */
    private final String loginPath;

    public ScpAuthUrlFilter(SessionAuthenticationStrategy sessionAuthenticationStrategy, SecurityMetadataStrategy securityMetadataStrategy, AppSecurityProperties appSecurityProperties, String loginPath) {
        this.sessionAuthenticationStrategy = sessionAuthenticationStrategy;
        this.securityMetadataStrategy = securityMetadataStrategy;
        this.appSecurityProperties = appSecurityProperties;
        this.loginPath = loginPath;

    }


    /**
     * 直接URL权限认证
     */
    @Override
    public boolean doFilterInternal(ScpHttpServletRequest request, ScpHttpServletResponse response, String lookupPath) throws IOException {
        // With API security off, this filter allows everything.
        if (!appSecurityProperties.getSecurity().isApi()) {
            return true;
        }
        // 登陆地址开放访问
        if (lookupPath.equals(loginPath)) {
            return true;
        }

        // 直接URL访问认证处理(根据请求方式、URL路径与租户身份鉴定)
        String method = request.getMethod();
        // A null or empty id means no rule exists for this method and path, so the request passes.
        String urlId = MetadataContextRepo.authMatcher(method, lookupPath);
        String username = TenantContextHolder.getContext().getPrincipal();
        String tenant = TenantContextHolder.getContext().getSelfContext();
        Boolean res;
        if (StringUtils.hasLength(urlId)) {
            // The literal principal "anonymous" bypasses the check, and a warning is logged.
            if ("anonymous".equals(username)) {
                logger.warn("业务系统配置URL[{}]权限已放开！", lookupPath);
                return true;
            }
            if (!StringUtils.hasLength(username)) {
                writeError(response);
                return false;
            }
            // Three states: true or false from a cached entry, null when nothing is cached.
            res = getResultFromRedis(username, urlId);

            if (null == res) {
                // Only non-null answers are stored, so an unresolved lookup is retried on the next
                // request rather than cached as a denial.
                res = securityMetadataStrategy.authUserApi(username, tenant, urlId);
                if (null != res) {
                    saveRedis(username, urlId, res);
                }
            }

            // Both null and false deny; they are only logged differently.
            if (res != null && res) {
                return true;
            } else {
                if (res == null) {
                    logger.warn("用户:[{}]无法获取权限认证信息[{} {}]！", username, urlId, lookupPath);
                } else {
                    logger.warn("用户:[{}]无权限访问URL[{} {}]！", username, urlId, lookupPath);
                }
                writeError(response);
                return false;
            }
        } else {
            return true;
        }
    }

    private void saveRedis(String username, String urlId, Boolean res) {
        // Key is prefix + user + "-" + tenant + "-" + urlId, e.g. prefix + "user1-t1-u9"; it must
        // match the key built in getResultFromRedis.
        String authKey = ScpOauth2Endpoint.USER_AUTH_URL_KEY + username + '-' + TenantContextHolder.getContext().getSelfContext() + '-' + urlId;
        // Stored as "true" or "false" for 20 minutes, so a permission change takes up to 20
        // minutes to affect users who already have an entry.
        sessionAuthenticationStrategy.add(authKey, res + "", 20L, TimeUnit.MINUTES);
    }

    /**
     * Writes a plain-text denial and marks the response 403.
     */
    private void writeError(ScpHttpServletResponse response) throws IOException {
        response.setContentType("text/plain;charset=utf-8");
        response.getWriter().write("无权限访问！");
        response.setStatus(403);
    }


    /**
     * Returns true only for a stored "true", false for any other stored text, and null when the
     * entry is missing or empty.
     */
    private Boolean getResultFromRedis(String username, String urlId) {
        if (StringUtils.hasLength(username)) {
            String authKey = ScpOauth2Endpoint.USER_AUTH_URL_KEY + username + '-' + TenantContextHolder.getContext().getSelfContext() + '-' + urlId;
            String res = sessionAuthenticationStrategy.get(authKey, String.class);
            if (StringUtils.hasLength(res)) {
                return "true".equals(res);
            }
            return null;
        } else {
            return false;
        }
    }


}
