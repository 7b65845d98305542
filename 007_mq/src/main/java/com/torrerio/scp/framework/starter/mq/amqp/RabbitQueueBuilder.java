/*
 * Creates the RabbitMQ producer and consumer queues from their definitions, sharing one template,
 * admin and connection factory across all of them. Each build first passes the definition to the
 * inherited formatName. It then constructs the implementation with the matching interceptor list
 * held by QueueBuilder.
 */
package com.torrerio.scp.framework.starter.mq.amqp;

import com.torrerio.scp.framework.starter.mq.support.ConsumerQueueDefine;
import com.torrerio.scp.framework.starter.mq.support.MessageConsumerQueue;
import com.torrerio.scp.framework.starter.mq.support.MessageProducerQueue;
import com.torrerio.scp.framework.starter.mq.support.MessageQueueBuilder;
import com.torrerio.scp.framework.starter.mq.support.ProducerQueueDefine;
import com.torrerio.scp.framework.starter.mq.support.QueueBuilder;

import org.springframework.amqp.rabbit.connection.ConnectionFactory;
import org.springframework.amqp.rabbit.core.RabbitAdmin;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class RabbitQueueBuilder extends QueueBuilder implements MessageQueueBuilder, ApplicationContextAware {

    /**
     * Stored when the context is injected; nothing in this class reads it.
     */
    private ApplicationContext applicationContext;

    private final RabbitAdmin rabbitAdmin;
    private final RabbitTemplate rabbitTemplate;
    private final ConnectionFactory connectionFactory;


    public RabbitQueueBuilder(RabbitTemplate rabbitTemplate,
                              RabbitAdmin rabbitAdmin,
                              ConnectionFactory connectionFactory) {
        this.rabbitAdmin = rabbitAdmin;
        this.connectionFactory = connectionFactory;
        this.rabbitTemplate = rabbitTemplate;
    }

    /**
     * 生产者
     * @param define 定义
     * @return MessageProducerQueue
     */
    @Override
    public MessageProducerQueue buildProducer(ProducerQueueDefine define) throws Exception {
        // Construction starts the delay scheduler when the definition enables delay.
        super.formatName(define);
        return new RabbitProducerQueueImpl(rabbitTemplate, define, sendInterceptors);
    }

    /**
     * 消费者
     */
    @Override
    public MessageConsumerQueue buildConsumer(ConsumerQueueDefine define) throws Exception {
        super.formatName(define);
        // Construction declares the broker objects and may start retry polling. The returned queue
        // consumes nothing until its work method has run.
        return new RabbitConsumerQueueImpl(rabbitAdmin,connectionFactory, define, recInterceptors);
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext=applicationContext;
    }
}
