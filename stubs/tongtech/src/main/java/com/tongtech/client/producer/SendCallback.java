package com.tongtech.client.producer;

/**
 * Stand-in for the TongTech HTP/TLQ client, which no registry serves.
 */
public interface SendCallback {

    void onSuccess(SendResult sendResult);

    void onException(Throwable e);
}
