/*
 * Chooses one service instance per call, preferring instances whose metadata names the caller's
 * tenant. choose reads the tenant on the calling thread and waits for the first instance list from
 * the supplier. getInstanceResponse filters that list and rotates through the candidates with a
 * counter shared by all calls on this balancer. When no instance carries the tenant, the rotation
 * runs over the full list; an empty list yields an empty response.
 */
package com.torrerio.scp.framework.starter.app.tenant;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.cloud.client.ServiceInstance;
import org.springframework.cloud.client.loadbalancer.DefaultResponse;
import org.springframework.cloud.client.loadbalancer.EmptyResponse;
import org.springframework.cloud.client.loadbalancer.Request;
import org.springframework.cloud.client.loadbalancer.Response;
import org.springframework.cloud.loadbalancer.core.NoopServiceInstanceListSupplier;
import org.springframework.cloud.loadbalancer.core.ReactorServiceInstanceLoadBalancer;
import org.springframework.cloud.loadbalancer.core.SelectedInstanceCallback;
import org.springframework.cloud.loadbalancer.core.ServiceInstanceListSupplier;
import org.springframework.util.StringUtils;

import reactor.core.publisher.Mono;

/**
 * 租户负载均衡：优先选择元数据tenant与当前租户相同的实例，没有时在全部实例中轮询。
 * 未配置tenant元数据的实例属于默认租户。
 */
public class TenantLoadBalancer implements ReactorServiceInstanceLoadBalancer {

    private static final Logger logger = LoggerFactory.getLogger(TenantLoadBalancer.class);

    public static final String TENANT_METADATA = "tenant";

    private final ObjectProvider<ServiceInstanceListSupplier> serviceInstanceListSupplierProvider;

    private final String serviceId;

    /**
     * Starts at a random value below 1000, so separate balancers begin their rotation at different
     * places.
     */
    private final AtomicInteger position = new AtomicInteger(new Random().nextInt(1000));

    public TenantLoadBalancer(ObjectProvider<ServiceInstanceListSupplier> serviceInstanceListSupplierProvider, String serviceId) {
        this.serviceInstanceListSupplierProvider = serviceInstanceListSupplierProvider;
        this.serviceId = serviceId;
    }

    @Override
    public Mono<Response<ServiceInstance>> choose(Request request) {
        ServiceInstanceListSupplier supplier = serviceInstanceListSupplierProvider.getIfAvailable(NoopServiceInstanceListSupplier::new);
        // 实例列表可能在其他线程返回，租户在调用线程读取
        String tenant = currentTenant();
        return supplier.get(request).next().map(instances -> {
            Response<ServiceInstance> response = getInstanceResponse(instances, tenant);
            // Only a real selection is reported back to a supplier that takes the callback.
            if (supplier instanceof SelectedInstanceCallback && response.hasServer()) {
                ((SelectedInstanceCallback) supplier).selectedServiceInstance(response.getServer());
            }
            return response;
        });
    }

    private String currentTenant() {
        TenantContext context = TenantContextHolder.getContext();
        // A non-empty send tenant wins over the self tenant.
        return StringUtils.hasLength(context.getSendContext()) ? context.getSendContext() : context.getSelfContext();
    }

    private Response<ServiceInstance> getInstanceResponse(List<ServiceInstance> instances, String tenant) {
        if (instances.isEmpty()) {
            logger.warn("No servers available for service: {}", serviceId);
            return new EmptyResponse();
        }
        // No tenant on the thread means the default tenant's instances are wanted.
        String target = StringUtils.hasLength(tenant) ? tenant : TenantContextHolder.DEFAULT_TENANT;
        List<ServiceInstance> candidates = new ArrayList<>();
        for (ServiceInstance instance : instances) {
            // Missing metadata or an empty tenant entry counts as the default tenant, so untagged
            // instances serve callers with no tenant.
            String instanceTenant = instance.getMetadata() == null ? null : instance.getMetadata().get(TENANT_METADATA);
            if (target.equals(StringUtils.hasLength(instanceTenant) ? instanceTenant : TenantContextHolder.DEFAULT_TENANT)) {
                candidates.add(instance);
            }
        }
        if (candidates.isEmpty()) {
            // When no instance belongs to the tenant, every instance becomes a candidate rather
            // than failing the call.
            candidates = instances;
        }
        // Masking the sign bit keeps the index non-negative after the counter wraps past
        // Integer.MAX_VALUE. For example, pos 7 over 3 candidates picks index 1.
        int pos = position.incrementAndGet() & Integer.MAX_VALUE;
        return new DefaultResponse(candidates.get(pos % candidates.size()));
    }
}
