/*
 * Serializable holder for authentication details: an id, the client token value and a refresh
 * token. Each setter returns this, so a details object can be filled in one chained expression
 * such as setId(...).setTokenValue(...).setRefreshToken(...).
 */
package com.torrerio.scp.framework.starter.app.security;

import java.io.Serializable;

public class ScpAuthenticationDetails implements Serializable {

    private static final long serialVersionUID = 1L;
    private String id;

    /**
     * 客户端token
     */
    private String tokenValue;

    private String refreshToken;

    public String getTokenValue() {
        return tokenValue;
    }

    public ScpAuthenticationDetails setTokenValue(String tokenValue) {
        this.tokenValue = tokenValue;
        return this;
    }

    public String getId() {
        return id;
    }

    public ScpAuthenticationDetails setId(String id) {
        this.id = id;
        return this;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public ScpAuthenticationDetails setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
        return this;
    }
}
