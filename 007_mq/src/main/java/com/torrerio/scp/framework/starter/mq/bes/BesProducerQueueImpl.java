/*
 * Sends text messages to a BES JMS broker, either at once or after a delay held in RocksDB. The
 * constructor opens a queue producer for direct and fanout or a topic publisher for topic, then
 * starts the delay scheduler. sendMessage runs the interceptors and sends. The delayed variant
 * writes the message to the "<queueName>.delay" column family under its due time. The scheduler
 * later runs the interceptors on it, sends it through the same send path, and deletes the record
 * once the send succeeds.
 */
package com.torrerio.scp.framework.starter.mq.bes;

import com.bes.mq.BESMQConnectionFactory;
import com.torrerio.scp.framework.starter.mq.property.BesMqProperties;
import com.torrerio.scp.framework.starter.mq.support.ExchangeType;
import com.torrerio.scp.framework.starter.mq.support.MessageInterceptor;
import com.torrerio.scp.framework.starter.mq.support.MessageProducerQueue;
import com.torrerio.scp.framework.starter.mq.support.MessageProductExceptionProcess;
import com.torrerio.scp.framework.starter.mq.support.ProducerQueueDefine;
import com.torrerio.scp.framework.starter.mq.util.RocksDBUtil;
import com.torrerio.scp.framework.starter.mq.util.SimpleDateFormatThreadLocal;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.jms.Connection;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;

import org.rocksdb.RocksDBException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.util.CollectionUtils;

/**
 * @Description bes 生产者实现类
 */
public class BesProducerQueueImpl extends BaseBesQueue implements MessageProducerQueue, DisposableBean {

    private final static Logger logger = LoggerFactory.getLogger(BesProducerQueueImpl.class);


    private final BesMqProperties besMqProperties;
    private final ProducerQueueDefine define;
    private final List<MessageInterceptor> interceptors;
    private MessageProductExceptionProcess exceptionProcess;
    private BESMQConnectionFactory factory;
    private Connection connection;
    private Session session;
    private MessageProducer producer;
    private String queueName;
    private String topicName;
    private TopicSession topicSession;
    private TopicConnection topicConnection;
    private TopicPublisher publisher;


    private ScheduledThreadPoolExecutor scheduledThreadPoolExecutor;


