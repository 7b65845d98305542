/*
 * Builds a per-request tenant context from the current authentication and request headers, then
 * publishes it through TenantContextHolder. doFilterInternal hands off to initTenantContext and
 * always returns true. The context holds the caller principal, a self tenant, a send tenant, an
 * optional decrypted temporary value and the client address.
 */
package com.torrerio.scp.framework.starter.app.filter;

import cn.hutool.crypto.symmetric.SM4;

import com.torrerio.scp.framework.starter.app.security.ScpAuthentication;
import com.torrerio.scp.framework.starter.app.security.ScpPrincipal;
import com.torrerio.scp.framework.starter.app.support.RequestUtils;
import com.torrerio.scp.framework.starter.app.support.ScpHttpServletRequest;
import com.torrerio.scp.framework.starter.app.support.ScpHttpServletResponse;
import com.torrerio.scp.framework.starter.app.tenant.TenantContext;
import com.torrerio.scp.framework.starter.app.tenant.TenantContextHolder;

import java.io.IOException;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.util.StringUtils;

public class ScpTenantInitFilter implements ScpCustomFilter
{
    /**
     * SM4 cipher used to decrypt the scp_temp_perm header; when it is null, that header is
     * ignored.
     */
    private final SM4 hsm4;



    public ScpTenantInitFilter(SM4 hsm4) {
        this.hsm4 = hsm4;
    }


    @Override
    public boolean doFilterInternal(ScpHttpServletRequest request, ScpHttpServletResponse response, String lookupPath) throws IOException {
        initTenantContext(request);
        return true;
    }


    private void initTenantContext(ScpHttpServletRequest request) {
        TenantContext context = new TenantContext();
        String userTenant = null;
        String principal = null;
        String username = null;
        String tenant = request.getHeader("scp_tenant_chain_des");
        String tmp = request.getHeader("scp_temp_perm");
        // Tenant and username come only from an ScpAuthentication; other authentication types
        // supply just the principal name.
        if (SecurityContextHolder.getContext() != null && SecurityContextHolder.getContext().getAuthentication() != null) {
            Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
            principal = authentication.getName();
            if (authentication instanceof ScpAuthentication) {
                userTenant = ((ScpPrincipal)authentication.getPrincipal()).getTenant();
                username = ((ScpPrincipal)authentication.getPrincipal()).getUsername();
                // A principal that has no username but arrives with a tenant header gets its
                // tenant overwritten with the header value.
                if (!StringUtils.hasLength(username) && StringUtils.hasLength(tenant)) {
                    ((ScpPrincipal)authentication.getPrincipal()).setTenant(tenant);
                }
            }
        }
        if (StringUtils.hasLength(tmp) && hsm4 != null) {
            String dec = hsm4.decryptStr(tmp);
            try {
                // Only a decrypted value that parses as an integer is stored; non-numeric
                // plaintext leaves tmp unset.
                context.setTmp(Integer.parseInt(dec));
            } catch (Exception ignored) {
            }
        }
        context.setPrincipal(principal);
        // The self tenant prefers the authenticated user's tenant and falls back to the local
        // tenant from TenantContextHolder.
        if (StringUtils.hasLength(userTenant)) {
            context.setSelfContext(userTenant);
        } else {
            context.setSelfContext(TenantContextHolder.getLocalTenant());
        }
        // Example: user tenant t1 with header t2 gives self t1 and send t2; no username with
        // header t2 gives self t2 and send t2; no header makes send equal to self.
        if (StringUtils.hasLength(tenant)) {

            if (!StringUtils.hasLength(username)) {
                context.setSelfContext(tenant);
            }
            context.setSendContext(tenant);
        } else {
            context.setSendContext(context.getSelfContext());
        }
        // A client address passed in this header takes precedence over the connection's remote
        // host.
        String clientAddr = request.getHeader("scp_client_addr_des");
        if (StringUtils.hasLength(clientAddr)) {
            context.setClientAddr(clientAddr);
        } else {
            context.setClientAddr(RequestUtils.getRemoteHost(request));
        }
        TenantContextHolder.setContext(context);
    }
}
