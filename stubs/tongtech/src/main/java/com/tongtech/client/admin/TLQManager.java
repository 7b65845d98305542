package com.tongtech.client.admin;

import com.tongtech.client.common.MessageQueue;
import com.tongtech.client.common.TopicType;
import com.tongtech.client.exception.TLQClientException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the TongTech HTP/TLQ client, which no registry serves: manages the domains and topics of the in-JVM
 * registry behind namesrvAddr.
 */
public class TLQManager {

    private String namesrvAddr;

    private String username;

    private String password;

    private Map<String, Map<String, MessageQueue>> domains;

    public void setNamesrvAddr(String namesrvAddr) {
        this.namesrvAddr = namesrvAddr;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void start() throws TLQClientException {
        if (namesrvAddr == null) {
            throw new TLQClientException("namesrvAddr is not set");
        }
        // In this stub, start only fetches or creates the in-JVM registry for namesrvAddr and
        // never uses the username or password, whereas the TongTech client connects to a name
        // server at that address.
        domains = MessageQueue.domains(namesrvAddr);
    }

    public boolean queryDomainExist(String domain) {
        return domains.containsKey(domain);
    }

    public void createDomain(String domain) {
        domains.putIfAbsent(domain, new ConcurrentHashMap<>());
    }

    public boolean queryTopicExist(String topic, String domain) throws TLQClientException {
        return domain(domain).containsKey(topic);
    }

    public void createTopic(String topic, TopicType topicType, String domain) throws TLQClientException {
        domain(domain).putIfAbsent(topic, new MessageQueue(domain, topic));
    }

    public List<String> fetchDomainTopicInfos(String domain) throws TLQClientException {
        return new ArrayList<>(domain(domain).keySet());
    }

    public void shutdown() {
        domains = null;
    }

    private Map<String, MessageQueue> domain(String domain) throws TLQClientException {
        Map<String, MessageQueue> topics = domains.get(domain);
        if (topics == null) {
            throw new TLQClientException("domain " + domain + " not found");
        }
        return topics;
    }
}
