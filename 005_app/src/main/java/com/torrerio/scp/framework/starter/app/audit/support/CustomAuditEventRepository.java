/*
 * Records a custom audit entry by passing the caller's map through a security log collector,
 * serializing the result to JSON and handing it to a log sender tagged with the custom index and
 * save operation.
 */
package com.torrerio.scp.framework.starter.app.audit.support;

import com.alibaba.fastjson2.JSON;
import com.torrerio.scp.framework.starter.app.audit.collector.LogCollector;
import com.torrerio.scp.framework.starter.app.audit.collector.SecurityLogCollector;
import com.torrerio.scp.framework.starter.app.audit.sender.LogSender;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomAuditEventRepository {

    private static final Logger logger = LoggerFactory.getLogger(CustomAuditEventRepository.class);
    private final LogSender logSender;
    private final LogCollector logCollector;
    private final String appName;


    public CustomAuditEventRepository(String appName, LogSender logSender) {
        this.appName = appName;
        // The collector is built here rather than passed in, so every instance uses a
        // SecurityLogCollector.
        this.logCollector = new SecurityLogCollector();
        this.logSender = logSender;
    }


    public void add(String index, String id, Map<String, Object> data) {
        try {
            // Without a sender the entry is dropped after an error log, and no exception reaches
            // the caller.
            if (logSender == null) {
                logger.error("CustomAuditLog not config sender!");
                return;
            }
            data = logCollector.collect(data);
            logSender.send(index, id, LogAttributes.CUSTOM_IDX, LogAttributes.SAVE_OPT, JSON.toJSONString(data));
        } catch (Exception e) {
            logger.warn("add", e);
        }
    }
}
