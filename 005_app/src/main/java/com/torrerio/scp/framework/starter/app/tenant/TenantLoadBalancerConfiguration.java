/*
 * Registers a load balancer bean that hands each load-balanced client a TenantLoadBalancer, built
 * from the client's name and a lazily resolved supplier of its service instances.
 */
package com.torrerio.scp.framework.starter.app.tenant;

import org.springframework.cloud.client.ServiceInstance;
import org.springframework.cloud.loadbalancer.core.ReactorLoadBalancer;
import org.springframework.cloud.loadbalancer.core.ServiceInstanceListSupplier;
import org.springframework.cloud.loadbalancer.support.LoadBalancerClientFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;

@Configuration
public class TenantLoadBalancerConfiguration {

    @Bean
    public ReactorLoadBalancer<ServiceInstance> tenantReactorLoadBalancer(Environment environment,
                                                                          LoadBalancerClientFactory loadBalancerClientFactory) {
        // Within a per-client load balancer context this property holds the client's service name,
        // which selects the matching instance supplier.
        String name = environment.getProperty(LoadBalancerClientFactory.PROPERTY_NAME);
        // The lazy provider defers resolving the instance list supplier until the balancer first
        // asks for it.
        return new TenantLoadBalancer(
                loadBalancerClientFactory.getLazyProvider(name, ServiceInstanceListSupplier.class),
                name);
    }

}
