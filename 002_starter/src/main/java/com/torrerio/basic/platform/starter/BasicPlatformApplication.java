/*
 * Boots a Spring Boot service that scans two package roots for components, imports the
 * Elasticsearch configuration explicitly, builds Feign clients from the application package and
 * registers with service discovery.
 */
package com.torrerio.basic.platform.starter;

import com.torrerio.scp.framework.data.elasticsearch.config.ScpElasticsearchConfig;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Import;

/**
 * The second root is listed because default scanning covers only this class's own package.
 */
@SpringBootApplication(scanBasePackages = {"com.torrerio.basic.platform.starter", "com.platform.application"})
@Import(ScpElasticsearchConfig.class)
@EnableFeignClients(basePackages = {"com.platform.application"})
@EnableDiscoveryClient
public class BasicPlatformApplication {

    public static void main(String[] args) {

        SpringApplication.run(BasicPlatformApplication.class, args);
    }

}
