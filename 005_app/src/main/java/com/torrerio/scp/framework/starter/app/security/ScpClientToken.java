/*
 * Serializable value object holding a client token string and a long exp value. Its setters return
 * this, so both can be set in one chained expression.
 */
package com.torrerio.scp.framework.starter.app.security;

import java.io.Serializable;

public class ScpClientToken implements Serializable {

    private static final long serialVersionUID = 1L;

    private String token;

    private long exp;

    public String getToken() {
        return token;
    }

    public ScpClientToken setToken(String token) {
        this.token = token;
        return this;
    }

    public long getExp() {
        return exp;
    }

    public ScpClientToken setExp(long exp) {
        this.exp = exp;
        return this;
    }

}
