/*
 * Composes the same startup set for a main class as the annotation that imports the open security
 * variant: Boot auto-configuration and scanning, scheduling, discovery, Feign scanning,
 * TenantLoadBalancerConfiguration as every load-balancer client's default configuration, and
 * RabbitMQ auto-configuration excluded. The imported security configuration here is
 * ScpSecurityConfiguration instead. Runtime retention makes it visible to Spring on the class, and
 * @Inherited carries it to subclasses.
 */
package com.torrerio.scp.framework.starter.app;

import com.torrerio.scp.framework.starter.app.audit.druid.DruidDataSourceAutoConfigure;
import com.torrerio.scp.framework.starter.app.security.ScpClientRegistrationConfiguration;
import com.torrerio.scp.framework.starter.app.security.ScpSecurityConfiguration;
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
 * @description: SuperMap二次开发的程序<br/>
 */
@Target({ ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Inherited
@EnableScheduling
@SpringBootApplication
@LoadBalancerClients(defaultConfiguration = TenantLoadBalancerConfiguration.class)
@EnableFeignClients()
@EnableDiscoveryClient
@Import({ ScpClientRegistrationConfiguration.class, ScpAppAutoConfiguration.class, ScpSecurityConfiguration.class, DruidDataSourceAutoConfigure.class })
@EnableAutoConfiguration(exclude = { RabbitAutoConfiguration.class })
public @interface SuperMapCloudSecApplication {
	// Passed through to EnableFeignClients basePackages; for example {"com.example.client"} limits
	// Feign interface scanning to that package, while the empty default scans from the annotated
	// class's package.
	@AliasFor(annotation = EnableFeignClients.class, attribute = "basePackages")
	String[] feignClientsPackages() default {};

	// Passed through to basePackageClasses, where each class given contributes its package as a
	// scan root; it can be combined with feignClientsPackages, and the roots from both are merged.
	@AliasFor(annotation = EnableFeignClients.class, attribute = "basePackageClasses")
	Class<?>[] feignClientsClasses() default {};
}