    /**
     * 初始化链接 如果是 direct 分发模式 则queueName =  exchangeName.queueName.routingKey
     * 如果是 fanout 分发模式 则queueName =  exchangeName.>
     * 如果是 Topic 分发模式 则topicName =  exchangeName.queueName.routingKey
     *
     * @param define
     * @param besMqProperties
     * @throws Exception
     */
    public BesProducerQueueImpl(ProducerQueueDefine define, BesMqProperties besMqProperties, List<MessageInterceptor> interceptors) throws Exception {

        if (!besMqProperties.getAddresses().startsWith("tcp://")) {
            besMqProperties.setAddresses("tcp://" + besMqProperties.getAddresses());
        }
        factory = new BESMQConnectionFactory(besMqProperties.getUsername(), besMqProperties.getPassword(), besMqProperties.getAddresses());
        //直连分发模式
        if (ExchangeType.DIRECT.equals(define.getExchangeType()) || ExchangeType.FANOUT.equals(define.getExchangeType())) {
            // Connection errors here are not caught and reach the caller, unlike in the consumer.
            connection = factory.createConnection();
            connection.start();
            queueName = getSubscribe(define.getExchangeName(), define.getQueueName(), define.getRoutingKey());
            session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);

            if (ExchangeType.FANOUT.equals(define.getExchangeType())) {
                //fanout模式只按exchangeName命名，与路由无关，".>"匹配其下所有队列
                queueName = define.getExchangeName().concat(".>");
            }
            Queue queue = session.createQueue(queueName);
            producer = session.createProducer(queue);
        } else if (ExchangeType.TOPIC.equals(define.getExchangeType())) {
            //发布订阅模式（activeMQ 中的Topic）
            topicConnection = factory.createTopicConnection();
            topicConnection.start();
            topicSession = topicConnection.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
            topicName = getSubscribe(define.getExchangeName(), define.getQueueName(), define.getRoutingKey());
            Topic topic = topicSession.createTopic(topicName);
            publisher = topicSession.createPublisher(topic);
        }
        // The fields are assigned after the connection setup but before delayTaskHandle, which
        // reads define through the field.
        this.besMqProperties = besMqProperties;
        this.define = define;
        this.interceptors = define.isInterceptor() ? interceptors : Collections.emptyList();
        delayTaskHandle();
    }

    /**
     * Errors are never thrown to the caller; they go to the exception process and are dropped if
     * none is set, and false is returned. An exchange type other than the three handled sends
     * nothing.
     */
    private boolean send(String message) {
        try {
            if (ExchangeType.DIRECT.equals(define.getExchangeType()) || ExchangeType.FANOUT.equals(define.getExchangeType())) {
                TextMessage msg = session.createTextMessage();
                msg.setText(message);
                producer.send(msg);
            } else if (ExchangeType.TOPIC.equals(define.getExchangeType())) {
                TextMessage msg = topicSession.createTextMessage();
                msg.setText(message);
                publisher.send(msg);
            }
            return true;
        } catch (Exception e) {
            exceptionHandle(e, message);
            return false;
        }
    }

    @Override
    public void sendMessage(String message) {
        // Interceptors run before the send; the boolean from send is dropped, so a failed
        // immediate send shows only through the exception process.
        send(preHandle(interceptors, message));
    }

    /**
     * Errors thrown by the handler itself are swallowed so that send can still return false.
     */
    private void exceptionHandle(Throwable e, String msg) {
        try {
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
        // shutdown, unlike the consumer's shutdownNow, lets a pass that is already running finish.
        if (scheduledThreadPoolExecutor != null) {
            scheduledThreadPoolExecutor.shutdown();
        }
        if (producer != null) {
            producer.close();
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
    }

    /**
     * delayTime is in minutes and must not be null, since it is unboxed. E.g. now 1,000,000 ms and
     * delay 2 gives a due time of 1,120,000 ms. The scheduler later reads each key as a due time
     * in millis. The stored message has not been through the interceptors yet; they run when the
     * scheduler sends it.
     */
    @Override
    public void sendMessage(String msg, Long delayTime) throws RocksDBException {

        if (define.isDelay()) {
            String cfName = define.getQueueName() + ".delay";
            // Makes sure the column family exists before the first write to it.
            RocksDBUtil.cfAddIfNotExist(cfName);
            long currentTime = System.currentTimeMillis();
            RocksDBUtil.putAtFreeTime(cfName, currentTime + delayTime * 60 * 1000, msg);
        } else {

            sendMessage(msg);
            logger.warn("sendMessage not set delay for msg:{}", msg);
        }
    }


    /**
     * Every 30 seconds, first after 30, sends the stored messages whose due time has passed. A
     * message may go out up to about 30 seconds late. A record whose send fails is kept for the
     * next pass.
     */
    public void delayTaskHandle() {
        if (define.isDelay()) {
            logger.info("------------------生产者；{} 循环执行初始化----------------------------", define.getQueueName() + ".delay");
            //初始化线程池
            scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(1);
            scheduledThreadPoolExecutor.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    try {
                        long currentTime = System.currentTimeMillis();
                        String cfName = define.getQueueName() + ".delay";
                        //查询所有的key，发送已到期的延迟消息并删除记录
                        List<String> allKey = RocksDBUtil.getAllKey(cfName);
                        if (!CollectionUtils.isEmpty(allKey)) {
                            for (String key : allKey) {
                                // Keys must be plain millisecond numbers; a key that does not
                                // parse throws and ends this pass, leaving the remaining keys for
                                // the next one.
                                Long time = Long.valueOf(key);
                                // Strictly earlier than now, so a record due at exactly this
                                // millisecond waits for the next pass.
                                if (time < currentTime) {
                                    logger.info("生产者 :{} ,执行延迟任务key:{} 时间：{}", cfName, key, SimpleDateFormatThreadLocal.format(new Date(time)));
                                    String msg = RocksDBUtil.get(cfName, key);
                                    // The record is deleted only after send reports success.
                                    if (send(preHandle(interceptors, msg))) {
                                        RocksDBUtil.delete(cfName, key);
                                    }
                                }
                            }
                        }

                    } catch (Exception e) {
                        // Catching here keeps the fixed-rate task alive; an exception escaping run
                        // would cancel every later run.
                        logger.error(e.getMessage(), e);
                    }
                }
            }, 30, 30, TimeUnit.SECONDS);
        }

    }
}
