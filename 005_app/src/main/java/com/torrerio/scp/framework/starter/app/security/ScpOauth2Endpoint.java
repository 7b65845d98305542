/*
 * Shared constants for the account application name, two request attribute names, the
 * x-prefix-path name, OAuth and auth endpoint paths, and the cache key prefix for per-user API
 * authorization. Fields without final can be reassigned at runtime, which changes them for every
 * reader.
 */
package com.torrerio.scp.framework.starter.app.security;

public class ScpOauth2Endpoint {


    public static String ACCOUNT_APP = "scp-account";
    public static final String HTTP_P_BODY = "scp_p_body";
    public static final String HTTP_TEMP_PERM = "scp_temp_perm";

    public static final java.lang.String X_PREFIX_PATH = "x-prefix-path";

    public static String TOKEN = "/oauth/token";
    //获取授权code
    public static String AUTHORIZE = "/oauth/authorize";

    public static String REFRESH_TOKEN = "/oauth/refreshToken";
    public static String SECURITY_METADATA_URL = "/auth/metadata";
    public static String SECURITY_API_AUTH_URL = "/auth/user/api";

    //接口授权缓存key前缀
    public static String USER_AUTH_URL_KEY = "scp-account:api:auth:";

}
