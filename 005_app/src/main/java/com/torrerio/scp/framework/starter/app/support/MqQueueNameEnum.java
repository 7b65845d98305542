/*
 * Fixed names for the message broker: the exchanges the app publishes to, and the queues with the
 * routing keys that bind them.
 */
package com.torrerio.scp.framework.starter.app.support;

/**
 * 消息队列交换器及队列名称
 */
public class MqQueueNameEnum {

    /**
     * 交换器
     */
    public enum ExchangeName {
        /**
         * 日志采集记录(日志中心)
         */
        ES_RECORD_PRODUCE("es.direct.record"),
        /**
         * 消息中心消息
         */
        UAC_MESSAGE_PRODUCE("uac.direct.message"),
        /**
         * 消息中心广播通知
         */
        MESSAGE_FANOUT_NOTIFY("message.fanout.notify");

        /**
         * getName returns this string, which is the name declared on the broker, not the enum
         * constant's name.
         */
        private final String name;

        ExchangeName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 队列
     */
    public enum QueueName {
        /**
         * The routing key es.record is what binds a queue to es.direct.record. The test binds its
         * temporary queue with the same pair.
         */
        ES_RECORD_QUEUE("es.record.queue", "es.record"),
        PRODUCE_QUEUE("uac.message.queue", "uac.message"),
        /**
         * 通知队列前缀，各应用的队列为前缀加应用名
         */
        FANOUT_NOTIFY_QUEUE("fanout.notify.", "fanout.notify");

        private final String name;
        private final String routingKey;

        QueueName(String name, String routingKey) {
            this.name = name;
            this.routingKey = routingKey;
        }

        public String getName() {
            return name;
        }

        public String getRoutingKey() {
            return routingKey;
        }
    }
}
