/*
 * Connects one configured RabbitMQ queue to a user-supplied consumer and adds a local retry store
 * for deliveries that fail. The constructor declares the exchange, queue and binding on the broker
 * right away. When retry is enabled, it also starts a scheduler that replays failed bodies kept in
 * a RocksDB column family named after the queue. work() then configures the inherited listener
 * container. That container runs the listener built by handleService, which hands failures to
 * storeRetry. Retry entries use keys of the form "<millis>:<remaining count>". Each scheduler pass
 * retries an entry, then deletes it or rewrites it with the count lowered by one.
 */
package com.torrerio.scp.framework.starter.mq.amqp;

import com.rabbitmq.client.Channel;
import com.torrerio.scp.framework.starter.mq.support.ConsumerQueueDefine;
import com.torrerio.scp.framework.starter.mq.support.ExchangeType;
import com.torrerio.scp.framework.starter.mq.support.MessageConsumerExceptionProcess;
import com.torrerio.scp.framework.starter.mq.support.MessageConsumerQueue;
import com.torrerio.scp.framework.starter.mq.support.MessageInterceptor;
import com.torrerio.scp.framework.starter.mq.support.MessageQueueAckMode;
import com.torrerio.scp.framework.starter.mq.support.MessageQueueConsumer;
import com.torrerio.scp.framework.starter.mq.support.QueueBuilder;
import com.torrerio.scp.framework.starter.mq.util.RocksDBUtil;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.rocksdb.RocksDBException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.core.AcknowledgeMode;
import org.springframework.amqp.core.Binding;
import org.springframework.amqp.core.BindingBuilder;
import org.springframework.amqp.core.DirectExchange;
import org.springframework.amqp.core.FanoutExchange;
import org.springframework.amqp.core.Message;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.core.TopicExchange;
import org.springframework.amqp.rabbit.connection.ConnectionFactory;
import org.springframework.amqp.rabbit.core.RabbitAdmin;
import org.springframework.amqp.rabbit.listener.SimpleMessageListenerContainer;
import org.springframework.amqp.rabbit.listener.api.ChannelAwareMessageListener;
import org.springframework.util.StringUtils;

/**
 * RabbitMQ实现的接收队列
 */
public class RabbitConsumerQueueImpl extends SimpleMessageListenerContainer implements MessageConsumerQueue{

    private static final Logger logger = LoggerFactory.getLogger(RabbitConsumerQueueImpl.class);

    // define by user
    private MessageQueueConsumer messageQueueConsumer;
    /**
     * Called only from the retry scheduler, when a retried body fails again and before its key is
     * rewritten; failures on first delivery in the listener never reach it.
     */
    private MessageConsumerExceptionProcess exceptionProcess;

    private final ConsumerQueueDefine define;
    /**
     * Empty when define.isInterceptor() is false, so setMessageQueueConsumer then wraps the
     * consumer with no interceptors.
     */
    private final List<MessageInterceptor> interceptors;

    private final RabbitAdmin rabbitAdmin;
    private final ConnectionFactory connectionFactory;
    /**
     * Set only when define.isRetry() is true; it stays null otherwise, which is why destroy checks
     * it.
     */
    private ScheduledThreadPoolExecutor scheduledThreadPoolExecutor;

    /**
     * Building the object already talks to the broker and may start the retry scheduler, before
     * any consumer has been set. A retry pass that runs while messageQueueConsumer is still null
     * only logs a warning and keeps the key.
     */
    public RabbitConsumerQueueImpl(RabbitAdmin rabbitAdmin, ConnectionFactory connectionFactory, ConsumerQueueDefine define, List<MessageInterceptor> interceptors) {
        super(connectionFactory);
        this.rabbitAdmin = rabbitAdmin;
        this.connectionFactory = connectionFactory;
        this.define = define;
        this.interceptors = define.isInterceptor() ? interceptors : Collections.emptyList();
        this.init(define);
    }

    /**
     * The listener catches every consumer exception and, when retry is enabled, hands the body to
     * storeRetry, so a failure never reaches the container unless storing it fails.
     */
    private ChannelAwareMessageListener handleService(MessageQueueAckMode ackMode) {
        return new ChannelAwareMessageListener() {
            @Override
            public void onMessage(Message message, Channel channel) throws Exception {
                // The body is decoded as UTF-8 once and the same string is passed to the consumer
                // and to the retry store.
                String body = new String(message.getBody(), "utf-8");
                try {
                    if(RabbitConsumerQueueImpl.this.messageQueueConsumer != null){
                        RabbitConsumerQueueImpl.this.messageQueueConsumer.recMessage(body);
                    }else{
                        logger.warn("未发现先队列消费接口:{}", body);
                    }
                } catch (Exception e) {
                    logger.warn("message.onMessagqe", e);
                    // 存储进入重试队列中。并集中定时处理
                    if(define.isRetry()){
                        storeRetry(e, body);
                    }
                }
                // TODO 手工ack时，异常消息如何重新进入队列
                if(MessageQueueAckMode.MANUAL.equals(ackMode)){
                    // In manual mode the ack is sent whether the consumer succeeded or its failure
                    // was stored for retry. If storeRetry throws, control never reaches this line
                    // and no ack is sent.
                    channel.basicAck(message.getMessageProperties().getDeliveryTag(),false);
                }
            }
        };
    }

