/*
 * Starts one in-memory ActiveMQ broker for the whole class and points the shared BES MQ properties
 * at its port. The test then builds a consumer and a producer through BesMqQueueBuilder with the
 * same exchange, queue and routing key. It checks that a message sent by the producer reaches the
 * consumer, first for a direct exchange and then for a topic exchange.
 */
package com.torrerio.scp.framework.starter.mq.bes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.torrerio.scp.framework.starter.mq.property.BesMqProperties;
import com.torrerio.scp.framework.starter.mq.support.ConsumerQueueDefine;
import com.torrerio.scp.framework.starter.mq.support.ExchangeType;
import com.torrerio.scp.framework.starter.mq.support.ProducerQueueDefine;

import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.broker.TransportConnector;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BesQueueTest {

    private static final BesMqProperties properties = new BesMqProperties();

    private static BrokerService broker;

    @BeforeAll
    static void startBroker() throws Exception {
        broker = new BrokerService();
        // Without persistence and JMX, the broker writes nothing to disk and opens no management
        // port, so runs leave no state behind.
        broker.setPersistent(false);
        broker.setUseJmx(false);
        // Port 0 lets the operating system pick a free port, so the test never clashes with a
        // broker that is already running.
        TransportConnector connector = broker.addConnector("tcp://127.0.0.1:0");
        broker.start();
        // This runs after start() because the real port behind port 0 is only known once the
        // connector is bound.
        properties.setAddresses("127.0.0.1:" + connector.getConnectUri().getPort());
    }

    @AfterAll
    static void stopBroker() throws Exception {
        broker.stop();
    }

    @Test
    void sendsDirectAndTopicMessages() throws Exception {
        BesMqQueueBuilder builder = new BesMqQueueBuilder(properties);
        for (ExchangeType type : new ExchangeType[]{ExchangeType.DIRECT, ExchangeType.TOPIC}) {
            // Each exchange type gets a new random name, so the direct and topic rounds never
            // share a destination with each other or with earlier runs.
            String name = "scp-test-" + UUID.randomUUID();
            BesConsumerQueueImpl consumer = (BesConsumerQueueImpl) builder.buildConsumer(new ConsumerQueueDefine()
                    .setExchangeName(name).setQueueName("q").setRoutingKey("rk").setExchangeType(type));
            BlockingQueue<String> received = new LinkedBlockingQueue<>();
            consumer.setMessageQueueConsumer(received::add);
            BesProducerQueueImpl producer = (BesProducerQueueImpl) builder.buildProducer(new ProducerQueueDefine()
                    .setExchangeName(name).setQueueName("q").setRoutingKey("rk").setExchangeType(type));
            producer.sendMessage("hello " + type);
            // The poll waits at most 10 seconds and returns null on timeout, so a lost message
            // fails the assertion instead of hanging the test.
            assertEquals("hello " + type, received.poll(10, TimeUnit.SECONDS));
            producer.destroy();
            consumer.destroy();
        }
    }
}
