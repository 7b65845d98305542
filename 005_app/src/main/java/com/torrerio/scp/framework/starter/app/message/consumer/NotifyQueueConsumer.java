/*
 * Turns raw queue payloads into NotifyMsgSource objects and passes them to the injected
 * NotifyConsumer, binding the message's tenant to the current thread first. recMessage parses the
 * JSON and sets TenantContextHolder. When dynamicDb is true it also pushes the tenant id onto the
 * dynamic data-source stack, so the handler's queries go to that tenant's source. Afterwards it
 * destroys the tenant context and clears that stack.
 */
package com.torrerio.scp.framework.starter.app.message.consumer;

import com.alibaba.fastjson2.JSON;
import com.baomidou.dynamic.datasource.toolkit.DynamicDataSourceContextHolder;
import com.torrerio.scp.framework.starter.app.tenant.TenantContext;
import com.torrerio.scp.framework.starter.app.tenant.TenantContextHolder;
import com.torrerio.scp.framework.starter.mq.support.MessageQueueConsumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * 通知消费者
 *
 */
public class NotifyQueueConsumer implements MessageQueueConsumer {
    protected static final Logger logger = LoggerFactory.getLogger(NotifyQueueConsumer.class);

    private final NotifyConsumer notifyConsumer;
    /**
     * When true, the tenant id also selects the dynamic data source used while one message is
     * handled.
     */
    private final boolean dynamicDb;

    public NotifyQueueConsumer(NotifyConsumer notifyConsumer, boolean dynamicDb) {
        this.notifyConsumer = notifyConsumer;
        this.dynamicDb = dynamicDb;
    }

    /**
     * 用于消费mq数据.
     *
     * @param messageBody json字符串数据构成的对象
     */
    @Override
    public void recMessage(String messageBody) {
        // Any Exception from parsing or from the handler is logged and swallowed, so it never
        // reaches the queue framework and the cleanup below still runs.
        try {
            if (null != notifyConsumer) {
                logger.debug("消息回调通知:{}", messageBody);
                NotifyMsgSource notify = JSON.parseObject(messageBody, NotifyMsgSource.class);
                // A null parse result or an empty tenant id skips context setup, but the handler
                // is still called, possibly with null.
                if (notify != null && StringUtils.hasLength(notify.getTenantId())) {
                    initTenantContext(notify.getTenantId());
                    if (dynamicDb) {
                        initDynamicContext(notify.getTenantId());
                    }
                }
                notifyConsumer.recNotify(notify);
            }
        } catch (Exception e) {
            logger.warn("notify.onMessagqe", e);
        }
        // Cleanup follows every message, so a tenant bound here does not stay on the thread for
        // the next one.
        TenantContextHolder.destroy();
        if (dynamicDb) {
            cleanDynamicContext();
        }
    }

    /**
     * 初始化动态数据源
     *
     * @param tenant 租户标识
     */
    private void initDynamicContext(String tenant) {
        DynamicDataSourceContextHolder.push(tenant);
    }

    /**
     * 释放动态数据源
     */
    private void cleanDynamicContext() {
        DynamicDataSourceContextHolder.clear();
    }

    /**
     * 设置租户上下文
     *
     * @param tenant 租户标识
     */
    private void initTenantContext(String tenant) {
        TenantContext context = new TenantContext();
        context.setSelfContext(tenant).setSendContext(tenant);
        TenantContextHolder.setContext(context);
    }
}
