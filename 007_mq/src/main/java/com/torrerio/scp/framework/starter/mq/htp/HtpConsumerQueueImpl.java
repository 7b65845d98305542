/*
 * Subscribes to one TongHTP topic and hands each message body, decoded as UTF-8, to a
 * MessageQueueConsumer wrapped by the configured interceptors. The constructor ensures the domain
 * and topic exist, configures a TLQPushConsumer and starts the retry scheduler, but pulling begins
 * only when work() is called, so setMessageQueueConsumer should come first. Failed deliveries are
 * stored in RocksDB under the column family "<queueName>.retry" with keys "millis:remaining". A
 * fixed-rate task replays them, decrementing the count on failure and deleting the record at zero.
 * The listener thread and the retry thread both read messageQueueConsumer, and destroy stops both.
 */
package com.torrerio.scp.framework.starter.mq.htp;

import com.torrerio.scp.framework.starter.mq.property.TongHtpProperties;
import com.torrerio.scp.framework.starter.mq.support.ConsumerQueueDefine;
import com.torrerio.scp.framework.starter.mq.support.MessageConsumerExceptionProcess;
import com.torrerio.scp.framework.starter.mq.support.MessageConsumerQueue;
import com.torrerio.scp.framework.starter.mq.support.MessageInterceptor;
import com.torrerio.scp.framework.starter.mq.support.MessageQueueAckMode;
import com.torrerio.scp.framework.starter.mq.support.MessageQueueConsumer;
import com.torrerio.scp.framework.starter.mq.util.RocksDBUtil;
import com.tongtech.client.common.ModeType;
import com.tongtech.client.consumer.PullResult;
import com.tongtech.client.consumer.PullStatus;
import com.tongtech.client.consumer.common.ConsumerAck;
import com.tongtech.client.consumer.common.PullType;
import com.tongtech.client.consumer.impl.TLQPushConsumer;
import com.tongtech.client.consumer.listener.ConsumeOrderlyStatus;
import com.tongtech.client.consumer.listener.MessageListenerOrderly;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.rocksdb.RocksDBException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.util.StringUtils;

public class HtpConsumerQueueImpl extends BaseHtpQueue implements MessageConsumerQueue, DisposableBean {

    private static final Logger logger = LoggerFactory.getLogger(HtpConsumerQueueImpl.class);

    private TongHtpProperties tongHtpProperties;
    /**
     * Null until setMessageQueueConsumer runs. While it is null, the listener skips messages yet
     * still returns success, and the retry loop leaves its records in place.
     */
    private MessageQueueConsumer messageQueueConsumer;

    /**
     * Notified only from the retry loop, before the count is decremented; failures in the live
     * listener do not reach it.
     */
    private MessageConsumerExceptionProcess exceptionProcess;
    private TLQPushConsumer consumer;
    private ConsumerQueueDefine define;
    private final List<MessageInterceptor> interceptors;

    /**
     * Created only when retry is enabled, which is why destroy checks it for null.
     */
    private ScheduledThreadPoolExecutor scheduledThreadPoolExecutor;

    /**
     * 消费者队列，消息订阅时使用
     *
     * @param define 消息消费者队列定义
     */

