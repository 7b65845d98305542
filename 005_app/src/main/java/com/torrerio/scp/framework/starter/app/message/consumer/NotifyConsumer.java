package com.torrerio.scp.framework.starter.app.message.consumer;

/**
 * 通知暴露接口
 *
 */
public interface NotifyConsumer {
    /**
     * notify使用消息队列进行通知
     *
     * @param msg 消息
     */
    public void recNotify(NotifyMsgSource msg);
}
