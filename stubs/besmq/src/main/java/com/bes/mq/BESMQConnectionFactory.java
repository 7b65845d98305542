package com.bes.mq;

import org.apache.activemq.ActiveMQConnectionFactory;

/**
 * Stand-in for the BES MQ client, which no registry serves: a JMS connection factory that hands the
 * work to ActiveMQ's client, so the program talks to an ActiveMQ broker at the given url.
 */
public class BESMQConnectionFactory extends ActiveMQConnectionFactory {

    public BESMQConnectionFactory(String user, String password, String url) {
        super(user, password, url);
    }
}
