package com.tongtech.client.producer;

/**
 * Stand-in for the TongTech HTP/TLQ client, which no registry serves.
 */
public class SendResult {

    private final SendStatus sendStatus;

    public SendResult(SendStatus sendStatus) {
        this.sendStatus = sendStatus;
    }

    public SendStatus getSendStatus() {
        return sendStatus;
    }
}
