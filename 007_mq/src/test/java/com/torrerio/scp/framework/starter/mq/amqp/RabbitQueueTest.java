/*
 * Integration tests that build producers and consumers through MessageQueueBuilder and exchange
 * messages through the broker. JUnit makes a new instance for each test method, so each one has
 * its own random name prefix for exchanges and queues, which keeps concurrent methods apart.
 * start() builds a consumer, starts it and records it and its exchange. cleanUp then stops those
 * consumers and deletes their queues and exchanges after each method.
 */
package com.torrerio.scp.framework.starter.mq.amqp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torrerio.scp.framework.starter.mq.config.ScpStreamMqConfiguration;
import com.torrerio.scp.framework.starter.mq.support.ConsumerQueueDefine;
import com.torrerio.scp.framework.starter.mq.support.ExchangeType;
import com.torrerio.scp.framework.starter.mq.support.MessageInterceptor;
import com.torrerio.scp.framework.starter.mq.support.MessageProducerQueue;
import com.torrerio.scp.framework.starter.mq.support.MessageQueueAckMode;
import com.torrerio.scp.framework.starter.mq.support.MessageQueueBuilder;
import com.torrerio.scp.framework.starter.mq.support.MessageQueueConsumer;
import com.torrerio.scp.framework.starter.mq.support.MqNameStrategy;
import com.torrerio.scp.framework.starter.mq.support.ProducerQueueDefine;
import com.torrerio.scp.framework.starter.mq.util.RocksDBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.parallel.Execution;
import org.junit.jupiter.api.parallel.ExecutionMode;
import org.springframework.amqp.rabbit.connection.ConnectionFactory;
import org.springframework.amqp.rabbit.core.RabbitAdmin;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * Runs against the RabbitMQ broker on this machine. The methods run concurrently, so the slow
 * delay and retry pollers overlap.
 */
@SpringBootTest(classes = ScpStreamMqConfiguration.class, properties = "spring.rabbitmq.host=127.0.0.1")
@Execution(ExecutionMode.CONCURRENT)
class RabbitQueueTest {

    @Autowired
    private MessageQueueBuilder builder;

    @Autowired
    private RabbitTemplate rabbitTemplate;

    @Autowired
    private RabbitAdmin rabbitAdmin;

    @Autowired
    private ConnectionFactory connectionFactory;

    /**
     * Used as the exchange name and as the prefix of every queue and store family in this test.
     */
    private final String name = "scp.test." + UUID.randomUUID();

    private final List<RabbitConsumerQueueImpl> consumers = new ArrayList<>();

    private final List<String> exchanges = new ArrayList<>();

    @AfterEach
    void cleanUp() {
        // A consumer is stopped before its queue is deleted. Each consumer here defines one queue,
        // so only the first name is deleted.
        for (RabbitConsumerQueueImpl consumer : consumers) {
            consumer.stop();
            rabbitAdmin.deleteQueue(consumer.getQueueNames()[0]);
        }
        exchanges.forEach(rabbitAdmin::deleteExchange);
    }

    @Test
    void sendsDirectAndFanoutMessages() throws Exception {
        // The queue is bound with "rk", and the producer sends to the same exchange with "rk", so
        // the message lands in ".direct".
        BlockingQueue<String> direct = consume(builder, define(".direct"));
        builder.buildProducer(new ProducerQueueDefine().setExchangeName(name).setRoutingKey("rk")).sendMessage("direct");
        assertEquals("direct", direct.poll(10, TimeUnit.SECONDS));

        // Both queues are bound to one fanout exchange, so each is expected to receive its own
        // copy of a single send.
        BlockingQueue<String> first = consume(builder, define(".first").setExchangeName(name + ".fanout").setExchangeType(ExchangeType.FANOUT));
        BlockingQueue<String> second = consume(builder, define(".second").setExchangeName(name + ".fanout").setExchangeType(ExchangeType.FANOUT));
        builder.buildProducer(new ProducerQueueDefine().setExchangeName(name + ".fanout").setExchangeType(ExchangeType.FANOUT)).sendMessage("fanout");
        assertEquals("fanout", first.poll(10, TimeUnit.SECONDS));
        assertEquals("fanout", second.poll(10, TimeUnit.SECONDS));
    }

    @Test
    void manualAckTakesTheMessageOffTheQueue() throws Exception {
        BlockingQueue<String> received = consume(builder, define(".manual").setAckMode(MessageQueueAckMode.MANUAL));
        builder.buildProducer(new ProducerQueueDefine().setExchangeName(name).setRoutingKey("rk")).sendMessage("ack me");
        assertEquals("ack me", received.poll(10, TimeUnit.SECONDS));
        // Stopping closes the channel: a message left unacked would go back to the queue.
        consumers.get(0).stop();
        // A count of 0 after the stop shows that the message was acked rather than returned to the
        // queue.
        assertEquals(0, rabbitAdmin.getQueueInfo(name + ".manual").getMessageCount());
    }

