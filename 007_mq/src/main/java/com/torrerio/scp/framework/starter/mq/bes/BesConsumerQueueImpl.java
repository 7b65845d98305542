/*
 * Receives messages from a BES JMS broker and passes their text to the registered
 * MessageQueueConsumer, with an optional retry store kept in RocksDB. The constructor opens either
 * a queue consumer (direct or fanout) or a durable topic subscriber (topic) and registers
 * onMessage as its listener, then starts the retry scheduler through init. A message whose
 * handling fails is written to the "<queueName>.retry" column family under a "time:remaining" key.
 * The scheduler redelivers these records, lowers the remaining count after each failure, and
 * deletes a record on success or once its count reaches zero. destroy closes the broker objects
 * that were opened and stops the scheduler.
 */
package com.torrerio.scp.framework.starter.mq.bes;

import com.bes.mq.BESMQConnectionFactory;
import com.torrerio.scp.framework.starter.mq.property.BesMqProperties;
import com.torrerio.scp.framework.starter.mq.support.ConsumerQueueDefine;
import com.torrerio.scp.framework.starter.mq.support.ExchangeType;
import com.torrerio.scp.framework.starter.mq.support.MessageConsumerExceptionProcess;
import com.torrerio.scp.framework.starter.mq.support.MessageConsumerQueue;
import com.torrerio.scp.framework.starter.mq.support.MessageInterceptor;
import com.torrerio.scp.framework.starter.mq.support.MessageQueueAckMode;
import com.torrerio.scp.framework.starter.mq.support.MessageQueueConsumer;
import com.torrerio.scp.framework.starter.mq.util.RocksDBUtil;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageListener;
import javax.jms.Queue;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;

import org.rocksdb.RocksDBException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.util.StringUtils;

/**
 * @Description bes 消费者实现类
 */
public class BesConsumerQueueImpl extends BaseBesQueue implements MessageConsumerQueue, DisposableBean, MessageListener {

    private final static Logger logger = LoggerFactory.getLogger(BesConsumerQueueImpl.class);

    private BesMqProperties besMqProperties;
    /**
     * Defaults to AUTO but is replaced from the define in the constructor; any mode other than
     * AUTO makes onMessage acknowledge each message itself.
     */
    private MessageQueueAckMode ackMode = MessageQueueAckMode.AUTO;
    /**
     * Set after construction through setMessageQueueConsumer; until then onMessage handles nothing
     * and the retry pass only logs a warning and keeps the record.
     */
    private MessageQueueConsumer messageQueueConsumer;
    private MessageConsumerExceptionProcess exceptionProcess;
    private MessageConsumer consumer;
    private BESMQConnectionFactory factory;
    private Connection connection;
    private Session session;
    private String queueName;

    /**
     * Subscription name of the durable topic subscriber; destroy unsubscribes with the same name.
     */
    private final String durableSubscriberName = "durableSubscriber";
    //发布订阅分发模式
    private TopicConnection topicConnection;
    private TopicSession topicSession;
    private TopicSubscriber durableSubcriber;
    private String topicName;

    private ConsumerQueueDefine define;
    /**
     * The builder's receive interceptors, or an empty list when the define turns interceptors off;
     * fixed at construction.
     */
    private final List<MessageInterceptor> interceptors;
    /**
     * Created only when retry is enabled; runs the periodic retry pass started in init.
     */
    private ScheduledThreadPoolExecutor scheduledThreadPoolExecutor;

    public BesConsumerQueueImpl(ConsumerQueueDefine define, BesMqProperties besMqProperties, List<MessageInterceptor> interceptors) throws Exception {
        this.besMqProperties = besMqProperties;
        this.ackMode = define.getAckMode();
        this.define = define;
        this.interceptors = define.isInterceptor() ? interceptors : Collections.emptyList();
        // Any connection or setup failure is logged and swallowed, so the object is still built,
        // possibly without a consumer, and init still runs afterwards.
        try {

            if (!besMqProperties.getAddresses().startsWith("tcp://")) {
                besMqProperties.setAddresses("tcp://" + besMqProperties.getAddresses());
            }
            factory = new BESMQConnectionFactory(besMqProperties.getUsername(), besMqProperties.getPassword(), besMqProperties.getAddresses());
            //直连分发模式
            if (ExchangeType.DIRECT.equals(define.getExchangeType()) || ExchangeType.FANOUT.equals(define.getExchangeType())) {
                connection = factory.createConnection();
                connection.start();

                // The session mode chosen here must agree with ackMode, which onMessage reads to
                // decide whether to call acknowledge itself.
                if (MessageQueueAckMode.AUTO.equals(define.getAckMode())) {
                    //非事务会话，自动确认
                    session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
                } else {
                    //非事务会话，由客户端手动确认
                    session = connection.createSession(false, Session.CLIENT_ACKNOWLEDGE);
                }

                queueName = getSubscribe(define.getExchangeName(), define.getQueueName(), define.getRoutingKey());

                // Unlike the direct name, this is the raw exchange name, with no "-" to "."
                // conversion; the producer side uses the same exchange name with ".>" appended.
                if (ExchangeType.FANOUT.equals(define.getExchangeType())) {
                    //fanout模式只按exchangeName命名队列，与路由无关
                    queueName = define.getExchangeName();
                }
                Queue queue = session.createQueue(queueName);
                consumer = session.createConsumer(queue);
                consumer.setMessageListener(this::onMessage);
            } else if (ExchangeType.TOPIC.equals(define.getExchangeType())) {
                //发布订阅模式（activeMQ 中的Topic）
                topicConnection = factory.createTopicConnection();
                // A fresh random client id is made on each construction. A JMS durable
                // subscription is identified by client id plus subscription name, so each instance
                // gets its own subscription. setClientID has to come before start, because JMS
                // requires the client id to be set before the connection is used.
                String uuid = UUID.randomUUID().toString();
                String clientId = uuid.replace("-", "");
                topicConnection.setClientID(clientId);
                topicConnection.start();
                //持久订阅该主题，收到消息时回调onMessage
                topicSession = topicConnection.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
                topicName = getSubscribe(define.getExchangeName(), define.getQueueName(), define.getRoutingKey());
                Topic topic = topicSession.createTopic(topicName);
                durableSubcriber = topicSession.createDurableSubscriber(topic, durableSubscriberName);
                durableSubcriber.setMessageListener(this::onMessage);
            }
        } catch (Exception e) {
            logger.warn("BesConsumerQueueImpl", e);
        }
        // Runs even when setup above failed, so a retry-enabled consumer still replays records
        // already stored.
        init();
    }

