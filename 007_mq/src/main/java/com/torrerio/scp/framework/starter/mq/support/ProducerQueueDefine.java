/*
 * Holds the settings that HtpProducerQueueImpl reads: the exchange, queue and routing key that
 * name its topic, the exchange type that chooses a single topic or fanout, the delay flag and the
 * interceptor flag. Unlike ConsumerQueueDefine, the three names start as null. The setters return
 * this for chaining.
 */
package com.torrerio.scp.framework.starter.mq.support;

/**
 * 生产者队列属性定义
 */
public class ProducerQueueDefine {

    /**
     * 是否需要 名称策略 默认为true
     */
    private boolean nmStrategy = true;

    /**
     * 是否执行拦截器 默认为true
     */
    private boolean interceptor = true;

    /**
     * 主题策略
     */
    private String topicStrategy;

    /**
     * 交换器名称
     */
    private String exchangeName;

    /**
     * 队列名称
     */
    private String queueName;

    /**
     * 路由主键
     */
    private String routingKey;

    /**
     * 是否是延时 默认为false
     */
    private boolean delay = false;

    /**
     * 交换器类型
     */
    private ExchangeType exchangeType = ExchangeType.DIRECT;


    public String getExchangeName() {
        return exchangeName;
    }

    /**
     * For FANOUT producers this value works as a prefix. For example, "orders" matches both
     * "orders.a" and "orders_b".
     */
    public ProducerQueueDefine setExchangeName(String exchangeName) {
        this.exchangeName = exchangeName;
        return this;
    }


    public String getQueueName() {
        return queueName;
    }

    /**
     * Also names the delay column family, as queueName + ".delay". Two producers with the same
     * queue name therefore share stored delayed messages.
     */
    public ProducerQueueDefine setQueueName(String queueName) {
        this.queueName = queueName;
        return this;
    }

    public String getRoutingKey() {
        return routingKey;
    }

    public ProducerQueueDefine setRoutingKey(String routingKey) {
        this.routingKey = routingKey;
        return this;
    }

    public ExchangeType getExchangeType() {
        return exchangeType;
    }

    public ProducerQueueDefine setExchangeType(ExchangeType exchangeType) {
        this.exchangeType = exchangeType;
        return this;
    }

    public boolean isNmStrategy() {
        return nmStrategy;
    }

    public ProducerQueueDefine setNmStrategy(boolean nmStrategy) {
        this.nmStrategy = nmStrategy;
        return this;
    }

    public boolean isDelay() {
        return delay;
    }

    /**
     * Set this before building. The constructor decides once whether to start the poller, while
     * sendMessage(msg, delayTime) reads the flag on every call.
     */
    public ProducerQueueDefine setDelay(boolean delay) {
        this.delay = delay;
        return this;
    }

    public boolean isInterceptor() {
        return interceptor;
    }

    public ProducerQueueDefine setInterceptor(boolean interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public String getTopicStrategy() {
        return topicStrategy;
    }

    public ProducerQueueDefine setTopicStrategy(String topicStrategy) {
        this.topicStrategy = topicStrategy;
        return this;
    }
}
