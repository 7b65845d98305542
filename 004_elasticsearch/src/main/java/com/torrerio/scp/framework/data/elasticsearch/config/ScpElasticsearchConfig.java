/*
 * Registers the Elasticsearch integration only when RestHighLevelClient is on the classpath. It
 * binds ScpElasticProperties and passes it through the constructor into a single ElasticRepository
 * bean. That bean is an EsRepositoryAdapter, which builds its clients when the bean is created and
 * closes them in its @PreDestroy method at shutdown.
 */
package com.torrerio.scp.framework.data.elasticsearch.config;

import com.torrerio.scp.framework.data.elasticsearch.property.ScpElasticProperties;
import com.torrerio.scp.framework.data.elasticsearch.repo.ElasticRepository;
import com.torrerio.scp.framework.data.elasticsearch.repo.impl.EsRepositoryAdapter;

import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * <p>Title: ScpElasticsearchConfig</p>
 * <p>Description: scp 整合 Elasticsearch</p>
 */
@Configuration
@EnableConfigurationProperties({ScpElasticProperties.class})
@ConditionalOnClass(name = {"org.elasticsearch.client.RestHighLevelClient"})
public class ScpElasticsearchConfig {

    private final ScpElasticProperties scpElasticProperties;

    public ScpElasticsearchConfig(ScpElasticProperties scpElasticProperties) {
        this.scpElasticProperties = scpElasticProperties;
    }

    @Bean
    public ElasticRepository elasticRepository(){
        return new EsRepositoryAdapter(this.scpElasticProperties);
    }
}
