package com.torrerio.scp.framework.starter.app.message.producer;

/**
 * 消息生产者
 *
 */
public interface MessageProducer {

    /**
     * 发送消息
     *
     * @param msg 消息对象
     */
    public void send(MessageSource msg);
}