    @Test
    void delayedMessageArrivesAfterItsDelay() throws Exception {
        BlockingQueue<String> received = consume(builder, define(".delayed"));
        MessageProducerQueue producer = builder.buildProducer(new ProducerQueueDefine().setExchangeName(name)
                .setQueueName(name + ".delayed").setRoutingKey("rk").setDelay(true));
        long sent = System.currentTimeMillis();
        // The test expects a delay of 1 to hold the message for at least 60 000 ms, and it waits
        // up to 100 s for delivery.
        producer.sendMessage("later", 1L);
        // Right after the send, exactly one entry sits in the local store, so the message has not
        // yet gone to the broker.
        assertEquals(1, RocksDBUtil.getAllKey(name + ".delayed.delay").size());
        assertEquals("later", received.poll(100, TimeUnit.SECONDS));
        assertTrue(System.currentTimeMillis() - sent >= 60_000);
    }

    @Test
    void failedMessageIsRetriedFromTheStore() throws Exception {
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        AtomicInteger calls = new AtomicInteger();
        // Only the first delivery throws; later ones are recorded. Retry is on, with retryNum 2
        // and retryInterval 1.
        start(builder, define(".retried").setRetry(true).setRetryNum(2).setRetryInterval(1), msg -> {
            if (calls.getAndIncrement() == 0) {
                throw new IllegalStateException("first delivery fails");
            }
            received.add(msg);
        });
        builder.buildProducer(new ProducerQueueDefine().setExchangeName(name).setRoutingKey("rk")).sendMessage("again");
        String cf = name + ".retried.retry";
        // Waits up to 10 s for the failed message to appear in the retry store.
        List<String> keys = awaitKeys(cf, true);
        // The key is expected to end with ":2", matching setRetryNum(2), and its value is the
        // original message body.
        assertTrue(keys.get(0).endsWith(":2"));
        assertEquals("again", RocksDBUtil.get(cf, keys.get(0)));
        assertEquals("again", received.poll(80, TimeUnit.SECONDS));
        // After the retry succeeds, the store entry is expected to be removed.
        assertEquals(Collections.emptyList(), awaitKeys(cf, false));
    }

    @Test
    void namesAndInterceptorsApply() throws Exception {
        // A separate builder keeps the name strategy and interceptors off the shared builder bean,
        // which the other concurrent tests use.
        RabbitQueueBuilder own = new RabbitQueueBuilder(rabbitTemplate, rabbitAdmin, connectionFactory);
        own.setMqNameStrategy(new MqNameStrategy("dev", "t1"));
        BlockingQueue<String> completed = new LinkedBlockingQueue<>();
        own.addSendInterceptor(msg -> msg + "|sent");
        own.addRecInterceptor(new MessageInterceptor() {
            @Override
            public String preHandle(String msg) {
                return msg + "|received";
            }

            @Override
            public String afterCompletion(String msg) {
                completed.add(msg);
                return msg;
            }
        });
        ConsumerQueueDefine define = define(".intercepted");
        BlockingQueue<String> intercepted = consume(own, define);
        // Building the consumer rewrote the define's exchange name through the strategy, giving
        // name + ".dev.t1".
        assertEquals(name + ".dev.t1", define.getExchangeName());
        // With interceptors off, this queue receives the message without the receive interceptor's
        // "|received". The producer's exchange is renamed the same way, so both queues get the
        // send.
        BlockingQueue<String> raw = consume(own, define(".raw").setInterceptor(false));
        own.buildProducer(new ProducerQueueDefine().setExchangeName(name).setRoutingKey("rk")).sendMessage("hello");
        // "hello" gains "|sent" before sending and "|received" before the consumer sees it.
        assertEquals("hello|sent|received", intercepted.poll(10, TimeUnit.SECONDS));
        assertEquals("hello|sent", raw.poll(10, TimeUnit.SECONDS));
        // afterCompletion runs once the consumer has returned, so wait for it.
        assertEquals("hello|sent|received", completed.poll(10, TimeUnit.SECONDS));
    }

    private ConsumerQueueDefine define(String queueSuffix) {
        // Every queue binds to the shared exchange with routing key "rk", which the producers here
        // also use.
        return new ConsumerQueueDefine().setExchangeName(name).setQueueName(name + queueSuffix).setRoutingKey("rk");
    }

    private BlockingQueue<String> consume(MessageQueueBuilder builder, ConsumerQueueDefine define) throws Exception {
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        start(builder, define, received::add);
        return received;
    }

    /**
     * Starts the consumer as the container's lifecycle would for a Spring bean.
     */
    private void start(MessageQueueBuilder builder, ConsumerQueueDefine define, MessageQueueConsumer consumer) throws Exception {
        // The cast relies on the Rabbit builder returning RabbitConsumerQueueImpl.
        RabbitConsumerQueueImpl queue = (RabbitConsumerQueueImpl) builder.buildConsumer(define);
        queue.setMessageQueueConsumer(consumer);
        queue.work();
        queue.start();
        consumers.add(queue);
        // The exchange name is read after buildConsumer, so cleanup deletes the name as rewritten,
        // for example name + ".dev.t1".
        exchanges.add(define.getExchangeName());
    }

    private static List<String> awaitKeys(String cf, boolean present) throws Exception {
        List<String> keys = RocksDBUtil.getAllKey(cf);
        // Polls up to 50 times at 200 ms, about 10 s, until the list's emptiness matches what is
        // wanted. It returns the last list either way.
        for (int i = 0; i < 50 && keys.isEmpty() == present; i++) {
            Thread.sleep(200);
            keys = RocksDBUtil.getAllKey(cf);
        }
        return keys;
    }
}
