/*
 * Two consumer acknowledgement modes; ConsumerQueueDefine defaults to AUTO.
 */
package com.torrerio.scp.framework.starter.mq.support;

/**
 * 消费者ACK模式
 */
public enum MessageQueueAckMode {
    AUTO,
    MANUAL
}
