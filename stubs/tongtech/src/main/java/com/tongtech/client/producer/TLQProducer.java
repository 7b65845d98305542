package com.tongtech.client.producer;

import com.tongtech.client.common.MessageQueue;
import com.tongtech.client.common.ModeType;
import com.tongtech.client.exception.TLQClientException;
import com.tongtech.client.message.Message;

/**
 * Stand-in for the TongTech HTP/TLQ client, which no registry serves: appends each message to its topic in the in-JVM
 * registry and reports the result to the callback.
 */
public class TLQProducer {

    private String domain;

    private String namesrvAddr;

    private ModeType modeType = ModeType.TOPIC;

    private int brokerRouteReconnectCount;

    private String username;

    private String password;

    private boolean started;

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setNamesrvAddr(String namesrvAddr) {
        this.namesrvAddr = namesrvAddr;
    }

    public void setModeType(ModeType modeType) {
        this.modeType = modeType;
    }

    public void setBrokerRouteReconnectCount(int brokerRouteReconnectCount) {
        this.brokerRouteReconnectCount = brokerRouteReconnectCount;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void start() throws TLQClientException {
        if (namesrvAddr == null || domain == null) {
            throw new TLQClientException("namesrvAddr and domain must be set");
        }
        started = true;
    }

    public void send(Message message, SendCallback sendCallback, long timeout) {
        try {
            if (!started) {
                throw new TLQClientException("producer is not started");
            }
            MessageQueue.find(namesrvAddr, domain, message.getTopicOrQueue()).append(message);
        } catch (TLQClientException e) {
            sendCallback.onException(e);
            return;
        }
        sendCallback.onSuccess(new SendResult(SendStatus.SEND_OK));
    }

    public void shutdown() {
        started = false;
    }
}
