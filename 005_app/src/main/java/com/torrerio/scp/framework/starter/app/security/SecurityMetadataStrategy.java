/*
 * Talks to the unified authentication service over HTTP. loadMetadata fetches security metadata
 * and publishes it to MetadataContextRepo only when its checkId differs from the last one this
 * instance published. authUserApi asks whether a user in a tenant may use a URL id. Both calls
 * time out after 30 seconds and log failures instead of throwing.
 */
package com.torrerio.scp.framework.starter.app.security;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import com.alibaba.fastjson2.JSON;
import com.torrerio.scp.framework.starter.app.property.AppSecurityProperties;
import com.torrerio.scp.framework.starter.app.support.MetadataContextRepo;
import com.torrerio.scp.framework.starter.app.support.SecurityMetadata;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 向统一认证服务加载安全元数据、查询用户的接口授权
 */
public class SecurityMetadataStrategy {

    private static final Logger logger = LoggerFactory.getLogger(SecurityMetadataStrategy.class);

    private final AppSecurityProperties appSecurityProperties;

    /**
     * The last checkId this instance published; volatile so that reads on any thread see the
     * latest write.
     */
    private volatile String checkId;

    public SecurityMetadataStrategy(AppSecurityProperties appSecurityProperties) {
        this.appSecurityProperties = appSecurityProperties;
    }

    /**
     * GET {app.oauth}/auth/user/api?username=&amp;tenant=&amp;urlId=，响应体为 true 或 false
     *
     * @return 是否有权限，无法获取时为null
     */
    public Boolean authUserApi(String username, String tenant, String urlId) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("username", username);
        params.put("tenant", tenant);
        params.put("urlId", urlId);
        try {
            HttpResponse res = HttpRequest.get(appSecurityProperties.getOauth() + ScpOauth2Endpoint.SECURITY_API_AUTH_URL)
                    .form(params).timeout(30000).execute();
            String body = res.body();
            if (res.isOk() && body != null) {
                // Boolean.valueOf yields TRUE only for true in any letter case, so a body of yes
                // gives FALSE, not null.
                return Boolean.valueOf(body.trim());
            }
            logger.warn("authUserApi响应结果 - {} {}", res.getStatus(), body);
        } catch (Exception e) {
            logger.warn("authUserApi:", e);
        }
        // Null means unknown, which is distinct from FALSE, so callers must handle three outcomes.
        return null;
    }

    /**
     * GET {app.oauth}/auth/metadata，checkId变化时替换安全元数据，无法获取时保留原有元数据
     */
    public void loadMetadata() {
        try {
            HttpResponse res = HttpRequest.get(appSecurityProperties.getOauth() + ScpOauth2Endpoint.SECURITY_METADATA_URL)
                    .timeout(30000).execute();
            String body = res.body();
            if (res.isOk() && body != null) {
                SecurityMetadata metadata = JSON.parseObject(body, SecurityMetadata.class);
                // A null parse result or an unchanged checkId leaves the published metadata as it
                // is. For example, two loads that both return checkId 7 publish only once.
                if (metadata != null && !Objects.equals(checkId, metadata.getCheckId())) {
                    MetadataContextRepo.setMetadata(metadata);
                    // Updated only after setMetadata returns, so if publishing throws, the next
                    // run tries again.
                    checkId = metadata.getCheckId();
                }
                return;
            }
            // A non-success status or a null body keeps the earlier metadata in place.
            logger.warn("loadMetadata响应结果 - {} {}", res.getStatus(), body);
        } catch (Exception e) {
            logger.warn("loadMetadata:", e);
        }
    }
}
