/*
 * Performs setup operations, installing an index template and creating an index, with names built
 * by BaseRepository from the configured index key.
 */
package com.torrerio.scp.framework.data.elasticsearch.repo.impl;

import com.torrerio.scp.framework.data.elasticsearch.property.ScpElasticProperties;
import com.torrerio.scp.framework.data.elasticsearch.repo.ElasticRepository;
import com.torrerio.scp.framework.data.elasticsearch.repo.OpsRepository;

import java.io.IOException;

import org.elasticsearch.client.Request;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.indices.CreateIndexRequest;
import org.elasticsearch.common.xcontent.XContentType;

/**
 * <p>Title: OpsRepositoryImpl</p>
 * <p>Description: es系统运维对应的默认实现</p>
 */
public class OpsRepositoryImpl extends BaseRepository implements OpsRepository {

    public OpsRepositoryImpl(ScpElasticProperties scpElasticProperties, ElasticRepository repo) {
        this.scpElasticProperties = scpElasticProperties;
        this.repo = repo;
    }
    private ScpElasticProperties scpElasticProperties;
    private final ElasticRepository repo;

    @Override
    public void putIndexTemplate(String index, String tempJson) throws IOException {
        // The template name has no tenant or date, so one name such as "a_log_template" is shared
        // by all tenants and dates. PUT to /_template/ creates the template or replaces the one of
        // that name.
        String templateName = getFullTempName(index, this.scpElasticProperties);
        String entPoint = "/_template/".concat(templateName);
        Request request = new Request("PUT", entPoint);
        request.setJsonEntity(tempJson);
        repo.restClient().performRequest(request);
    }

    @Override
    public void createIndex(String tenant, String index, String mappingJson) throws IOException {
        // The name includes the tenant and the current date, which is the same name save writes to
        // that day. Creating it again makes Elasticsearch return an error, which surfaces as an
        // exception.
        String fullIndex = getFullIndex(tenant, index, this.scpElasticProperties);
        CreateIndexRequest request = new CreateIndexRequest(fullIndex);
        request.source(mappingJson, XContentType.JSON);
        repo.restHighLevelClient().indices().create(request,RequestOptions.DEFAULT);
    }
}
