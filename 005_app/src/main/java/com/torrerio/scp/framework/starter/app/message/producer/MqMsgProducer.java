/*
 * Serializes a MessageSource to JSON and hands the string to a MessageProducerQueue. When the
 * caller left the tenant id empty, it fills it in from the current thread's tenant context. Send
 * failures are logged rather than thrown, so callers cannot tell whether a message went out.
 */
package com.torrerio.scp.framework.starter.app.message.producer;

import com.alibaba.fastjson2.JSON;
import com.torrerio.scp.framework.starter.app.tenant.TenantContextHolder;
import com.torrerio.scp.framework.starter.mq.support.MessageProducerQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * MQ消息生产者
 */
public class MqMsgProducer implements MessageProducer {
    private static final Logger logger = LoggerFactory.getLogger(MqMsgProducer.class);

    /**
     * MQ生产者
     */
    private final MessageProducerQueue queue;


    public MqMsgProducer(MessageProducerQueue queue) {
        this.queue = queue;
    }


    /**
     * 发送消息
     *
     * @param msg 消息对象
     */
    @Override
    public void send(MessageSource msg) {
        if (null != msg) {
            try {
                if (!StringUtils.hasLength(msg.getTenantId())) {
                    // This writes the sender's tenant into the caller's own message object before
                    // serialization, so the JSON always carries a tenant id when a context is
                    // bound.
                    msg.setTenantId(TenantContextHolder.getContext().getSelfContext());
                }
                String json = JSON.toJSONString(msg);
                if (logger.isDebugEnabled()) {
                    logger.debug("MqMsgProducer:{}", json);
                }
                queue.sendMessage(json);
            } catch (Exception e) {
                logger.error("send", e);
            }

        } else {
            // A null message is logged and dropped without reaching the queue.
            logger.error("send emtpy message");
        }
    }
}
