/*
 * Builds Elasticsearch REST clients, low-level or high-level, from ScpElasticProperties through
 * one private builder. Both kinds share the same host list and the same basic-auth setup, which is
 * added only when a username has text.
 */
package com.torrerio.scp.framework.data.elasticsearch.support;

import com.torrerio.scp.framework.data.elasticsearch.property.ScpElasticProperties;

import org.apache.http.HttpHost;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.elasticsearch.client.RestClient;
import org.elasticsearch.client.RestClientBuilder;
import org.elasticsearch.client.RestHighLevelClient;
import org.springframework.util.StringUtils;

/**
 * <p>Title: ScpRestClientUtils</p>
 * <p>Description: 按配置创建 Elasticsearch 客户端</p>
 */
public final class ScpRestClientUtils {

    private ScpRestClientUtils() {
    }

    /**
     * 高端客户端
     */
    public static RestHighLevelClient getRestHighLevelClient(ScpElasticProperties properties) {
        // Each call wraps a new builder in a new client, so the caller owns it and must close it.
        return new RestHighLevelClient(builder(properties));
    }

    /**
     * 低端客户端
     */
    public static RestClient getRestClient(ScpElasticProperties properties) {
        // Also makes a fresh client on every call.
        return builder(properties).build();
    }

    private static RestClientBuilder builder(ScpElasticProperties properties) {
        HttpHost[] hosts = properties.getUris().stream().map(HttpHost::create).toArray(HttpHost[]::new);
        RestClientBuilder builder = RestClient.builder(hosts);
        // A null or blank username skips authentication entirely; a username with a null password
        // passes the null on.
        if (StringUtils.hasText(properties.getUsername())) {
            BasicCredentialsProvider credentials = new BasicCredentialsProvider();
            // AuthScope.ANY applies the same credentials to every configured host.
            credentials.setCredentials(AuthScope.ANY,
                    new UsernamePasswordCredentials(properties.getUsername(), properties.getPassword()));
            // The callback runs when the HTTP client is built, making the provider its default.
            builder.setHttpClientConfigCallback(http -> http.setDefaultCredentialsProvider(credentials));
        }
        return builder;
    }
}