    /**
     * Called by the retry pass after a replayed message was handled. It removes the record only if
     * the key still maps to a non-empty message, so that message is not offered again.
     */
    private void successHandle(String messageBody, String key) {
        //重试机制
        if (define.isRetry()) {
            try {
                // Same column family name that storeRetry writes to and the retry pass reads.
                String cfName = define.getQueueName() + ".retry";
                int retryNum = define.getRetryNum();
                String msg = RocksDBUtil.get(cfName, key);
                if (!StringUtils.isEmpty(msg)) {
                    logger.info("消费者；{} key：{}，接受成功，删除纪录", define.getQueueName() + ".delay", key, retryNum);
                    RocksDBUtil.delete(cfName, key);
                }
            } catch (RocksDBException e) {
                logger.error("重试机制 RockDB warn!");
            }
        }

    }

    /**
     * Retry keys have the form "time:remaining". After a failed retry the record is re-keyed with
     * one less remaining, e.g. "1000:3" becomes "1000:2". The new key is written before the old
     * one is deleted, so a failed put leaves the old record.
     */
    private void exceptionHandle(Exception e, String messageBody, String key) {
        if (define.isRetry()) {
            String cfName = define.getQueueName() + ".retry";
            int retryNum = define.getRetryNum();
            try {
                // With a null body the key is left as it is, so the same count is tried again on
                // the next pass.
                if (messageBody != null) {
                    String[] split = key.split(":");
                    String time = split[0];
                    // The count is the part after the colon; key "1000:1" becomes "1000:0", which
                    // the next pass deletes without redelivering it.
                    int num = Integer.parseInt(split[1]);
                    num = num - 1;
                    String newKey = time + ":" + num;
                    RocksDBUtil.put(cfName, newKey, messageBody);
                    RocksDBUtil.delete(cfName, key);
                    logger.info("消费者者；{} 执行重试任务 key:{},重试次数：{}，最大次数：{}", define.getQueueName() + ".delay", newKey, num, retryNum);
                }
            } catch (RocksDBException ex) {
                logger.error("重试机制 RockDB warn!");
            }
        }
    }

    /**
     * First failure of a live message. The key is the current millis, kept strictly increasing so
     * two failures never share a key, plus the full retry count, e.g. "1000:3" when retryNum is 3.
     * A failed store is thrown, so the message is not acknowledged.
     */
    private void storeRetry(Exception e, String messageBody) {
        try {
            long timeMillis = RocksDBUtil.nextRetryMillis();
            int retryNum = define.getRetryNum();
            String cfName = define.getQueueName() + ".retry";
            String key = timeMillis + ":" + retryNum;
            RocksDBUtil.put(cfName, key, messageBody);
            logger.info("消费者者；{} 初次 执行重试任务 key:{}", define.getQueueName() + ".delay", key);
        } catch (RocksDBException ex) {
            logger.error("重试机制 RockDB warn!", ex);
            throw new IllegalStateException("重试机制 RockDB warn!", ex);
        }

    }

    /**
     * The consumer is stored already wrapped by intercept with this instance's interceptor list,
     * so live messages and retry replays both go through the interceptors.
     */
    @Override
    public void setMessageQueueConsumer(MessageQueueConsumer queueConsumer) {
        this.messageQueueConsumer = intercept(interceptors, queueConsumer);
    }

    /**
     * Only the retry pass calls this handler; a failure on first delivery is logged and stored but
     * not reported to it.
     */
    @Override
    public void setExceptionProcess(MessageConsumerExceptionProcess exceptionProcess) {
        this.exceptionProcess = exceptionProcess;
    }

