/*
 * Holds the settings for building a consumer queue. Its setters return this so calls can be
 * chained, as in new ConsumerQueueDefine().setQueueName("q").setRetry(true). Exchange name, queue
 * name and routing key start as empty strings, not null. The exchange type starts as DIRECT, the
 * ack mode as AUTO, and the prefetch count, concurrent consumers and maximum consumers as 1 each.
 * topicStrategy stays null until set. The object is mutable, and QueueBuilder.formatName changes
 * it during a build.
 */
package com.torrerio.scp.framework.starter.mq.support;

/**
 * 消费者队列属性定义
 */
public class ConsumerQueueDefine {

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
    private String exchangeName = "";

    /**
     * 交换器类型
     */
    private ExchangeType exchangeType = ExchangeType.DIRECT;

    /**
     * 队列名称
     */
    private String queueName = "";

    /**
     * 路由主键
     */
    private String routingKey = "";

    /**
     * 消费者应答确认模式
     */
    private MessageQueueAckMode ackMode = MessageQueueAckMode.AUTO;

    /**
     * 预取数量
     */
    private int prefetchCount = 1;

    /**
     * 并行消费者数量
     */
    private int concurrentConsumers = 1;

    /**
     * 最大并行消费者数量
     */
    private int maxConcurrentConsumers = 1;

    /**
     * 是否重试，默认为不重试
     */
    private boolean retry = false;

    /**
     * 重试次数，默认为5次
     */
    private int retryNum = 5;

    /**
     * 重试间隔,默认为0
     */
    private int retryInterval;

    public String getExchangeName() {
        return exchangeName;
    }

    /**
     * formatName calls this to put the strategy's formatted name in place of the current one, so a
     * value set here may be replaced during a build when nmStrategy is true.
     */
    public ConsumerQueueDefine setExchangeName(String exchangeName) {
        this.exchangeName = exchangeName;
        return this;
    }

    public ExchangeType getExchangeType() {
        return exchangeType;
    }

    public ConsumerQueueDefine setExchangeType(ExchangeType exchangeType) {
        this.exchangeType = exchangeType;
        return this;
    }

    public String getQueueName() {
        return queueName;
    }

    public ConsumerQueueDefine setQueueName(String queueName) {
        this.queueName = queueName;
        return this;
    }

    public String getRoutingKey() {
        return routingKey;
    }

    public ConsumerQueueDefine setRoutingKey(String routingKey) {
        this.routingKey = routingKey;
        return this;
    }

    public MessageQueueAckMode getAckMode() {
        return ackMode;
    }

    public ConsumerQueueDefine setAckMode(MessageQueueAckMode ackMode) {
        this.ackMode = ackMode;
        return this;
    }

    public int getPrefetchCount() {
        return prefetchCount;
    }

    public ConsumerQueueDefine setPrefetchCount(int prefetchCount) {
        this.prefetchCount = prefetchCount;
        return this;
    }

    public int getConcurrentConsumers() {
        return concurrentConsumers;
    }

    public ConsumerQueueDefine setConcurrentConsumers(int concurrentConsumers) {
        this.concurrentConsumers = concurrentConsumers;
        return this;
    }

    public int getMaxConcurrentConsumers() {
        return maxConcurrentConsumers;
    }

    /**
     * No check ties this to concurrentConsumers. Like the other numeric setters, it accepts any
     * int, including zero or negative values.
     */
    public ConsumerQueueDefine setMaxConcurrentConsumers(int maxConcurrentConsumers) {
        this.maxConcurrentConsumers = maxConcurrentConsumers;
        return this;
    }

    public boolean isRetry() {
        return retry;
    }

    public ConsumerQueueDefine setRetry(boolean retry) {
        this.retry = retry;
        return this;
    }

    public int getRetryNum() {
        return retryNum;
    }

    /**
     * The count is stored as given, with no lower or upper bound.
     */
    public ConsumerQueueDefine setRetryNum(int retryNum) {
        this.retryNum = retryNum;
        return this;
    }

    public int getRetryInterval() {
        return retryInterval;
    }

    public ConsumerQueueDefine setRetryInterval(int retryInterval) {
        this.retryInterval = retryInterval;
        return this;
    }

    public boolean isNmStrategy() {
        return nmStrategy;
    }

    /**
     * Read by formatName. Setting false keeps the exchange name exactly as set, even when the
     * builder has a name strategy.
     */
    public ConsumerQueueDefine setNmStrategy(boolean nmStrategy) {
        this.nmStrategy = nmStrategy;
        return this;
    }

    public boolean isInterceptor() {
        return interceptor;
    }

    public ConsumerQueueDefine setInterceptor(boolean interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public String getTopicStrategy() {
        return topicStrategy;
    }

    public ConsumerQueueDefine setTopicStrategy(String topicStrategy) {
        this.topicStrategy = topicStrategy;
        return this;
    }
}
