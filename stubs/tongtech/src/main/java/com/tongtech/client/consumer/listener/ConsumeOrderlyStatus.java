package com.tongtech.client.consumer.listener;

/**
 * Stand-in for the TongTech HTP/TLQ client, which no registry serves.
 */
public enum ConsumeOrderlyStatus {
    CONSUME_SUCCESS
}
