package com.tongtech.client.consumer;

import com.tongtech.client.common.MessageQueue;
import com.tongtech.client.message.Message;

import java.util.List;

/**
 * Stand-in for the TongTech HTP/TLQ client, which no registry serves: one pulled batch and the offsets it covers
 * (min and max inclusive).
 */
public class PullResult {

    private final PullStatus pullStatus;

    private final List<Message> msgFoundList;

    private final MessageQueue messageQueue;

    private final String groupName;

    private final long minConsumeQueueOffset;

    private final long maxConsumeQueueOffset;

    private final long consumeHistoryOffset;

    private final String consumerId;

    private final String clientId;

    public PullResult(PullStatus pullStatus, List<Message> msgFoundList, MessageQueue messageQueue, String groupName,
                      long minConsumeQueueOffset, long maxConsumeQueueOffset, long consumeHistoryOffset,
                      String consumerId, String clientId) {
        this.pullStatus = pullStatus;
        this.msgFoundList = msgFoundList;
        this.messageQueue = messageQueue;
        this.groupName = groupName;
        this.minConsumeQueueOffset = minConsumeQueueOffset;
        this.maxConsumeQueueOffset = maxConsumeQueueOffset;
        this.consumeHistoryOffset = consumeHistoryOffset;
        this.consumerId = consumerId;
        this.clientId = clientId;
    }

    public PullStatus getPullStatus() {
        return pullStatus;
    }

    public List<Message> getMsgFoundList() {
        return msgFoundList;
    }

    public MessageQueue getMessageQueue() {
        return messageQueue;
    }

    public String getTopic() {
        return messageQueue.getTopic();
    }

    public String getGroupName() {
        return groupName;
    }

    public String getDomain() {
        return messageQueue.getDomain();
    }

    public long getMinConsumeQueueOffset() {
        return minConsumeQueueOffset;
    }

    public long getMaxConsumeQueueOffset() {
        return maxConsumeQueueOffset;
    }

    public long getConsumeHistoryOffset() {
        return consumeHistoryOffset;
    }

    /**
     * Each topic here has a single queue, id 0.
     */
    public int getQueueId() {
        return 0;
    }

    public String getConsumerId() {
        return consumerId;
    }

    public String getClientId() {
        return clientId;
    }
}
