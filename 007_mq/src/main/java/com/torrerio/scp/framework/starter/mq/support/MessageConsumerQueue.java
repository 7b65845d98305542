package com.torrerio.scp.framework.starter.mq.support;

/**
 * 消息消费队列接口
 */
public interface MessageConsumerQueue {

    /**
     * 设置消费者
     * @param consumer 消息处理器
     */
    void setMessageQueueConsumer(MessageQueueConsumer consumer);

    /**
     * 设置异常处理器
     * @param exceptionProcess 异常处理器
     */
    void setExceptionProcess(MessageConsumerExceptionProcess exceptionProcess);
    /**
     * 开始监听
     *
     */
    void work() throws Exception;

}
