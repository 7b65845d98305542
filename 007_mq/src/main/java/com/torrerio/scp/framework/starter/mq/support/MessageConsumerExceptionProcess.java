package com.torrerio.scp.framework.starter.mq.support;

/**
 * 消费者异常处理器
 */
public interface MessageConsumerExceptionProcess {

    /**
     * 异常处理
     *
     * @param e   异常堆栈
     * @param msg 消息
     */
    void exceptionHandle(Exception e, String msg);

}