    public HtpConsumerQueueImpl(ConsumerQueueDefine define, TongHtpProperties tongHtpProperties, List<MessageInterceptor> interceptors) throws Exception {
        this.tongHtpProperties = tongHtpProperties;
        this.define = define;
        // When the definition turns interception off, the list given here is ignored and
        // setMessageQueueConsumer wraps with nothing.
        this.interceptors = define.isInterceptor() ? interceptors : Collections.emptyList();
        // The domain and topic must exist before subscribing; this call opens and shuts its own
        // admin client.
        initDomainAndQueue(tongHtpProperties, define.getExchangeName(), define.getQueueName(), define.getRoutingKey());
        TLQPushConsumer consumer = new TLQPushConsumer();
        consumer.setDomain(DOMAIN);
        if (!tongHtpProperties.getAddresses().startsWith("tcp://")) {
            tongHtpProperties.setAddresses("tcp://" + tongHtpProperties.getAddresses());
        }
        if (!StringUtils.isEmpty(tongHtpProperties.getUsername())) {
            consumer.setUsername(tongHtpProperties.getUsername());
        }
        if (!StringUtils.isEmpty(tongHtpProperties.getPassword())) {
            consumer.setPassword(tongHtpProperties.getPassword());
        }
        consumer.setNamesrvAddr(tongHtpProperties.getAddresses());
        consumer.subscribe(getSubscribe(define.getExchangeName(), define.getQueueName(), define.getRoutingKey()));
        consumer.setModeType(ModeType.TOPIC); // 设置为主题方式消费
        consumer.setNextOffset(0L);
        // 首次拉取消息、使用offset从0开始
        // 消费者每次拉取的消息数量
        consumer.setPullBatchSize(define.getPrefetchCount());
        // 连续拉取模式，该模式下consumer成对发起拉消息请求，只有收到本次拉到的消息时，再发起下次拉消息请求
        consumer.setPullType(PullType.PullContinue);

        //如果为true，消息在receive接口返回成功后向中间件发起确认消息消费成功
        if (MessageQueueAckMode.AUTO.equals(define.getAckMode())) {
            // With AUTO, the client confirms after the listener returns; any other mode leaves
            // confirmation to the explicit consumerCommitAck further down.
            consumer.setAutoCommit(true);
        } else {
            consumer.setAutoCommit(false);
        }

        // 填写数据处理回调方法
        consumer.registerMessageListener((MessageListenerOrderly) (msg, context) -> {
            //ConsumeOrderlyStatus.CONSUME_SUCCESS 消息消费成功
            if (PullStatus.FOUND.equals(msg.getPullStatus())) {
                // Each message is decoded and delivered on its own, so one failure neither stops
                // the batch nor changes the returned status; failures are recorded for the retry
                // loop instead.
                msg.getMsgFoundList().forEach(message -> {
                    String body = null;
                    try {
                        body = new String(message.getBody(), "utf-8");
                    } catch (Exception e) {
                        storeRetry(e, body);
                    }
                    try {
                        if (messageQueueConsumer != null) {
                            messageQueueConsumer.recMessage(body);
                        }
                    } catch (Exception e) {
                        logger.warn("message.onMessagqe", e);
                        //发现异常交由重试机制处理
                        storeRetry(e, body);
                    }
                });
                // Manual mode acknowledges the whole batch in one call after every message ran,
                // failed ones included, because their recovery relies on the RocksDB records
                // rather than on redelivery.
                if (!consumer.getAutoCommit()) {
                    // 不是自动提交 同步
                    consumer.consumerCommitAck(getAck(consumer.getModeType(), msg), msg.getMessageQueue());
                }
            }
            // Success is returned for every pull, whatever its status, so the listener never asks
            // the client to redeliver.
            return ConsumeOrderlyStatus.CONSUME_SUCCESS;
        });

        this.consumer = consumer;
        init();
    }

    /**
     * Called from the retry loop after a replay succeeded. The record is removed only if the key
     * still holds a value. A RocksDB error is only logged, which leaves the record to be replayed
     * on the next pass.
     */
    private void successHandle(String messageBody, String key) {
        if (define.isRetry()) {
            try {
                String cfName = define.getQueueName() + ".retry";
                int retryNum = define.getRetryNum();
                String msg = RocksDBUtil.get(cfName, key);
                if (!StringUtils.isEmpty(msg)) {
                    logger.info("消费者；{} key：{}，接受成功，删除纪录",
                            define.getQueueName() + ".delay",
                            key,
                            retryNum);
                    RocksDBUtil.delete(cfName, key);
                }
            } catch (RocksDBException e) {
                logger.error("重试机制 RockDB warn!");
            }
        }
    }

    /**
     * Decrements the counter in the key, for example "1000:3" to "1000:2". The new record is
     * written before the old one is deleted. A missing body removes the key.
     */
    private void exceptionHandle(Exception e, String messageBody, String key) {
        // With retryNum 3, three failed passes take a record from "1000:3" through "1000:2" and
        // "1000:1" to "1000:0", and the next pass deletes it. If put fails, the old key stays and
        // the same count is replayed again.
        if (define.isRetry()) {
            String cfName = define.getQueueName() + ".retry";
            int retryNum = define.getRetryNum();
            try {
                if (messageBody == null) {
                    RocksDBUtil.delete(cfName, key);
                } else {
                    String[] split = key.split(":");
                    String time = split[0];
                    int num = Integer.parseInt(split[1]);
                    num--;
                    String newKey = time + ":" + num;
                    RocksDBUtil.put(cfName, newKey, messageBody);
                    RocksDBUtil.delete(cfName, key);
                    logger.info("消费者者；{} 执行重试任务 key:{},重试次数：{}，最大次数：{}",
                            define.getQueueName() + ".delay", newKey, num, retryNum);
                }
            } catch (RocksDBException ex) {
                logger.error("重试机制 RockDB warn!");
            }
        }
    }

    /**
     * Key is the current millis plus retryNum, for example "1000:3". The millis part is kept
     * strictly increasing, so two failures never share a key.
     */
    private void storeRetry(Exception e, String messageBody) {
        // When retry is off, nothing is stored, so a failed message is not retried. If retryNum is
        // 0, the record is deleted on the next pass without a replay. A RocksDB error here leaves
        // the message without a retry record.
        if (!define.isRetry()) {
            return;
        }
        try {
            long timeMillis = RocksDBUtil.nextRetryMillis();
            int retryNum = define.getRetryNum();
            String cfName = define.getQueueName() + ".retry";
            String newKey = timeMillis + ":" + retryNum;
            RocksDBUtil.put(cfName, newKey, messageBody);
            logger.info("消费者者；{} 初次 执行重试任务 key:{}", define.getQueueName() + ".delay", newKey);
        } catch (RocksDBException ex) {
            logger.error("重试机制 RockDB warn!");
        }
    }

