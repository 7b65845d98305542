/*
 * Bundles the startup annotations for a service's main class into one. Putting it on a class
 * enables Boot auto-configuration and component scanning, scheduled tasks, discovery-client
 * registration and Feign client scanning. It also sets TenantLoadBalancerConfiguration as the
 * default configuration for every load-balancer client, imports four configuration classes
 * including the open security variant, and keeps RabbitMQ auto-configuration out. Runtime
 * retention lets Spring read it from the class, and @Inherited passes it to subclasses.
 */
package com.torrerio.scp.framework.starter.app;

import com.torrerio.scp.framework.starter.app.audit.druid.DruidDataSourceAutoConfigure;
import com.torrerio.scp.framework.starter.app.security.ScpClientRegistrationConfiguration;
import com.torrerio.scp.framework.starter.app.security.ScpOpenSecurityConfiguration;
import com.torrerio.scp.framework.starter.app.tenant.TenantLoadBalancerConfiguration;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.amqp.RabbitAutoConfiguration;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.cloud.loadbalancer.annotation.LoadBalancerClients;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Import;
import org.springframework.core.annotation.AliasFor;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * @description: SuperMap应用程序<br/>
 */
@Target({ ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Inherited
@EnableScheduling
@SpringBootApplication
@EnableDiscoveryClient
@LoadBalancerClients(defaultConfiguration = TenantLoadBalancerConfiguration.class)
@EnableFeignClients()
@Import({ ScpClientRegistrationConfiguration.class, ScpAppAutoConfiguration.class, ScpOpenSecurityConfiguration.class, DruidDataSourceAutoConfigure.class })
// 排除RabbitMQ的自动配置
@EnableAutoConfiguration(exclude = RabbitAutoConfiguration.class)
public @interface SuperMapCloudApplication {
	// Forwarded to EnableFeignClients basePackages, so feignClientsPackages = {"com.example.api"}
	// scans that package for Feign interfaces; left empty, Feign scanning falls back to the
	// package of the annotated class.
	@AliasFor(annotation = EnableFeignClients.class, attribute = "basePackages")
	String[] feignClientsPackages() default {};

	// Forwarded to basePackageClasses, where each listed class marks its own package as a Feign
	// scan root, a type-checked alternative to package strings.
	@AliasFor(annotation = EnableFeignClients.class, attribute = "basePackageClasses")
	Class<?>[] feignClientsClasses() default {};
}
