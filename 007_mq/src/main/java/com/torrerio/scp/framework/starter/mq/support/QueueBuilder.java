/*
 * Holds what queue builders share: an optional name strategy and two interceptor lists, one run
 * before sending and one around receiving. The lists are CopyOnWriteArrayList, so interceptors can
 * be added while other threads iterate over them. preHandle chains interceptors in the order they
 * were added. formatName rewrites a definition's exchange name in place when a strategy is set and
 * the definition allows it.
 */
package com.torrerio.scp.framework.starter.mq.support;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 队列构建器 一些共有属性和操作
 */
public class QueueBuilder {

    protected MqNameStrategy mqNameStrategy;

    protected final List<MessageInterceptor> sendInterceptors = new CopyOnWriteArrayList<>();

    protected final List<MessageInterceptor> recInterceptors = new CopyOnWriteArrayList<>();

    public void addSendInterceptor(MessageInterceptor interceptor) {
        sendInterceptors.add(interceptor);
    }

    public void addRecInterceptor(MessageInterceptor interceptor) {
        recInterceptors.add(interceptor);
    }

    /**
     * 发送前依次执行拦截器的preHandle
     */
    public static String preHandle(List<MessageInterceptor> interceptors, String msg) {
        for (MessageInterceptor interceptor : interceptors) {
            // Each interceptor gets the previous one's output. With A added before B, the result
            // is B.preHandle(A.preHandle(msg)), and an empty list returns msg unchanged.
            msg = interceptor.preHandle(msg);
        }
        return msg;
    }

    /**
     * 包装消费者: recMessage前依次执行拦截器的preHandle, 之后执行afterCompletion
     */
    public static MessageQueueConsumer intercept(List<MessageInterceptor> interceptors, MessageQueueConsumer consumer) {
        // A null consumer gives a null result rather than a wrapper.
        return consumer == null ? null : msg -> {
            msg = preHandle(interceptors, msg);
            try {
                consumer.recMessage(msg);
            } finally {
                // Runs in finally, so afterCompletion runs even when recMessage throws. It starts
                // from the preprocessed message, chains each result to the next call, and discards
                // the final value.
                for (MessageInterceptor interceptor : interceptors) {
                    msg = interceptor.afterCompletion(msg);
                }
            }
        };
    }

    public MqNameStrategy getMqNameStrategy() {
        return mqNameStrategy;
    }

    /**
     * 设置名称策略
     *
     * @param mqNameStrategy 名称策略
     */
    public void setMqNameStrategy(MqNameStrategy mqNameStrategy) {
        this.mqNameStrategy = mqNameStrategy;
    }

    /**
     * 格式化名称
     *
     * @param producerQueueDefine 生产者队列定义
     */
    public void formatName(ProducerQueueDefine producerQueueDefine) {
        // Both conditions must hold. With no strategy, or with nmStrategy false, the name is left
        // as set.
        if (null != mqNameStrategy && producerQueueDefine.isNmStrategy()) {
            producerQueueDefine.setExchangeName(mqNameStrategy.formatName(producerQueueDefine.getExchangeName()));
        }
    }

    /**
     * 格式化名称
     *
     * @param consumerQueueDefine 消费者队列定义
     */
    public void formatName(ConsumerQueueDefine consumerQueueDefine) {
        if (null != mqNameStrategy && consumerQueueDefine.isNmStrategy()) {
            consumerQueueDefine.setExchangeName(mqNameStrategy.formatName(consumerQueueDefine.getExchangeName()));
        }
    }


}