    @Override
    public void work() throws Exception {
        if (consumer != null) {
        }

    }

    @Override
    public void destroy() throws Exception {
        // Each close has its own try and errors are ignored, so one failure does not stop the
        // later objects from being closed.
        if (consumer != null) {
            try {
                consumer.close();
            } catch (Exception e) {
            }
        }
        if (session != null) {
            try {
                session.close();
            } catch (Exception e) {
            }
        }
        if (connection != null) {
            try {
                connection.close();
            } catch (Exception e) {
            }
        }

        // The subscriber is closed before unsubscribe because JMS does not allow removing a
        // durable subscription while a consumer on it is still open; unsubscribe deletes the
        // subscription on the broker.
        if (durableSubcriber != null) {
            try {
                durableSubcriber.close();
                topicSession.unsubscribe(durableSubscriberName);
            } catch (Exception e) {
            }
        }

        if (topicSession != null) {
            try {
                topicSession.close();
            } catch (Exception e) {
            }
        }

        if (topicConnection != null) {
            try {
                topicConnection.close();
            } catch (Exception e) {
            }
        }

        // shutdownNow interrupts a retry pass that is running and drops the next scheduled run.
        if (scheduledThreadPoolExecutor != null) {
            scheduledThreadPoolExecutor.shutdownNow();
        }
    }

    @Override
    public void onMessage(Message message) {
        // Without a registered consumer the message is not processed, and in client-ack mode it is
        // not acknowledged either.
        if (messageQueueConsumer != null) {
            // Only text messages are handled; any other type skips processing but is still
            // acknowledged below in client-ack mode.
            if (message instanceof TextMessage) {
                String text = null;
                try {
                    text = ((TextMessage) message).getText();
                    try {
                        if (messageQueueConsumer != null) {
                            messageQueueConsumer.recMessage(text);
                        }
                    } catch (Exception e) {
                        logger.warn("message.onMessagqe", e);
                        // If storeRetry throws, its exception leaves onMessage from here, past the
                        // JMSException catch, so the acknowledge step is skipped and the message
                        // stays unacknowledged.
                        if (define.isRetry()) {
                            storeRetry(e, text);
                        }
                    }
                } catch (JMSException e) {
                    logger.warn("JMSException:", e);
                }
            }
            try {
                // Reached after success, after a failure with retry off, and after a failure whose
                // retry record was stored; in each of these cases the broker message is
                // acknowledged when not in AUTO mode.
                if (!MessageQueueAckMode.AUTO.equals(ackMode)) {
                    //非自动确认模式下需手动确认消息
                    message.acknowledge();
                }
            } catch (Exception e) {
                logger.warn("acknowledge:", e);
            }
        }
    }

    /**
     * Starts the retry pass only when retry is enabled; the first run comes after one retry
     * interval and then one runs every interval, counted in minutes.
     */
    public void init() {
        if (define.isRetry()) {
            scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(1);
            logger.info("------------------消费者者；{} 循环执行初始化----------------------------", define.getQueueName() + ".delay");
            long loopTime = define.getRetryInterval();
            scheduledThreadPoolExecutor.scheduleAtFixedRate(() -> {
                try {
                    String cfName = define.getQueueName() + ".retry";
                    //查询所有的key，重试剩余次数大于0的消息，删除次数用尽的记录
                    List<String> allKey = RocksDBUtil.getAllKey(cfName);

                    // Example with retryNum 3: the first failure stores "1000:3". Three failed
                    // passes turn it into "1000:2", "1000:1" and "1000:0", and the fourth pass
                    // deletes it, so a message gets at most three redeliveries.
                    for (String key : allKey) {
                        String[] split = key.split(":");
                        String time = split[0];
                        int num = Integer.parseInt(split[1]);
                        if (num > 0) {
                            logger.info("消费者者；{} 循环执行延迟任务key:{}", define.getQueueName() + ".delay", key);
                            String msg = RocksDBUtil.get(cfName, key);
                            try {
                                if (messageQueueConsumer != null) {
                                    messageQueueConsumer.recMessage(msg);

                                    successHandle(msg, key);
                                } else {
                                    logger.warn("未发现先队列消费接口:{}", msg);
                                }
                            } catch (Exception e) {
                                // On a failed replay the user handler is told first, then the
                                // count in the key is lowered.
                                if (exceptionProcess != null) {
                                    exceptionProcess.exceptionHandle(e, msg);
                                }
                                exceptionHandle(e, msg, key);
                            }

                        } else if (num == 0) {
                            logger.info("消费者者；{} 执行重试任务 key:{},超过重试次数：{}，直接删除", define.getQueueName() + ".delay", key, define.getRetryNum());

                            RocksDBUtil.delete(cfName, key);
                        }
                    }
                } catch (Exception e) {
                    logger.warn("RocksDBException", e);
                }
            }, loopTime, loopTime, TimeUnit.MINUTES);
        }

    }
}
