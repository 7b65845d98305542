package com.tongtech.client.consumer.listener;

import com.tongtech.client.common.MessageQueue;
import com.tongtech.client.consumer.PullResult;

/**
 * Stand-in for the TongTech HTP/TLQ client, which no registry serves: called with each pulled batch, in offset order.
 */
public interface MessageListenerOrderly {

    ConsumeOrderlyStatus consumeMessage(PullResult pullResult, MessageQueue messageQueue);
}
