package com.tongtech.client.consumer;

/**
 * Stand-in for the TongTech HTP/TLQ client, which no registry serves.
 */
public enum PullStatus {
    FOUND
}
