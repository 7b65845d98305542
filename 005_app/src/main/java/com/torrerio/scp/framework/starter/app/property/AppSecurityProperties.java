/*
 * Binds the app.* settings used for authentication: an encryption key, the authentication service
 * addresses, an endpoint password and a nested app.security group. Spring Boot fills each field
 * through its setter. The security configuration reads these values while building its filters; in
 * particular, authKey is turned into bytes for an SM4 cipher, so it must be set before that bean
 * is created.
 */
package com.torrerio.scp.framework.starter.app.property;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * 应用安全配置(app.*)
 */
@ConfigurationProperties(prefix = "app")
public class AppSecurityProperties {

    /**
     * SM4密钥(16字节)，用于pbody、scp_p_body、scp_temp_perm及日志加密
     */
    private String authKey;

    /**
     * 统一认证服务地址，如 http://127.0.0.1:8080/scp-account
     */
    private String oauth;

    /**
     * actuator等端点访问口令(参数pk，明文或SM4密文)
     */
    private String pk;

    /**
     * 对外统一认证地址，逗号分隔，重定向时按请求serverName替换
     */
    private String publicOauth;

    /**
     * Created eagerly, so nested defaults such as redirectParam and accountPath apply even when no
     * app.security keys are present.
     */
    private Security security = new Security();

    /**
     * Returned as text and converted to bytes by the caller for the SM4 key, so the 16-byte rule
     * applies to its byte length, not its character count.
     */
    public String getAuthKey() {
        return authKey;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    /**
     * SecurityMetadataStrategy concatenates this directly with endpoint paths and adds no
     * separator.
     */
    public String getOauth() {
        return oauth;
    }

    public void setOauth(String oauth) {
        this.oauth = oauth;
    }

    public String getPk() {
        return pk;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public String getPublicOauth() {
        return publicOauth;
    }

    public void setPublicOauth(String publicOauth) {
        this.publicOauth = publicOauth;
    }

    /**
     * Returns the live nested object, so changes made through it are seen by every holder of this
     * properties bean.
     */
    public Security getSecurity() {
        return security;
    }

    public void setSecurity(Security security) {
        this.security = security;
    }

    /**
     * 认证配置(app.security.*)
     */
    public static class Security {

        /**
         * 校验JWT签名的RSA公钥(Base64 X.509)
         */
        private String jwtKey;

        /**
         * 是否读取cookie SCPTOKEN中的token
         */
        private boolean ctoken = false;

        /**
         * 需在redis校验 token:&lt;type&gt;:&lt;jti&gt; 的token类型
         */
        private String[] ssoTokens;

        /**
         * 授权地址中回调地址的参数名
         */
        private String redirectParam = "redirect_uri";

        /**
         * 无需认证的地址(ant)
         */
        private List<String> ignores = new ArrayList<>();

        /**
         * 默认无需认证的地址(ant)，actuator由pk校验
         */
        private List<String> defaultIgnoreUrls = new ArrayList<>(Collections.singletonList("/actuator/**"));

        /**
         * token解析失败时再按session会话认证
         */
        private boolean full = false;

        /**
         * 无token时按session会话认证(单点登录)
         */
        private boolean sso = false;

        /**
         * 是否校验直接URL访问权限
         */
        private boolean api = false;

        /**
         * 认证服务的上下文路径
         */
        private String accountPath = "/scp-account";

        /**
         * When passed to SecurityUtils.getPublicKey, a blank value is rejected, while PEM header
         * and footer lines are tolerated.
         */
        public String getJwtKey() {
            return jwtKey;
        }

        public void setJwtKey(String jwtKey) {
            this.jwtKey = jwtKey;
        }

        public boolean isCtoken() {
            return ctoken;
        }

        public void setCtoken(boolean ctoken) {
            this.ctoken = ctoken;
        }

        /**
         * Has no default, so this returns null rather than an empty array when unset.
         */
        public String[] getSsoTokens() {
            return ssoTokens;
        }

        public void setSsoTokens(String[] ssoTokens) {
            this.ssoTokens = ssoTokens;
        }

        public String getRedirectParam() {
            return redirectParam;
        }

        public void setRedirectParam(String redirectParam) {
            this.redirectParam = redirectParam;
        }

        /**
         * Starts empty and holds the application's own entries; built-in defaults sit in
         * defaultIgnoreUrls.
         */
        public List<String> getIgnores() {
            return ignores;
        }

        public void setIgnores(List<String> ignores) {
            this.ignores = ignores;
        }

        public List<String> getDefaultIgnoreUrls() {
            return defaultIgnoreUrls;
        }

        public void setDefaultIgnoreUrls(List<String> defaultIgnoreUrls) {
            this.defaultIgnoreUrls = defaultIgnoreUrls;
        }

        public boolean isFull() {
            return full;
        }

        public void setFull(boolean full) {
            this.full = full;
        }

        public boolean isSso() {
            return sso;
        }

        public void setSso(boolean sso) {
            this.sso = sso;
        }

        public boolean isApi() {
            return api;
        }

        public void setApi(boolean api) {
            this.api = api;
        }

        public String getAccountPath() {
            return accountPath;
        }

        public void setAccountPath(String accountPath) {
            this.accountPath = accountPath;
        }
    }
}
