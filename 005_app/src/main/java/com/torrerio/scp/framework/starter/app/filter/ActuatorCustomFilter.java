/*
 * Guards actuator paths and the config-listing endpoint, and lets every other path through. For a
 * guarded path, the pk parameter must equal the configured pk, either as plain text or as an SM4
 * ciphertext that decrypts to it. Otherwise a plain-text error is written and false is returned,
 * which makes ScpGlobalFilter end the request.
 */
package com.torrerio.scp.framework.starter.app.filter;

import cn.hutool.core.util.CharsetUtil;
import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.SM4;

import com.torrerio.scp.framework.starter.app.property.AppSecurityProperties;
import com.torrerio.scp.framework.starter.app.support.RequestUtils;
import com.torrerio.scp.framework.starter.app.support.ScpHttpServletRequest;
import com.torrerio.scp.framework.starter.app.support.ScpHttpServletResponse;

import java.io.IOException;

import org.springframework.util.StringUtils;

/**
 * description: actuator过滤器 <br>
 */
public class ActuatorCustomFilter implements ScpCustomFilter {
    private final AppSecurityProperties appSecurityProperties;


    public ActuatorCustomFilter(AppSecurityProperties appSecurityProperties) {
        this.appSecurityProperties = appSecurityProperties;
    }


    /**
     * actuator相关过滤器
     */
    @Override
    public boolean doFilterInternal(ScpHttpServletRequest request, ScpHttpServletResponse httpServletResponse, String lookupPath) throws IOException {
        // actuator相关鉴权处理
        if (RequestUtils.matchUrl("/actuator*", request.getServletPath()) ||
                RequestUtils.matchUrl("/tsf/innerApi/config/findAllConfig", request.getServletPath())) {
            // Starts denied; a missing or empty pk is never compared and stays denied.
            boolean allow = false;
            String pk = request.getParameter("pk");
            if (StringUtils.hasLength(pk)) {
                if (pk.equals(appSecurityProperties.getPk())) {
                    allow = true;
                } else {
                    // pk 也可以是 SM4 加密后的密文
                    SM4 hsm4 = new SM4(Mode.ECB, Padding.PKCS5Padding,
                            appSecurityProperties.getAuthKey().getBytes());
                    // A new cipher is built per request with the same key as the Feign
                    // interceptor; malformed or wrong-key ciphertext throws a RuntimeException,
                    // which counts as a denial.
                    try {
                        String decryptStr = hsm4.decryptStr(pk, CharsetUtil.CHARSET_UTF_8);
                        // Calling equals on the configured pk means a null decrypt result simply
                        // compares false.
                        if (appSecurityProperties.getPk().equals(decryptStr)) {
                            allow = true;
                        }
                    } catch (RuntimeException e) {
                        // 无法解密的 pk 视为无权限
                    }
                }
            }
            // Denial writes only a text body and sets no status code.
            if (!allow) {
                String res = "# response_auth_error no permission";
                httpServletResponse.setContentType("text/plain;charset=utf-8");
                httpServletResponse.getWriter().write(res);
                // Returning false ends processing in ScpGlobalFilter, which then clears the
                // security and tenant contexts.
                return false;
            }
        }
        return true;
    }
}
