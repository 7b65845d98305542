package com.tongtech.client.consumer.common;

/**
 * Stand-in for the TongTech HTP/TLQ client, which no registry serves: confirms a pulled batch; its group's committed
 * offset moves past maxConsumeQueueOffset.
 */
public class ConsumerAck {

    private String topicOrQueue;

    private String groupName;

    private String domain;

    private long minConsumeQueueOffset;

    private long maxConsumeQueueOffset;

    private long consumeHistoryOffset;

    private int ackNum;

    private int queueId;

    private String consumerId;

    private String clientId;

    public String getGroupName() {
        return groupName;
    }

    public long getMaxConsumeQueueOffset() {
        return maxConsumeQueueOffset;
    }

    public void setTopicOrQueue(String topicOrQueue) {
        this.topicOrQueue = topicOrQueue;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setMinConsumeQueueOffset(long minConsumeQueueOffset) {
        this.minConsumeQueueOffset = minConsumeQueueOffset;
    }

    public void setMaxConsumeQueueOffset(long maxConsumeQueueOffset) {
        this.maxConsumeQueueOffset = maxConsumeQueueOffset;
    }

    public void setConsumeHistoryOffset(long consumeHistoryOffset) {
        this.consumeHistoryOffset = consumeHistoryOffset;
    }

    public void setAckNum(int ackNum) {
        this.ackNum = ackNum;
    }

    public void setQueueId(int queueId) {
        this.queueId = queueId;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
