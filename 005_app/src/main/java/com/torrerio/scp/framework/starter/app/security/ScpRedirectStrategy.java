package com.torrerio.scp.framework.starter.app.security;

import com.torrerio.scp.framework.starter.app.property.AppSecurityProperties;
import com.torrerio.scp.framework.starter.app.support.RequestUtils;
import com.torrerio.scp.framework.starter.app.support.ScpHttpServletRequest;
import com.torrerio.scp.framework.starter.app.support.ScpHttpServletResponse;

import java.io.IOException;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.core.log.LogMessage;
import org.springframework.http.HttpStatus;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 扩展统一认证重定向逻辑。当重定向到统一登录地址、而该地址不包含请求的serverName时，
 * 按配置的publicOauth地址（例如：http://oauth.example:8089/scp-account/oauth/authorize）对重定向地址进行转换。
 * 先查找包含请求serverName的配置地址，找不到时再按serverName的前两段（如10.1）查找。
 */
public class ScpRedirectStrategy implements RedirectStrategy {

    protected final Log logger = LogFactory.getLog(getClass());

    private boolean contextRelative;
    /**
     * Stays null unless publicOauth is configured. With no entries, conventOauthUrl never
     * rewrites.
     */
    private Set<String> publicOauth = null;


    /**
     * The default 302 uses response.sendRedirect. Any other status sets Location by hand.
     */
    private HttpStatus statusCode = HttpStatus.FOUND;

    private String authorizeUrl;

    public ScpRedirectStrategy() {
    }

    public ScpRedirectStrategy(AppSecurityProperties appSecurityProperties) {
        if (StringUtils.hasLength(appSecurityProperties.getPublicOauth())) {
            publicOauth = StringUtils.commaDelimitedListToSet(appSecurityProperties.getPublicOauth());
        }
        this.statusCode = HttpStatus.FOUND;
        // With accountPath "/scp-account", authorizeUrl becomes "/scp-account/oauth/authorize".
        this.authorizeUrl = appSecurityProperties.getSecurity().getAccountPath() + "/oauth/authorize";
    }

    private String conventOauthUrl(ScpHttpServletRequest request, String redirectUrl) {
        if (StringUtils.hasLength(redirectUrl) && redirectUrl.contains(this.authorizeUrl) && !CollectionUtils.isEmpty(publicOauth)) {
            String clientIp = request.getServerName();
            String[] us = redirectUrl.split(this.authorizeUrl);
            // If the server name already appears before the path, the redirect is left as is.
            if (!us[0].contains(clientIp)) {
                if (logger.isDebugEnabled()) {
                    logger.debug("redirectUser request IP:" + clientIp);
                }
                try {
                    if (clientIp.contains(".")) {
                        clientIp = clientIp.substring(0, clientIp.indexOf(".", clientIp.indexOf(".") + 1));
                    }
                } catch (Exception e1) {
                    logger.warn("sub client IP err:", e1);
                }
                String tempUrl = null;
                for (String ur : publicOauth) {
                    // An exact server-name match is tried before the shortened prefix.
                    if (ur.contains(request.getServerName())) {
                        tempUrl = ur;
                        break;
                    }
                }

                if (StringUtils.isEmpty(tempUrl)) {
                    for (String ur : publicOauth) {
                        if (!StringUtils.isEmpty(clientIp) && ur.contains(clientIp)) {
                            tempUrl = ur;
                            break;
                        }
                    }
                }
                // With no matching entry, the redirect keeps its original host.
                if (!StringUtils.isEmpty(tempUrl)) {
                    redirectUrl = tempUrl + us[1];
                }
            }

        }

        return redirectUrl;

    }


    @Override
    public void sendRedirect(ScpHttpServletRequest request, ScpHttpServletResponse response,
                             String url) throws IOException {
        // Order matters: the context path is applied first, then the host rewrite.
        // encodeRedirectURL runs last so it sees the final URL.
        String redirectUrl = calculateRedirectUrl(request.getContextPath(), url);

        redirectUrl = conventOauthUrl(request, redirectUrl);

        redirectUrl = response.encodeRedirectURL(redirectUrl);

        if (logger.isDebugEnabled()) {
            logger.debug(LogMessage.format("Redirecting to %s", redirectUrl));
        }

        if (this.statusCode == HttpStatus.FOUND) {
            response.sendRedirect(redirectUrl);
        } else {
            response.setHeader("Location", redirectUrl);
            response.setStatus(this.statusCode.value());
            // Flushing commits the manually set status and Location.
            response.getWriter().flush();
        }

    }

    /**
     * Calculates the redirect URL to be used. A relative {@code url} is prefixed with the context
     * path unless context relative. An absolute URL is returned as-is unless context relative, in
     * which case the protocol and context path are stripped off.
     *
     * @param url         target URL
     * @param contextPath the context path for the request
     * @return the calculated redirect URL
     */
    protected String calculateRedirectUrl(String contextPath, String url) {
        // Relative url: contextPath "/app" and "/login" give "/app/login", or "/login" when
        // context relative.
        if (!RequestUtils.isAbsoluteUrl(url)) {
            return isContextRelative() ? url : contextPath + url;
        }
        if (!isContextRelative()) {
            return url;
        }
        // Full URL, including http(s)://
        Assert.isTrue(url.contains(contextPath), "The fully qualified URL does not include context path.");

        url = url.substring(url.lastIndexOf("://") + 3); // strip off scheme
        url = url.substring(url.indexOf(contextPath) + contextPath.length());

        // The leading slash is dropped only when more follows, so "/x" becomes "x" but "/" stays
        // "/".
        if (url.length() > 1 && url.charAt(0) == '/') {
            url = url.substring(1);
        }

        return url;
    }

    /**
     * If <tt>true</tt>, causes any redirection URLs to be calculated minus the protocol and
     * context path.
     *
     * @param useRelativeContext 若为true，计算的重定向地址去掉协议和上下文路径
     */
    public void setContextRelative(boolean useRelativeContext) {
        this.contextRelative = useRelativeContext;
    }

    /**
     * Returns <tt>true</tt> if the redirect URL will be calculated minus the protocol and
     * context path (defaults to <tt>false</tt>).
     */
    protected boolean isContextRelative() {
        return this.contextRelative;
    }

    /**
     * The redirect HttpStatus to be used. The default is 302 Found, but 303 See Other can be
     * used for a HTTP 1.1 redirect from a POST request to a GET request.
     *
     * @param statusCode the status code to utilize
     */
    public void setStatusCode(HttpStatus statusCode) {
        // A null status is rejected here rather than failing later in sendRedirect.
        Assert.notNull(statusCode, "statusCode cannot be null");
        this.statusCode = statusCode;
    }
}