    /**
     * ackNum is the size of the found list, so one ack covers the whole batch. In QUEUE mode the
     * queue id comes from the first message's PRIORITY property, and otherwise from the pull
     * result; this class sets TOPIC mode.
     */
    private static ConsumerAck getAck(ModeType modeType, PullResult pullResult) {
        ConsumerAck ack = new ConsumerAck();
        ack.setTopicOrQueue(pullResult.getTopic());
        ack.setGroupName(pullResult.getGroupName());
        ack.setDomain(pullResult.getDomain());
        ack.setMinConsumeQueueOffset(pullResult.getMinConsumeQueueOffset());
        ack.setMaxConsumeQueueOffset(pullResult.getMaxConsumeQueueOffset());
        ack.setConsumeHistoryOffset(pullResult.getConsumeHistoryOffset());
        ack.setAckNum(pullResult.getMsgFoundList().size());
        if (modeType == ModeType.QUEUE) {
            int queueId = 0;
            if (pullResult != null && pullResult.getMsgFoundList().size() > 0) {
                queueId = Integer.parseInt(pullResult.getMsgFoundList().get(0).getProperties().get("PRIORITY"));
            }
            ack.setQueueId(queueId);
        } else {
            ack.setQueueId(pullResult.getQueueId());
        }
        ack.setConsumerId(pullResult.getConsumerId());
        ack.setClientId(pullResult.getClientId());
        return ack;
    }

    @Override
    public void setMessageQueueConsumer(MessageQueueConsumer consumer) {
        // The wrapped consumer is stored in place of the raw one, so both the listener and the
        // retry loop go through the interceptors.
        this.messageQueueConsumer = intercept(interceptors, consumer);
    }

    @Override
    public void setExceptionProcess(MessageConsumerExceptionProcess exceptionProcess) {
        this.exceptionProcess = exceptionProcess;
    }

    @Override
    public void work() throws Exception {
        if (consumer != null) {
            // No messages arrive until this runs, though the retry scheduler started by the
            // constructor is already active.
            consumer.start();
        }
    }

    @Override
    public void destroy() throws Exception {
        // Spring calls this on context shutdown. Executor shutdown lets a running retry pass
        // finish but schedules no further passes.
        if (consumer != null) {
            consumer.shutdown();
        }
        if (scheduledThreadPoolExecutor != null) {
            scheduledThreadPoolExecutor.shutdown();
        }
    }

    //启动重试任务的定时循环
    public void init() {
        // Runs at the end of the constructor, before work() or setMessageQueueConsumer. The single
        // thread runs passes one after another at a fixed rate in minutes, with the first pass one
        // interval after start; an interval of 5 gives passes at 5, 10 and 15 minutes.
        if (define.isRetry()) {
            scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(1);
            logger.info("------------------消费者者；{} 循环执行初始化----------------------------", define.getQueueName() + ".delay");
            long loopTime = define.getRetryInterval();
            scheduledThreadPoolExecutor.scheduleAtFixedRate(() -> {
                try {
                    String cfName = define.getQueueName() + ".retry";
                    // Keys are read once per pass, so records that exceptionHandle or storeRetry
                    // write during a pass are handled in a later one.
                    List<String> allKey = RocksDBUtil.getAllKey(cfName);
                    for (String key : allKey) {
                        String[] split = key.split(":");
                        String time = split[0];
                        int num = Integer.parseInt(split[1]);
                        // Only records with attempts left are replayed; a count of 0 is deleted
                        // without calling the consumer.
                        if (num > 0) {
                            logger.info("消费者者；{} 循环执行延迟任务key:{}", define.getQueueName() + ".delay", key);
                            String msg = RocksDBUtil.get(cfName, key);
                            try {
                                if (messageQueueConsumer != null) {
                                    messageQueueConsumer.recMessage(msg);
                                    //成功后删除 key任务
                                    successHandle(msg, key);
                                } else {
                                    logger.warn("未发现先队列消费接口:{}", msg);
                                }
                            } catch (Exception e) {
                                // The external handler sees every failed replay, including the
                                // last one before the count reaches 0.
                                if (exceptionProcess != null) {
                                    exceptionProcess.exceptionHandle(e, msg);
                                }
                                //发现异常 重试次数减1，下次循环继续处理
                                exceptionHandle(e, msg, key);
                            }
                        } else {
                            if (num == 0) {
                                logger.info("消费者者；{} 执行重试任务 key:{},超过重试次数：{}，直接删除", define.getQueueName() + ".delay", key, define.getRetryNum());
                                RocksDBUtil.delete(cfName, key);
                            }
                        }
                    }
                } catch (RocksDBException e) {
                    // A RocksDB error ends only the current pass; the schedule continues, and the
                    // next pass reads the keys again.
                    e.printStackTrace();
                }
            }, loopTime, loopTime, TimeUnit.MINUTES);
        }

    }




}
