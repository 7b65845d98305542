package com.torrerio.scp.framework.starter.mq.support;

/**
 * 生产者异常处理器
 */
public interface MessageProductExceptionProcess {

    /**
     * 异常处理
     * @param e 异常堆栈
     * @param msg 消息
     */
    void exceptionHandle(Throwable e, String msg);
}
