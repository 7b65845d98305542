package com.torrerio.scp.framework.starter.mq.support;

import org.rocksdb.RocksDBException;

/**
 * 消息生产者队列
 */
public interface MessageProducerQueue {

    /**
     * 发送消息
     *
     * @param msg 消息
     */
    void sendMessage(String msg);

    /**
     * 设置异常处理器
     *
     * @param exceptionProcess 异常处理器
     */
    void setExceptionProcess(MessageProductExceptionProcess exceptionProcess);

    /**
     * 延时任务的发送
     *
     * @param msg 消息
     * @param delayTime 延时的分钟
     */
    void sendMessage(String msg, Long delayTime) throws RocksDBException;
}
