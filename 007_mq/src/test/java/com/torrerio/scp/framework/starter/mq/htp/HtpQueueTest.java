package com.torrerio.scp.framework.starter.mq.htp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.torrerio.scp.framework.starter.mq.property.TongHtpProperties;
import com.torrerio.scp.framework.starter.mq.support.ConsumerQueueDefine;
import com.torrerio.scp.framework.starter.mq.support.ExchangeType;
import com.torrerio.scp.framework.starter.mq.support.ProducerQueueDefine;

import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class HtpQueueTest {

    @Test
    void deliversTopicMessagesToTheSubscriber() throws Exception {
        TongHtpProperties properties = new TongHtpProperties();
        properties.setAddresses("127.0.0.1:10240");
        HtpQueueBuilder builder = new HtpQueueBuilder(properties);
        // A random exchange name keeps this run's topic apart from any other run on the same
        // server.
        String name = "scp-test-" + UUID.randomUUID();
        HtpConsumerQueueImpl consumer = (HtpConsumerQueueImpl) builder.buildConsumer(new ConsumerQueueDefine()
                .setExchangeName(name).setQueueName("q").setRoutingKey("rk").setExchangeType(ExchangeType.TOPIC));
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        consumer.setMessageQueueConsumer(received::add);
        // The consumer is started before the producer is even built, so no message is sent before
        // the consumer is running.
        consumer.work();
        HtpProducerQueueImpl producer = (HtpProducerQueueImpl) builder.buildProducer(new ProducerQueueDefine()
                .setExchangeName(name).setQueueName("q").setRoutingKey("rk").setExchangeType(ExchangeType.TOPIC));
        producer.sendMessage("one");
        producer.sendMessage("two");
        // Each poll waits up to 10 seconds and returns null on timeout. Asserting "one" before
        // "two" also checks delivery order.
        assertEquals("one", received.poll(10, TimeUnit.SECONDS));
        assertEquals("two", received.poll(10, TimeUnit.SECONDS));
        producer.destroy();
        consumer.destroy();
    }
}
