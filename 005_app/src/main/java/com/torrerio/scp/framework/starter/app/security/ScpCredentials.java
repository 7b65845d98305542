/*
 * Serializable holder for a client id; the setter returns this so it can be chained after
 * construction.
 */
package com.torrerio.scp.framework.starter.app.security;

import java.io.Serializable;

public class ScpCredentials implements Serializable {

    private static final long serialVersionUID = 1L;

    private String clientId;


    public String getClientId() {
        return clientId;
    }

    public ScpCredentials setClientId(String clientId) {
        this.clientId = clientId;
        return this;
    }
}
