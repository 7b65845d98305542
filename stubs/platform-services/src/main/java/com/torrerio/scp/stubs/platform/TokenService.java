package com.torrerio.scp.stubs.platform;

import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.SM4;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jwts;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;

/**
 * Stand-in token issuer of the sign-in service. Access tokens are RS256 JWTs with the claims the
 * framework's security filter reads: jti, exp and pbody, the hex SM4 (ECB/PKCS5, keyed by the
 * shared 16-byte auth key) of the JSON of the principal (id, tenant, username, alias, clientId,
 * scopes, roles, orgs, tenants, regions, roleLevel). Refresh tokens are kept in memory.
 */
@Component
public class TokenService {

    private final Store store;
    private final ObjectMapper mapper;
    private final PrivateKey privateKey;
    private final PublicKey publicKey;
    private final SM4 sm4;
    private final int validitySeconds;
    /** refresh token -> {clientId, username} */
    private final Map<String, String[]> refreshTokens = new ConcurrentHashMap<>();

    public TokenService(Store store, ObjectMapper mapper,
                        @Value("${platform.token.private-key}") String privateKey,
                        @Value("${platform.token.auth-key}") String authKey,
                        @Value("${platform.token.validity-seconds:7200}") int validitySeconds) throws GeneralSecurityException {
        this.store = store;
        this.mapper = mapper;
        KeyFactory rsa = KeyFactory.getInstance("RSA");
        RSAPrivateCrtKey key = (RSAPrivateCrtKey) rsa.generatePrivate(
                new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(privateKey)));
        this.privateKey = key;
        this.publicKey = rsa.generatePublic(new RSAPublicKeySpec(key.getModulus(), key.getPublicExponent()));
        this.sm4 = new SM4(Mode.ECB, Padding.PKCS5Padding, authKey.getBytes());
        this.validitySeconds = validitySeconds;
    }

    public String encrypt(String text) {
        return sm4.encryptHex(text);
    }

    public String decrypt(String hex) {
        return sm4.decryptStr(hex);
    }

    /** Answers a token request (grant_type password or client_credentials). */
    public Map<String, Object> grant(Map<String, String> params) {
        Map<String, Object> client = client(params.get("client_id"), params.get("client_secret"));
        String grantType = params.get("grant_type");
        if ("password".equals(grantType)) {
            Map<String, Object> user = store.find("users", "username", params.get("username"));
            if (user == null || !Objects.equals(user.get("password"), params.get("password"))) {
                throw new OauthException(HttpStatus.BAD_REQUEST, "invalid_grant", "用户名或密码错误");
            }
            return issue(client, enabledUser(user));
        }
        if ("client_credentials".equals(grantType)) {
            return issue(client, null);
        }
        throw new OauthException(HttpStatus.BAD_REQUEST, "unsupported_grant_type", "授权类型错误");
    }

    /** Trades a refresh token for a new token pair; the client is checked when it is given. */
    public Map<String, Object> refresh(String rst, String clientId, String clientSecret) {
        String[] owner = refreshTokens.remove(rst);
        if (owner == null) {
            throw new OauthException(HttpStatus.BAD_REQUEST, "invalid_grant", "刷新token无效");
        }
        if (clientId != null && !clientId.equals(owner[0])) {
            throw new OauthException(HttpStatus.UNAUTHORIZED, "invalid_client", "客户端与刷新token不符");
        }
        Map<String, Object> client = store.find("clients", "clientId", owner[0]);
        if (client == null || clientSecret != null && !clientSecret.equals(client.get("clientSecret"))) {
            throw new OauthException(HttpStatus.UNAUTHORIZED, "invalid_client", "客户端认证失败");
        }
        return issue(client, enabledUser(store.find("users", "username", owner[1])));
    }

    /** The user name in a valid access token, or null. */
    public String username(String token) {
        try {
            Claims claims = Jwts.parser().verifyWith(publicKey).build().parseSignedClaims(token).getPayload();
            Map<?, ?> principal = mapper.readValue(decrypt(claims.get("pbody", String.class)), Map.class);
            return Store.str(principal.get("username"));
        } catch (Exception e) {
            return null;
        }
    }

    private Map<String, Object> client(String clientId, String clientSecret) {
        Map<String, Object> client = store.find("clients", "clientId", clientId);
        if (client == null || !Objects.equals(client.get("clientSecret"), clientSecret)) {
            throw new OauthException(HttpStatus.UNAUTHORIZED, "invalid_client", "客户端认证失败");
        }
        return client;
    }

    private Map<String, Object> enabledUser(Map<String, Object> user) {
        if (user == null || !Objects.equals(1, user.get("enabled"))) {
            throw new OauthException(HttpStatus.BAD_REQUEST, "invalid_grant", "用户不存在或已禁用");
        }
        return user;
    }

    private Map<String, Object> issue(Map<String, Object> client, Map<String, Object> user) {
        String clientId = Store.str(client.get("clientId"));
        List<String> scopes = Store.strs(client.get("scopes"));
        String tenant = Store.str((user != null ? user : client).get("tenant"));
        Map<String, Object> principal = new LinkedHashMap<>();
        principal.put("tenant", tenant);
        principal.put("clientId", clientId);
        principal.put("scopes", scopes);
        principal.put("tenants", tenant == null ? new ArrayList<>() : Collections.singletonList(tenant));
        if (user != null) {
            List<Map<String, Object>> roles = store.list("roles",
                    r -> Store.strs(user.get("roleIds")).contains(Store.str(r.get("id"))) && Objects.equals(1, r.get("enabled")));
            Map<String, Object> org = store.get("orgs", Store.str(user.get("orgId")));
            List<String> regions = new ArrayList<>();
            if (org != null && org.get("regionCode") != null) {
                regions.add(Store.str(org.get("regionCode")));
            }
            principal.put("id", user.get("id"));
            principal.put("username", user.get("username"));
            principal.put("alias", user.get("alias"));
            principal.put("roles", collect(roles, "code"));
            principal.put("orgs", org == null ? new ArrayList<>() : Collections.singletonList(org.get("id")));
            principal.put("regions", regions);
            principal.put("roleLevel", roleLevel(roles));
        }
        String jti = UUID.randomUUID().toString();
        long now = System.currentTimeMillis();
        String accessToken;
        try {
            accessToken = Jwts.builder().id(jti)
                    .subject(user != null ? Store.str(user.get("username")) : clientId)
                    .claim("client_id", clientId)
                    .claim("pbody", encrypt(mapper.writeValueAsString(principal)))
                    .issuedAt(new Date(now))
                    .expiration(new Date(now + validitySeconds * 1000L))
                    .signWith(privateKey, Jwts.SIG.RS256)
                    .compact();
        } catch (JsonProcessingException e) {
            throw new IllegalStateException(e);
        }
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("access_token", accessToken);
        response.put("token_type", "bearer");
        response.put("expires_in", validitySeconds);
        response.put("scope", String.join(" ", scopes));
        response.put("jti", jti);
        if (user != null) {
            String rst = UUID.randomUUID().toString().replace("-", "");
            refreshTokens.put(rst, new String[]{clientId, Store.str(user.get("username"))});
            response.put("refresh_token", rst);
        }
        return response;
    }

    /** The highest role type among the roles, 0 when there is none. */
    static int roleLevel(List<Map<String, Object>> roles) {
        int level = 0;
        for (Map<String, Object> role : roles) {
            level = Math.max(level, Integer.parseInt(Objects.toString(role.get("roleType"), "0")));
        }
        return level;
    }

    static List<String> collect(List<Map<String, Object>> rows, String field) {
        List<String> values = new ArrayList<>();
        rows.forEach(row -> values.add(Store.str(row.get(field))));
        return values;
    }

    /** An OAuth error answered with its status and an error body. */
    public static class OauthException extends RuntimeException {
        private final HttpStatus status;
        private final String error;

        public OauthException(HttpStatus status, String error, String description) {
            super(description);
            this.status = status;
            this.error = error;
        }

        public HttpStatus getStatus() {
            return status;
        }

        public String getError() {
            return error;
        }
    }
}
