package com.torrerio.scp.framework.starter.mq.support;

/**
 * 消息队列构建器
 */
public interface MessageQueueBuilder{

    /**
     * 创建生产者队列
     * @param define 队列定义对象
     * @return MessageProducerQueue 生产者对象
     */
    MessageProducerQueue buildProducer(ProducerQueueDefine define) throws Exception;

    /**
     * 创建消费者队列
     * @param define 队列定义对象
     * @return MessageConsumerQueue 消费者对象
     * @throws Exception 异常
     */
    MessageConsumerQueue buildConsumer(ConsumerQueueDefine define) throws Exception;

    /**
     * 设置名称策略
     *
     * @param mqNameStrategy 名称策略
     */
    void setMqNameStrategy(MqNameStrategy mqNameStrategy);

    /**
     * 添加发送拦截器
     *
     * @param interceptor 拦截器
     */
    void addSendInterceptor(MessageInterceptor interceptor);

    /**
     * 添加接收拦截器
     *
     * @param interceptor 拦截器
     */
    void addRecInterceptor(MessageInterceptor interceptor);
}
