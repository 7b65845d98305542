package com.torrerio.scp.framework.starter.mq.support;

/**
 * 消息拦截器: 生产者发送前调用preHandle, 消费者在recMessage前调用preHandle, 之后调用afterCompletion
 */
public interface MessageInterceptor {

    /**
     * @param msg 消息
     * @return 处理后的消息
     */
    String preHandle(String msg);

    /**
     * @param msg 消息
     * @return 消息
     */
    default String afterCompletion(String msg) {
        return msg;
    }
}
