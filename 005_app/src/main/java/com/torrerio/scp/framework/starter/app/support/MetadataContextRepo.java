/*
 * Stores one security metadata snapshot that all threads share, and for a request method and path
 * finds which authorized url id or which platform log rule applies. setMetadata replaces the whole
 * snapshot. authMatcher and logMatcher each read the snapshot once and scan its list in order with
 * the same match rule. Each returns the first hit, or null when no snapshot is set or nothing
 * matches.
 */
package com.torrerio.scp.framework.starter.app.support;

import org.springframework.util.AntPathMatcher;
import org.springframework.util.PathMatcher;
import org.springframework.util.StringUtils;

/**
 * Description:安全元数据仓库，按请求方式与地址匹配接口授权及平台日志元数据
 */
public class MetadataContextRepo {

    private static final PathMatcher PATH_MATCHER = new AntPathMatcher();

    /**
     * Volatile, so a snapshot set on one thread is seen by request threads. Readers copy it to a
     * local first, so one loop never mixes two snapshots.
     */
    private static volatile SecurityMetadata metadata;

    public static void setMetadata(SecurityMetadata securityMetadata) {
        metadata = securityMetadata;
    }

    /**
     * 匹配需授权的接口
     *
     * @return urlId，未匹配时为null
     */
    public static String authMatcher(String method, String path) {
        SecurityMetadata current = metadata;
        if (current != null && current.getUrlAuths() != null) {
            for (UrlAuthMetadata auth : current.getUrlAuths()) {
                // The first matching rule in list order wins, so a broad pattern listed early
                // hides narrower ones after it.
                if (match(auth.getMethod(), auth.getUrl(), method, path)) {
                    return auth.getUrlId();
                }
            }
        }
        return null;
    }

    /**
     * 匹配需记录的平台请求
     *
     * @return 日志元数据，未匹配时为null
     */
    public static UrlLogMetadata logMatcher(String method, String path) {
        SecurityMetadata current = metadata;
        if (current != null && current.getLogMetadatas() != null) {
            for (UrlLogMetadata log : current.getLogMetadatas()) {
                if (match(log.getMethod(), log.getUrl(), method, path)) {
                    return log;
                }
            }
        }
        return null;
    }

    private static boolean match(String metaMethod, String metaUrl, String method, String path) {
        // An empty or '*' method matches any method. Otherwise the comparison ignores case, so
        // 'get' matches GET. An empty url or a null path never matches.
        boolean methodMatch = !StringUtils.hasLength(metaMethod) || "*".equals(metaMethod) || metaMethod.equalsIgnoreCase(method);
        return methodMatch && StringUtils.hasLength(metaUrl) && path != null && PATH_MATCHER.match(metaUrl, path);
    }
}
