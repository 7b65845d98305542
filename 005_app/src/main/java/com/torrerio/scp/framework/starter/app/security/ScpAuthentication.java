/*
 * A Spring Security authentication token carrying a ScpPrincipal and optional ScpCredentials. The
 * authorities and the authenticated flag are fixed by the constructor, and credentials can be
 * attached later.
 */
package com.torrerio.scp.framework.starter.app.security;

import java.util.Collection;

import org.springframework.security.authentication.AbstractAuthenticationToken;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.util.StringUtils;

/**
 * 统一认证信息，可序列化存入会话缓存
 */
public class ScpAuthentication extends AbstractAuthenticationToken {

    private static final long serialVersionUID = 1L;

    private final ScpPrincipal principal;

    private ScpCredentials credentials;

    public ScpAuthentication(ScpPrincipal principal, Collection<? extends GrantedAuthority> authorities, boolean authenticated) {
        super(authorities);
        this.principal = principal;
        // Calls the parent setter directly, so the flag is stored exactly as given, including
        // true, at construction.
        super.setAuthenticated(authenticated);
    }

    @Override
    public ScpPrincipal getPrincipal() {
        return principal;
    }

    @Override
    public ScpCredentials getCredentials() {
        return credentials;
    }

    /**
     * Credentials stay null until this is called.
     */
    public void setCredentials(ScpCredentials credentials) {
        this.credentials = credentials;
    }

    /**
     * 用户名，客户端token无用户时为client_id
     */
    @Override
    public String getName() {
        if (principal == null) {
            return null;
        }
        // For example, an empty username falls back to clientId, because hasLength treats an empty
        // string like null.
        return StringUtils.hasLength(principal.getUsername()) ? principal.getUsername() : principal.getClientId();
    }
}
