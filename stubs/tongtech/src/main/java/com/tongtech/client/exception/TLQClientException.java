package com.tongtech.client.exception;

/**
 * Stand-in for the TongTech HTP/TLQ client, which no registry serves.
 */
public class TLQClientException extends Exception {

    public TLQClientException(String message) {
        super(message);
    }
}
