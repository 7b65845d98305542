/*
 * Turns Base64 X.509 public-key text into an RSA public key, failing with IllegalArgumentException
 * on blank or unparsable input.
 */
package com.torrerio.scp.framework.starter.app.security;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import org.springframework.util.Assert;

/**
 * 安全工具
 */
public class SecurityUtils {

    /**
     * 由Base64编码的X.509公钥(可带PEM首尾行)得到RSA公钥
     */
    public static RSAPublicKey getPublicKey(String publicKey) {
        Assert.hasText(publicKey, "RSA public key (app.security.jwtKey) must not be empty");
        // Strips PEM marker lines such as -----BEGIN PUBLIC KEY----- first, then all whitespace,
        // so a multi-line PEM block reduces to one Base64 string.
        String key = publicKey.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        try {
            X509EncodedKeySpec spec = new X509EncodedKeySpec(Base64.getDecoder().decode(key));
            return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(spec);
        } catch (Exception e) {
            // Bad Base64, a non-X.509 structure or a non-RSA key all surface here, with the
            // original cause attached.
            throw new IllegalArgumentException("invalid RSA public key", e);
        }
    }
}
