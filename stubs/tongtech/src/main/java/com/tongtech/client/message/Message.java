package com.tongtech.client.message;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the TongTech HTP/TLQ client, which no registry serves.
 */
public class Message {

    private String topicOrQueue;

    private byte[] body;

    private final Map<String, String> properties = new HashMap<>();

    public String getTopicOrQueue() {
        return topicOrQueue;
    }

    public void setTopicOrQueue(String topicOrQueue) {
        this.topicOrQueue = topicOrQueue;
    }

    public byte[] getBody() {
        return body;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public Map<String, String> getProperties() {
        return properties;
    }
}
