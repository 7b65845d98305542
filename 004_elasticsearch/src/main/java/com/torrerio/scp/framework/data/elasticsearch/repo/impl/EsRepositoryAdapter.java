/*
 * Owns the two Elasticsearch clients and the two repositories for one set of ScpElasticProperties.
 * The constructor builds both clients through ScpRestClientUtils before it creates the data and
 * ops repositories, which receive this adapter and ask it for a client on each call. A client
 * getter rebuilds its client only if the field is null. destroy closes both clients when the
 * container disposes of the bean.
 */
package com.torrerio.scp.framework.data.elasticsearch.repo.impl;

import com.torrerio.scp.framework.data.elasticsearch.property.ScpElasticProperties;
import com.torrerio.scp.framework.data.elasticsearch.repo.DataRepository;
import com.torrerio.scp.framework.data.elasticsearch.repo.ElasticRepository;
import com.torrerio.scp.framework.data.elasticsearch.repo.OpsRepository;
import com.torrerio.scp.framework.data.elasticsearch.support.ScpRestClientUtils;

import javax.annotation.PreDestroy;

import org.elasticsearch.client.RestClient;
import org.elasticsearch.client.RestHighLevelClient;

/**
 * <p>Title: EsRepositoryAdapter</p>
 * <p>Description: es仓库适配接口</p>
 */
public class EsRepositoryAdapter implements ElasticRepository {
    private final ScpElasticProperties scpElasticProperties;
    private RestClient restClient;
    private RestHighLevelClient restHighLevelClient;
    private DataRepository dataRepository;
    private OpsRepository opsRepository;

    public EsRepositoryAdapter(ScpElasticProperties scpElasticProperties){
        this.scpElasticProperties = scpElasticProperties;
        this.restHighLevelClient = ScpRestClientUtils.getRestHighLevelClient(this.scpElasticProperties);
        this.restClient = ScpRestClientUtils.getRestClient(this.scpElasticProperties);
        // Passing this before the constructor ends works here because the repositories only store
        // it, and both clients are already set.
        this.dataRepository = new DataRepositoryImpl(this.scpElasticProperties, this);
        this.opsRepository = new OpsRepositoryImpl(this.scpElasticProperties, this);
    }

    @Override
    public DataRepository dataRepo() {
        return dataRepository;
    }

    @Override
    public OpsRepository opsRepo() {
        return opsRepository;
    }

    @Override
    public RestClient restClient() {
        if(restClient == null){
            this.restClient = ScpRestClientUtils.getRestClient(this.scpElasticProperties);
        }
        return restClient;
    }

    @Override
    public RestHighLevelClient restHighLevelClient() {
        if(restHighLevelClient == null){
            this.restHighLevelClient = ScpRestClientUtils.getRestHighLevelClient(this.scpElasticProperties);
        }
        return restHighLevelClient;
    }

    @PreDestroy
    public void destroy(){
        // Each close has its own try, so an exception from the high-level client does not stop the
        // low-level client from being closed; any such exception is dropped.
        try {
            if(null != this.restHighLevelClient) {
                this.restHighLevelClient.close();
            }
        }catch (Exception e){

        }
        try {
            if(null != this.restClient) {
                this.restClient.close();
            }
        }catch (Exception e){

        }
    }
}
