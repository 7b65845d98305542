/*
 * Loads ScpStreamMqConfiguration into a fresh context for each set of properties and checks which
 * MessageQueueBuilder bean it creates. Setting the Rabbit, TongHTP or BES MQ connection property
 * yields that vendor's builder. Setting mq.enabled=false yields no builder, even when a Rabbit
 * host is set.
 */
package com.torrerio.scp.framework.starter.mq.config;

import static org.assertj.core.api.Assertions.assertThat;

import com.torrerio.scp.framework.starter.mq.amqp.RabbitQueueBuilder;
import com.torrerio.scp.framework.starter.mq.bes.BesMqQueueBuilder;
import com.torrerio.scp.framework.starter.mq.htp.HtpQueueBuilder;
import com.torrerio.scp.framework.starter.mq.support.MessageQueueBuilder;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;

class ScpStreamMqConfigurationTest {

    /**
     * withPropertyValues returns a new runner and run starts its own context, so the properties of
     * one case never carry over into the next.
     */
    private final ApplicationContextRunner runner = new ApplicationContextRunner()
            .withUserConfiguration(ScpStreamMqConfiguration.class);

    @Test
    void buildsTheBuilderOfTheConfiguredVendor() {
        runner.withPropertyValues("spring.rabbitmq.host=127.0.0.1").run(context ->
                assertThat(context).getBean(MessageQueueBuilder.class).isInstanceOf(RabbitQueueBuilder.class));
        runner.withPropertyValues("spring.tonghtp.addresses=127.0.0.1:10240").run(context ->
                assertThat(context).getBean(MessageQueueBuilder.class).isInstanceOf(HtpQueueBuilder.class));
        runner.withPropertyValues("spring.besmq.addresses=127.0.0.1:61616").run(context ->
                assertThat(context).getBean(MessageQueueBuilder.class).isInstanceOf(BesMqQueueBuilder.class));
        // The Rabbit host is set on purpose: the test checks that mq.enabled=false overrides a
        // configured vendor.
        runner.withPropertyValues("mq.enabled=false", "spring.rabbitmq.host=127.0.0.1").run(context ->
                assertThat(context).doesNotHaveBean(MessageQueueBuilder.class));
    }
}
