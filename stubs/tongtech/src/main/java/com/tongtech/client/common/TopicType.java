package com.tongtech.client.common;

/**
 * Stand-in for the TongTech HTP/TLQ client, which no registry serves.
 */
public enum TopicType {
    NORMAL
}
