package com.tongtech.client.remoting.exception;

/**
 * Stand-in for the TongTech HTP/TLQ client, which no registry serves.
 */
public class RemotingException extends Exception {

    public RemotingException(String message) {
        super(message);
    }
}
