/*
 * Builds the dot-separated destination names that the BES producer and consumer use; both extend
 * this class and inherit the queue-building support of QueueBuilder through it.
 */
package com.torrerio.scp.framework.starter.mq.bes;

import com.torrerio.scp.framework.starter.mq.support.QueueBuilder;

import org.springframework.util.StringUtils;

public abstract class BaseBesQueue extends QueueBuilder {

    private static String conventName(String name) {
        return name.replace("-", ".");
    }

    /**
     * 按 exchangeName.queueName.routingKey 拼接名称，空的部分跳过，名称中的"-"替换为"."
     */
    protected static String getSubscribe(String exchangeName, String queueName, String routingKey) {
        StringBuilder str = new StringBuilder();
        // isStart records whether anything has been written yet, so a dot goes only between parts.
        // Null or empty parts are skipped, e.g. ("order-ex", null, "a-b") gives "order.ex.a.b",
        // and three empty parts give an empty string.
        boolean isStart = false;
        if (!StringUtils.isEmpty(exchangeName)) {
            str.append(conventName(exchangeName));
            isStart = true;
        }

        if (!StringUtils.isEmpty(queueName)) {
            if (isStart) {
                str.append(".").append(conventName(queueName));
            } else {
                str.append(conventName(queueName));
                isStart = true;
            }
        }

        if (!StringUtils.isEmpty(routingKey)) {
            if (isStart) {
                str.append(".").append(conventName(routingKey));
            } else {
                str.append(conventName(routingKey));
            }
        }
        return str.toString();
    }

}
