/*
 * Names three exchange modes. The producer treats FANOUT specially and sends every other type to
 * one derived topic.
 */
package com.torrerio.scp.framework.starter.mq.support;

/**
 * 交换器类型
 */
public enum ExchangeType {

    /**
     * 点对点模式
     */
    DIRECT("direct"),

    /**
     * 广播模式(扇形)
     */
    FANOUT("fanout"),

    /**
     * 主题模式(路由)
     */
    TOPIC("topic");
    private String code;

    ExchangeType(String code) {
        this.code = code;
    }
}
