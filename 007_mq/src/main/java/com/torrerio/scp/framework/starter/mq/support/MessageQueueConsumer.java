package com.torrerio.scp.framework.starter.mq.support;

/**
 * 消息队列消费者接口
 * <p>
 * 消费者必须实现该接口
 * 实现此接口表示一个消息处理流程
 */
public interface MessageQueueConsumer {

    /**
     * 消费消息
     *
     * @param msg 消息
     */
    void recMessage(String msg);
}
