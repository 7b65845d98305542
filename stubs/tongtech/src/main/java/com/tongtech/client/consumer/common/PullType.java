package com.tongtech.client.consumer.common;

/**
 * Stand-in for the TongTech HTP/TLQ client, which no registry serves: the consumer pulls again as soon as a batch is handled.
 */
public enum PullType {
    PullContinue
}