    /**
     * 重试处理成功，进行队列重试队列的维护
     */
    private void successHandle(String messageBody,String key){
        // Deletes exactly the key the scheduler read, so an entry disappears only after recMessage
        // returned normally. An empty body leaves the key in place.
        if(define.isRetry()){
            try {
                String cfName = define.getQueueName() + ".retry";
                int retryNum = define.getRetryNum();
                if(!StringUtils.isEmpty(messageBody)){
                    logger.info("消费者；{} key：{}，接受成功，删除纪录", define.getQueueName() + ".delay", key, retryNum);
                    // 从重试队列删除
                    RocksDBUtil.delete(cfName, key);
                }
            } catch (RocksDBException e) {
                logger.error("重试机制 RockDB warn!");
            }
        }
    }

    /**
     * 重试处理失败，进行队列重试队列的维护
     */
    private void exceptionHandle(Exception e, String messageBody,String key){
        // Lowers the count by replacing the key. For example, "T:3" becomes "T:2" with the same
        // body. The new key is written before the old one is deleted, so a RocksDB failure between
        // the two leaves both entries rather than neither.
        if(define.isRetry()){
            String cfName = define.getQueueName() + ".retry";
            int retryNum = define.getRetryNum();
            try {
                if(messageBody != null){
                    // 解析key 头 + :+"次数"
                    String[] split = key.split(":");
                    String time = split[0];
                    // A key without ':' throws here. That exception escapes to the scheduler's
                    // outer catch and ends the rest of that pass.
                    int num = Integer.parseInt(split[1]);
                    num = num -1;
                    String newKey = time + ":" + num;
                    // 重新存储进入
                    RocksDBUtil.put(cfName, newKey, messageBody);
                    // 已经在存储了，更新为减去一次的 key
                    RocksDBUtil.delete(cfName, key);
                    logger.info("消费者者；{} 执行重试任务 key:{},重试次数：{}，最大次数：{}", define.getQueueName() + ".delay", newKey, num, retryNum);
                }

            } catch (RocksDBException ex) {
                logger.error("重试机制 RockDB warn!");
            }
        }
    }

    /**
     * 首次添加进入本地重试队列处理
     */
    private void storeRetry(Exception e, String messageBody){
        try {
            // The scheduler parses only the count after ':'; the time part never decides when a
            // retry runs, it only forms part of the key.
            long timeMillis = RocksDBUtil.nextRetryMillis();
            int retryNum = define.getRetryNum();
            String cfName = define.getQueueName() + ".retry";
            String newKey = timeMillis + ":" +retryNum;
            // 添加入库
            RocksDBUtil.put(cfName, newKey, messageBody);
            logger.info("消费者者；{} 初次 执行重试任务 key:{}", define.getQueueName() + ".delay", newKey);
        } catch (RocksDBException ex) {
            logger.error("重试机制 RockDB warn!", ex);
            // Rethrowing lets the failure reach the listener container, so the body is neither
            // stored nor, in manual mode, acked.
            throw new IllegalStateException("重试机制 RockDB warn!", ex);
        }
    }

