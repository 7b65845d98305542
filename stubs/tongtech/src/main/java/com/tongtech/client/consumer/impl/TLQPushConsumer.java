package com.tongtech.client.consumer.impl;

import com.tongtech.client.common.MessageQueue;
import com.tongtech.client.common.ModeType;
import com.tongtech.client.consumer.PullResult;
import com.tongtech.client.consumer.PullStatus;
import com.tongtech.client.consumer.common.ConsumerAck;
import com.tongtech.client.consumer.common.PullType;
import com.tongtech.client.consumer.listener.ConsumeOrderlyStatus;
import com.tongtech.client.consumer.listener.MessageListenerOrderly;
import com.tongtech.client.exception.TLQClientException;
import com.tongtech.client.message.Message;

import java.lang.management.ManagementFactory;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the TongTech HTP/TLQ client, which no registry serves: a thread pulls up to pullBatchSize messages
 * of the subscribed topic from its offset and hands each batch to the listener; the group's offset
 * is committed after the listener, or by consumerCommitAck when autoCommit is off.
 */
public class TLQPushConsumer {

    private static final String GROUP_NAME = "default";

    private final String consumerId = UUID.randomUUID().toString();

    private String domain;

    private String username;

    private String password;

    private String namesrvAddr;

    private String topic;

    private ModeType modeType = ModeType.TOPIC;

    private long nextOffset;

    private int pullBatchSize = 1;

    private PullType pullType = PullType.PullContinue;

    private boolean autoCommit = true;

    private MessageListenerOrderly listener;

    private volatile Thread thread;

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setNamesrvAddr(String namesrvAddr) {
        this.namesrvAddr = namesrvAddr;
    }

    public void subscribe(String topic) {
        this.topic = topic;
    }

    public ModeType getModeType() {
        return modeType;
    }

    public void setModeType(ModeType modeType) {
        this.modeType = modeType;
    }

    public void setNextOffset(long nextOffset) {
        this.nextOffset = nextOffset;
    }

    public void setPullBatchSize(int pullBatchSize) {
        this.pullBatchSize = pullBatchSize;
    }

    public void setPullType(PullType pullType) {
        this.pullType = pullType;
    }

    public boolean getAutoCommit() {
        return autoCommit;
    }

    public void setAutoCommit(boolean autoCommit) {
        this.autoCommit = autoCommit;
    }

    public void registerMessageListener(MessageListenerOrderly listener) {
        this.listener = listener;
    }

    public void consumerCommitAck(ConsumerAck ack, MessageQueue messageQueue) {
        messageQueue.commit(ack.getGroupName(), ack.getMaxConsumeQueueOffset() + 1);
    }

    public void start() throws TLQClientException {
        if (listener == null) {
            throw new TLQClientException("no message listener registered");
        }
        // The topic is looked up in the same in-JVM registry that the manager filled, and the
        // username, password and modeType set here are not used, whereas the TongTech client
        // reaches the topic through the name server at namesrvAddr.
        MessageQueue queue = MessageQueue.find(namesrvAddr, domain, topic);
        long offset = Math.max(nextOffset, queue.committedOffset(GROUP_NAME));
        thread = new Thread(() -> pull(queue, offset), "TLQPushConsumer-" + topic);
        thread.setDaemon(true);
        thread.start();
    }

    public void shutdown() {
        Thread running = thread;
        thread = null;
        if (running != null) {
            running.interrupt();
        }
    }

    private void pull(MessageQueue queue, long offset) {
        String clientId = ManagementFactory.getRuntimeMXBean().getName();
        while (thread == Thread.currentThread()) {
            List<Message> found;
            try {
                found = queue.pull(offset, Math.max(1, pullBatchSize), 500);
            } catch (InterruptedException e) {
                return;
            }
            if (found.isEmpty()) {
                continue;
            }
            long max = offset + found.size() - 1;
            PullResult result = new PullResult(PullStatus.FOUND, found, queue, GROUP_NAME, offset, max,
                    queue.committedOffset(GROUP_NAME), consumerId, clientId);
            if (listener.consumeMessage(result, queue) == ConsumeOrderlyStatus.CONSUME_SUCCESS) {
                offset = max + 1;
                if (autoCommit) {
                    queue.commit(GROUP_NAME, offset);
                }
            }
        }
    }
}
