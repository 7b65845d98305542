/*
 * Selects one MessageQueueBuilder bean by backend. The whole class applies when mq.enabled is true
 * or unset, and each nested configuration activates only when its own address property is
 * non-empty; for RabbitMQ, a non-empty spring.rabbitmq.host also counts. The placeholders default
 * to an empty string, so an unset property makes StringUtils.isEmpty true and the condition false.
 * All three nested classes declare messageQueueBuilder with @ConditionalOnMissingBean, so when
 * several backends are configured, only the first one registered supplies the builder and the rest
 * are skipped.
 */
package com.torrerio.scp.framework.starter.mq.config;

import com.torrerio.scp.framework.starter.mq.amqp.RabbitQueueBuilder;
import com.torrerio.scp.framework.starter.mq.amqp.rabbit.ScpRabbitAutoConfiguration;
import com.torrerio.scp.framework.starter.mq.bes.BesMqQueueBuilder;
import com.torrerio.scp.framework.starter.mq.htp.HtpQueueBuilder;
import com.torrerio.scp.framework.starter.mq.property.BesMqProperties;
import com.torrerio.scp.framework.starter.mq.property.TongHtpProperties;
import com.torrerio.scp.framework.starter.mq.support.MessageQueueBuilder;

import org.springframework.amqp.rabbit.connection.ConnectionFactory;
import org.springframework.amqp.rabbit.core.RabbitAdmin;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.autoconfigure.condition.ConditionalOnExpression;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

/**
 * 根据添加的starter-mq的包自动构造适当的Queue服务
 */
@Configuration
@ConditionalOnProperty(prefix = "mq", name = "enabled", havingValue = "true", matchIfMissing = true)
public class ScpStreamMqConfiguration {

    /**
     * for rabbitmq
     */
    @Configuration
    @ConditionalOnExpression("!T(org.springframework.util.StringUtils).isEmpty('${spring.rabbitmq.addresses:}') || !T(org.springframework.util.StringUtils).isEmpty('${spring.rabbitmq.host:}')")
    @ConditionalOnClass(name = {"org.springframework.amqp.rabbit.core.RabbitTemplate"})
    @Import({ScpRabbitAutoConfiguration.class})
    protected static class RabbitQueueConfiguration {

        private final ConnectionFactory connectionFactory;

        private final RabbitTemplate rabbitTemplate;

        // Constructor injection means a ConnectionFactory and a RabbitTemplate bean must exist
        // when this configuration is created, or startup fails. Both are kept for
        // messageQueueBuilder, which receives only the RabbitAdmin as a parameter.
        public RabbitQueueConfiguration(ConnectionFactory connectionFactory, RabbitTemplate rabbitTemplate) {
            this.connectionFactory = connectionFactory;
            this.rabbitTemplate = rabbitTemplate;
        }

        @Bean
        @ConditionalOnMissingBean
        public RabbitAdmin rabbitAdmin(ConnectionFactory connectionFactory) {
            // Created only when the context holds no RabbitAdmin yet, and it is bound to the same
            // ConnectionFactory that the builder receives.
            return new RabbitAdmin(connectionFactory);
        }

        @Bean
        @ConditionalOnMissingBean
        public MessageQueueBuilder messageQueueBuilder(RabbitAdmin rabbitAdmin) {
            // The admin comes from the context, so it is either the one defined above or one the
            // application already provides.
            return new RabbitQueueBuilder(rabbitTemplate, rabbitAdmin, connectionFactory);
        }
    }

    /**
     * for tongHTP
     */
    @Configuration
    @ConditionalOnExpression("!T(org.springframework.util.StringUtils).isEmpty('${spring.tonghtp.addresses:}')")
    @EnableConfigurationProperties(TongHtpProperties.class)
    protected static class TongHtpQueueConfiguration {

        private final TongHtpProperties htpProperties;

        public TongHtpQueueConfiguration(TongHtpProperties htpProperties) {
            this.htpProperties = htpProperties;
        }

        @Bean
        @ConditionalOnMissingBean
        public MessageQueueBuilder messageQueueBuilder() {
            // Uses the TongHtpProperties bound by @EnableConfigurationProperties on this class,
            // which is active only when spring.tonghtp.addresses is non-empty.
            return new HtpQueueBuilder(htpProperties);
        }
    }

    /**
     * for besMQ
     */
    @Configuration
    @ConditionalOnExpression("!T(org.springframework.util.StringUtils).isEmpty('${spring.besmq.addresses:}')")
    @EnableConfigurationProperties(BesMqProperties.class)
    protected static class BesMqQueueConfiguration {

        private final BesMqProperties besMqProperties;

        public BesMqQueueConfiguration(BesMqProperties besMqProperties) {
            this.besMqProperties = besMqProperties;
        }

        @Bean
        @ConditionalOnMissingBean
        public MessageQueueBuilder messageQueueBuilder() {
            // Same pattern as the TongHTP branch, gated on spring.besmq.addresses.
            return new BesMqQueueBuilder(besMqProperties);
        }
    }

}