    /**
     * Each branch declares a durable, non-exclusive queue that is not auto-deleted. An exchange
     * type matching none of the three declares nothing on the broker, yet the retry scheduler
     * below is still set up.
     */
    public void init(ConsumerQueueDefine define){
        // create queue by config
        if(ExchangeType.DIRECT.equals(define.getExchangeType())){
            DirectExchange exchange = new DirectExchange(define.getExchangeName());
            rabbitAdmin.declareExchange(exchange);
            Queue queue = new Queue(define.getQueueName(),true,false,false,null);
            rabbitAdmin.declareQueue(queue);
            Binding binding = BindingBuilder.bind(queue).to(exchange).with(define.getRoutingKey());
            rabbitAdmin.declareBinding(binding);
        }else if(ExchangeType.TOPIC.equals(define.getExchangeType())){
            TopicExchange exchange = new TopicExchange(define.getExchangeName());
            rabbitAdmin.declareExchange(exchange);
            Queue queue = new Queue(define.getQueueName(),true,false,false,null);
            rabbitAdmin.declareQueue(queue);
            Binding binding = BindingBuilder.bind(queue).to(exchange).with(define.getRoutingKey());
            rabbitAdmin.declareBinding(binding);
        }else if(ExchangeType.FANOUT.equals(define.getExchangeType())){
            FanoutExchange exchange = new FanoutExchange(define.getExchangeName());
            rabbitAdmin.declareExchange(exchange);
            Queue queue = new Queue(define.getQueueName(),true,false,false,null);
            rabbitAdmin.declareQueue(queue);

            // Fanout bindings take no routing key; the routing key is used only for the extra
            // direct binding below.
            Binding binding = BindingBuilder.bind(queue).to(exchange);
            rabbitAdmin.declareBinding(binding);
			/*
			 * fanout.notify* 广播队列同时绑定到 message.direct.notify 直连交换机
			 */
            if ("message.fanout.notify".equals(define.getExchangeName())
                    && !StringUtils.isEmpty(define.getQueueName())
                    && define.getQueueName().startsWith("fanout.notify")) {
                DirectExchange msgExchange = new DirectExchange("message.direct.notify");
                rabbitAdmin.declareExchange(msgExchange);
                Binding msgBinding = BindingBuilder.bind(queue).to(msgExchange).with(define.getRoutingKey());
                rabbitAdmin.declareBinding(msgBinding);
            }
        }

        // 初始化本地任务队列处理器
        if(define.isRetry()){
            scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(1);

            logger.info("------------------消费者者；{} 循环执行初始化----------------------------", define.getQueueName() + ".delay");
            // The interval is in minutes and is used as both the first delay and the period. For
            // example, 5 means the first pass runs five minutes after construction and then every
            // five minutes.
            long loopTime = define.getRetryInterval();
            scheduledThreadPoolExecutor.scheduleAtFixedRate(() -> {
                try {
                    // 执行本地任务
                    String cfName = define.getQueueName() + ".retry";
                    // Each pass works from the key list read at its start.
                    List<String> allKey = RocksDBUtil.getAllKey(cfName);
                    for (String key : allKey) {
                        String[] split = key.split(":");
                        // 次数
                        int num = Integer.parseInt(split[1]);
                        // With retryNum 3, a body that keeps failing goes through "T:3", "T:2" and
                        // "T:1", one retry per pass. "T:0" is deleted on the next pass without
                        // another attempt.
                        if(num > 0){
                            logger.info("消费者者；{} 循环执行延迟任务key:{}", define.getQueueName() + ".delay", key);
                            String msg = RocksDBUtil.get(cfName, key);
                            try {
                                if(RabbitConsumerQueueImpl.this.messageQueueConsumer != null){
                                    RabbitConsumerQueueImpl.this.messageQueueConsumer.recMessage(msg);
                                    // 执行成功 从重试队列删除
                                    successHandle(msg, key);
                                }else{
                                    logger.warn("未发现先队列消费接口:{}", msg);
                                }
                            } catch (Exception e) {
                                if(exceptionProcess != null){
                                    exceptionProcess.exceptionHandle(e, msg);
                                }
                                exceptionHandle(e, msg, key);
                            }
                        }else if(num == 0){
                            logger.info("消费者者；{} 执行重试任务 key:{},超过重试次数：{}，直接删除", define.getQueueName() + ".delay", key, define.getRetryNum());
                            RocksDBUtil.delete(cfName, key);
                        }
                    }
                } catch (Exception e) {
                    logger.error(e.getMessage(), e);
                }
            }, loopTime, loopTime, TimeUnit.MINUTES);
        }
    }

    @Override
    public void setMessageQueueConsumer(MessageQueueConsumer messageQueueConsumer) {
        // The wrapped consumer from QueueBuilder.intercept serves both the listener and the retry
        // scheduler, so both see the same interceptors.
        this.messageQueueConsumer = QueueBuilder.intercept(interceptors, messageQueueConsumer);
    }

    @Override
    public void setExceptionProcess(MessageConsumerExceptionProcess exceptionProcess){
        this.exceptionProcess = exceptionProcess;
    }

    @Override
    public void work() {
        // init
        this.setQueueNames(define.getQueueName());

        this.setMessageListener(handleService(define.getAckMode()));

        this.setPrefetchCount(define.getPrefetchCount());
        this.setConcurrentConsumers(define.getConcurrentConsumers());
        this.setMaxConcurrentConsumers(define.getMaxConcurrentConsumers());
        if(MessageQueueAckMode.AUTO.equals(define.getAckMode())){
            this.setAcknowledgeMode(AcknowledgeMode.AUTO);
        }else{
            this.setAcknowledgeMode(AcknowledgeMode.MANUAL);
        }
    }

    @Override
    public void destroy() {
        // The container is stopped first, then the scheduler is shut down, which cancels future
        // passes but lets a running pass finish.
        super.destroy();
        if(scheduledThreadPoolExecutor != null){
            scheduledThreadPoolExecutor.shutdown();
        }
    }
}
