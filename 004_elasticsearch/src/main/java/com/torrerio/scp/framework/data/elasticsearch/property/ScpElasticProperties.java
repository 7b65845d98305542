/*
 * Binds the scp.elasticsearch.* settings: node URIs, optional basic-auth credentials, and
 * per-index naming keyed by the index name used in configuration. ScpRestClientUtils reads the
 * URIs and credentials to build clients.
 */
package com.torrerio.scp.framework.data.elasticsearch.property;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * <p>Title: ScpElasticProperties</p>
 * <p>Description: scp Elasticsearch 连接及索引配置</p>
 */
@ConfigurationProperties(prefix = "scp.elasticsearch")
public class ScpElasticProperties {

    /**
     * 节点地址列表, 如 http://localhost:9200
     */
    private List<String> uris = new ArrayList<>(Collections.singletonList("http://localhost:9200"));

    /**
     * 用户名(可选)
     */
    private String username;

    /**
     * 密码(可选)
     */
    private String password;

    /**
     * 索引配置, key 为配置中的索引名
     */
    private Map<String, IndexInfo> index = new HashMap<>();

    public List<String> getUris() {
        return uris;
    }

    /**
     * Setting this replaces the single-localhost default, and each entry is later parsed into a
     * host by ScpRestClientUtils.
     */
    public void setUris(List<String> uris) {
        this.uris = uris;
    }

    public String getUsername() {
        return username;
    }

    /**
     * When this lacks text, ScpRestClientUtils sends no credentials and the password is not read.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Returns the live map; a key such as log comes from scp.elasticsearch.index.log.prefix and
     * scp.elasticsearch.index.log.format.
     */
    public Map<String, IndexInfo> getIndex() {
        return index;
    }

    public void setIndex(Map<String, IndexInfo> index) {
        this.index = index;
    }
}
