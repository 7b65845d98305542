/*
 * Publishes string messages through a TLQProducer in topic mode, either at once or after a delay
 * held in a RocksDB column family. The constructor calls initDomainAndQueue and starts the
 * producer. For delayed definitions it also schedules a poller that runs every 30 seconds. Every
 * send goes through publish, which runs the send interceptors and then sends to one topic from
 * getSubscribe, or, for FANOUT, to each listed topic whose name starts with the exchange name. The
 * poller deletes a stored entry only when publish returns true. Failures inside send are reported
 * only through the optional exception handler and a false result.
 */
package com.torrerio.scp.framework.starter.mq.htp;

import com.torrerio.scp.framework.starter.mq.property.TongHtpProperties;
import com.torrerio.scp.framework.starter.mq.support.ExchangeType;
import com.torrerio.scp.framework.starter.mq.support.MessageInterceptor;
import com.torrerio.scp.framework.starter.mq.support.MessageProducerQueue;
import com.torrerio.scp.framework.starter.mq.support.MessageProductExceptionProcess;
import com.torrerio.scp.framework.starter.mq.support.ProducerQueueDefine;
import com.torrerio.scp.framework.starter.mq.util.RocksDBUtil;
import com.torrerio.scp.framework.starter.mq.util.SimpleDateFormatThreadLocal;
import com.tongtech.client.common.ModeType;
import com.tongtech.client.message.Message;
import com.tongtech.client.producer.SendCallback;
import com.tongtech.client.producer.SendResult;
import com.tongtech.client.producer.SendStatus;
import com.tongtech.client.producer.TLQProducer;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.rocksdb.RocksDBException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class HtpProducerQueueImpl extends BaseHtpQueue implements MessageProducerQueue, DisposableBean {

    private static final Logger logger = LoggerFactory.getLogger(HtpProducerQueueImpl.class);

    private final TLQProducer producer;

    private final TongHtpProperties tongHtpProperties;

    private final ProducerQueueDefine define;

    private final List<MessageInterceptor> interceptors;

    /**
     * Stays null until setExceptionProcess is called. Until then, exceptionHandle drops every send
     * failure without a trace.
     */
    private MessageProductExceptionProcess exceptionProcess;

    /**
     * Has one thread, so runs of the delay poller never overlap. Tasks are scheduled on it only
     * for delayed definitions, but destroy shuts it down in every case.
     */
    private ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(1);


    public HtpProducerQueueImpl(ProducerQueueDefine define, TongHtpProperties tongHtpProperties, List<MessageInterceptor> interceptors) throws Exception {
        initDomainAndQueue(tongHtpProperties,define.getExchangeName(),define.getQueueName(),define.getRoutingKey());
        TLQProducer producer = new TLQProducer();
        producer.setDomain("gtmap");
        //设置服务器地址
        if (!tongHtpProperties.getAddresses().startsWith("tcp://")) {
            tongHtpProperties.setAddresses("tcp://" + tongHtpProperties.getAddresses());
        }
        producer.setNamesrvAddr(tongHtpProperties.getAddresses());
        producer.setModeType(ModeType.TOPIC);
        producer.setBrokerRouteReconnectCount(15);
        // StringUtils.isEmpty treats null and "" alike, so neither is passed as a username or
        // password.
        if (!StringUtils.isEmpty(tongHtpProperties.getUsername())) {
            producer.setUsername(tongHtpProperties.getUsername());
        }
        if (!StringUtils.isEmpty(tongHtpProperties.getPassword())) {
            producer.setPassword(tongHtpProperties.getPassword());
        }
        producer.start();
        this.producer = producer;
        this.tongHtpProperties = tongHtpProperties;
        this.define = define;
        // With interceptors turned off, an empty list makes preHandle return the message
        // unchanged. Otherwise the list is kept by reference, so interceptors added to it later
        // also apply.
        this.interceptors = define.isInterceptor() ? interceptors : Collections.emptyList();

        // Must come after define is assigned, because the poller setup reads define.isDelay() and
        // the scheduled task reads the queue name from it.
        delayTaskHandle();
    }


    /**
     * Send failures are never thrown to the caller. Errors from the callback and from the send
     * call itself both go to exceptionHandle, and false is returned.
     */
    private boolean send(String message, String topic) {
        // Stays false unless onSuccess sees a status other than SEND_FAILED. A thrown exception or
        // the exception callback leaves it false.
        AtomicBoolean sent = new AtomicBoolean();
        try {
            Message msg = new Message();
            msg.setTopicOrQueue(topic);
            msg.setBody(message.getBytes("utf-8"));
            CountDownLatch countDownLatch = new CountDownLatch(1);
            SendCallback sendCallback = new SendCallback() {
                @Override
                public void onSuccess(final SendResult sendResult) {
                    countDownLatch.countDown();
                    if (sendResult.getSendStatus() == SendStatus.SEND_FAILED) {
                        //a failed send result is handled like an exception
                        exceptionHandle(new IllegalStateException("SEND_FAILED"), message);
                    } else {
                        sent.set(true);
                    }
                }

                @Override
                public void onException(final Throwable e) {
                    countDownLatch.countDown();
                    exceptionHandle(e, message);
                }
            };
            producer.send(msg, sendCallback,100000L);
            // Both callbacks count the latch down, so the caller blocks here until one of them has
            // run. The await itself has no timeout.
            countDownLatch.await();
        } catch (Exception e) {
            // Covers encoding, the send call and an interrupted await. Each is reported like a
            // failed send, and the method returns false.
            exceptionHandle(e, message);
        }
        return sent.get();
    }


    @Override
    public void sendMessage(String message) {
        // The boolean from publish is dropped, so a caller of this method learns of failures only
        // through the exception handler.
        publish(message);
    }

    /**
     * True unless a send to one of the message's topics failed.
     */
    private boolean publish(String message) {
        // Starts true, so an empty or null message, or a FANOUT exchange with no topic to send to,
        // counts as success without anything being sent.
        boolean sent = true;
        if (!StringUtils.isEmpty(message)) {
            message = preHandle(interceptors, message);
            if (ExchangeType.FANOUT.equals(define.getExchangeType())) {
                List<String> list = listTopic(tongHtpProperties,"gtmap");
                if (!CollectionUtils.isEmpty(list)) {
                    for (String topic : list) {
                        if (topic.startsWith(define.getExchangeName())) {
                            // The &= operator does not short-circuit, so every matching topic is
                            // still tried after one fails. For example, with results true, false
                            // and true, the outcome is false after three sends.
                            sent &= send(message, topic);
                        }
                    }
                } else {
                    // An empty topic list is only logged here. The method returns true, so a due
                    // delayed entry is then deleted unsent.
                    logger.warn("没有发现消费Topic:" + message);
                }
            } else {
                String topic = getSubscribe(define.getExchangeName(), define.getQueueName(), define.getRoutingKey());
                sent = send(message, topic);
            }
        }
        return sent;
    }

    private void exceptionHandle(Throwable e, String msg) {
        try {
            // Anything the handler throws is swallowed, so a faulty handler cannot break a send or
            // stop the delay poller.
            if (exceptionProcess != null) {
                exceptionProcess.exceptionHandle(e, msg);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void setExceptionProcess(MessageProductExceptionProcess exceptionProcess) {
        this.exceptionProcess = exceptionProcess;
    }


    @Override
    public void destroy() throws Exception {
        // Shutting the executor down first keeps new poller runs from starting after the producer
        // has been closed.
        scheduledThreadPoolExecutor.shutdownNow();
        if (producer != null) {
            producer.shutdown();
        }
    }

    @Override
    public void sendMessage(String msg, Long delayTime) throws RocksDBException {
        if (define.isDelay()) {
            // The poller derives the same name, so the writer and the reader must keep this exact
            // suffix.
            String cfName = define.getQueueName() + ".delay";
            RocksDBUtil.cfAddIfNotExist(cfName);
            long currentTime = System.currentTimeMillis();
            // The delay is in minutes. For example, 5 gives 5 * 60 * 1000 = 300000 ms after now. A
            // null delayTime throws NullPointerException on unboxing.
            long newTime = currentTime + delayTime * 60 * 1000;
            RocksDBUtil.putAtFreeTime(cfName, newTime, msg);
        } else {
            // A producer without the delay flag sends at once and ignores delayTime.
            sendMessage(msg);
            logger.warn("sendMessage not set delay for msg:{}", msg);
        }
    }


    public void delayTaskHandle() {
        if (define.isDelay()) {
            logger.info("------------------生产者；{} 循环执行初始化----------------------------", define.getQueueName() + ".delay");
            // Waits 30 seconds before the first run and then repeats every 30 seconds. A message
            // therefore goes out up to about 30 seconds after its due time.
            scheduledThreadPoolExecutor.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    try {
                        long currentTime = System.currentTimeMillis();
                        String cfName = define.getQueueName() + ".delay";
                        List<String> allKey = RocksDBUtil.getAllKey(cfName);
                        if (!CollectionUtils.isEmpty(allKey)) {
                            for (String key : allKey) {
                                // Keys must be decimal epoch-millisecond strings. A key that does
                                // not parse throws and ends this pass, skipping the remaining keys
                                // until the next run.
                                Long time = Long.valueOf(key);
                                // The test is strict, so an entry due exactly at currentTime waits
                                // for the next run.
                                if (time < currentTime) {
                                    logger.info("生产者 :{} ,执行延迟任务key:{} 时间：{}", new Object[]{cfName, key, SimpleDateFormatThreadLocal.format(new Date(time))});
                                    String msg = RocksDBUtil.get(cfName, key);
                                    // A failed send is reported through exceptionHandle, and the
                                    // entry is kept for the next poll.
                                    if (publish(msg)) {
                                        // An entry stays in the column family when publish returns
                                        // false, so it is tried again on every run until a send
                                        // succeeds.
                                        RocksDBUtil.delete(cfName, key);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // The exception is caught inside the task because a task started with
                        // scheduleAtFixedRate is not run again once it throws.
                        logger.error(e.getMessage(), e);
                    }
                }
            }, 30, 30, TimeUnit.SECONDS);
        }
    }

}
