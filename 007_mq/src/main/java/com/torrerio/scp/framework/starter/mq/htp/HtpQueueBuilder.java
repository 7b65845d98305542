/*
 * Creates TLQ-backed producer and consumer queues from their definitions, all sharing one
 * properties object. Each build call first passes the definition to formatName, which may rewrite
 * its exchange name in place. The new queue therefore uses the formatted name, and the caller's
 * definition object is changed too.
 */
package com.torrerio.scp.framework.starter.mq.htp;

import com.torrerio.scp.framework.starter.mq.property.TongHtpProperties;
import com.torrerio.scp.framework.starter.mq.support.ConsumerQueueDefine;
import com.torrerio.scp.framework.starter.mq.support.MessageConsumerQueue;
import com.torrerio.scp.framework.starter.mq.support.MessageProducerQueue;
import com.torrerio.scp.framework.starter.mq.support.MessageQueueBuilder;
import com.torrerio.scp.framework.starter.mq.support.ProducerQueueDefine;

import java.util.List;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * 东方通队列构建器
 */
public class HtpQueueBuilder extends BaseHtpQueue implements MessageQueueBuilder, ApplicationContextAware {


    private ApplicationContext applicationContext;

    private TongHtpProperties htpProperties;


    public HtpQueueBuilder(TongHtpProperties htpProperties) {
        this.htpProperties = htpProperties;
    }

    @Override
    public MessageProducerQueue buildProducer(ProducerQueueDefine define) throws Exception {
        super.formatName(define);
        // The producer keeps this same list object, so a send interceptor added to the builder
        // later also applies to producers already built.
        return new HtpProducerQueueImpl(define, htpProperties, sendInterceptors);
    }

    @Override
    public MessageConsumerQueue buildConsumer(ConsumerQueueDefine define) throws Exception {
        super.formatName(define);
        return new HtpConsumerQueueImpl(define, htpProperties, recInterceptors);
    }

    /**
     * 列出所有订阅名称
     * @return 订阅名称
     */
    public List<String> listTopic(String domain) {

        // Uses the properties given to the constructor, so callers pass only the domain.
        return super.listTopic(htpProperties,domain);


    }


    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }
}
