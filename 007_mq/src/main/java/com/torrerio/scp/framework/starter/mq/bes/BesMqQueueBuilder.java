/*
 * Creates BES producers and consumers from their queue definitions. Each definition is first
 * normalised through the inherited formatName, then the shared BesMqProperties and the inherited
 * send or receive interceptor list go to the new instance.
 */
package com.torrerio.scp.framework.starter.mq.bes;

import com.torrerio.scp.framework.starter.mq.property.BesMqProperties;
import com.torrerio.scp.framework.starter.mq.support.ConsumerQueueDefine;
import com.torrerio.scp.framework.starter.mq.support.MessageConsumerQueue;
import com.torrerio.scp.framework.starter.mq.support.MessageProducerQueue;
import com.torrerio.scp.framework.starter.mq.support.MessageQueueBuilder;
import com.torrerio.scp.framework.starter.mq.support.ProducerQueueDefine;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class BesMqQueueBuilder extends BaseBesQueue implements MessageQueueBuilder, ApplicationContextAware {

    private ApplicationContext applicationContext;

    private BesMqProperties besMqProperties;

    public BesMqQueueBuilder(BesMqProperties besMqProperties) {
        this.besMqProperties = besMqProperties;
    }

    @Override
    public MessageProducerQueue buildProducer(ProducerQueueDefine define) throws Exception {
        super.formatName(define);
        return new BesProducerQueueImpl(define, besMqProperties, sendInterceptors);
    }

    @Override
    public MessageConsumerQueue buildConsumer(ConsumerQueueDefine define) throws Exception {
        // Setup errors inside the consumer constructor are logged there and not thrown, while the
        // producer constructor lets them propagate out of buildProducer.
        super.formatName(define);
        return new BesConsumerQueueImpl(define, besMqProperties, recInterceptors);
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }
}
