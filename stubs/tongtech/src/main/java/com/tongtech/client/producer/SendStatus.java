package com.tongtech.client.producer;

/**
 * Stand-in for the TongTech HTP/TLQ client, which no registry serves.
 */
public enum SendStatus {
    SEND_OK,
    SEND_FAILED
}
