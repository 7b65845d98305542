package com.tongtech.client.common;

import com.tongtech.client.exception.TLQClientException;
import com.tongtech.client.message.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the TongTech HTP/TLQ client, which no registry serves: one topic of a domain, holding its messages in
 * send order and the next offset committed by each consumer group. The static registry, keyed by
 * name server address, plays the server inside this JVM.
 */
public class MessageQueue {

    private static final Map<String, Map<String, Map<String, MessageQueue>>> SERVERS = new ConcurrentHashMap<>();

    private final String domain;

    private final String topic;

    private final List<Message> messages = new ArrayList<>();

    private final Map<String, Long> committedOffsets = new HashMap<>();

    public MessageQueue(String domain, String topic) {
        this.domain = domain;
        this.topic = topic;
    }

    /**
     * The domains of the server at namesrvAddr: domain -> topic -> queue.
     */
    public static Map<String, Map<String, MessageQueue>> domains(String namesrvAddr) {
        return SERVERS.computeIfAbsent(namesrvAddr, k -> new ConcurrentHashMap<>());
    }

    public static MessageQueue find(String namesrvAddr, String domain, String topic) throws TLQClientException {
        Map<String, MessageQueue> topics = domains(namesrvAddr).get(domain);
        MessageQueue queue = topics == null ? null : topics.get(topic);
        if (queue == null) {
            throw new TLQClientException("topic " + topic + " not found in domain " + domain);
        }
        return queue;
    }

    public synchronized void append(Message message) {
        messages.add(message);
        notifyAll();
    }

    /**
     * Up to max messages from offset on, waiting at most waitMillis for one to arrive.
     */
    public synchronized List<Message> pull(long offset, int max, long waitMillis) throws InterruptedException {
        if (offset >= messages.size()) {
            wait(waitMillis);
        }
        int from = (int) Math.min(offset, messages.size());
        return new ArrayList<>(messages.subList(from, Math.min(messages.size(), from + max)));
    }

    public synchronized void commit(String groupName, long nextOffset) {
        committedOffsets.merge(groupName, nextOffset, Math::max);
    }

    public synchronized long committedOffset(String groupName) {
        return committedOffsets.getOrDefault(groupName, 0L);
    }

    public String getDomain() {
        return domain;
    }

    public String getTopic() {
        return topic;
    }
}
