/*
 * Numbers the kinds of SMS alert the workflow service produces, each with a descriptive text held
 * in SmsSendType.
 */
package com.torrerio.scp.cbb.bpm.common.enums.rabbitmq;

/**
 * 描述: 工作流服务声明,短信生产者相关消息枚举类
 */
public enum SMSSendTypeEnum {
    TASK_NODE_ALARM(1,"节点配置任务告警通知"),
    TASK_SHARE_NODE_ALARM(2,"节点共享告警通知"),
    TASK_NODE_END_ALARM(3, "节点办结后预警配置"),
    DISPATCH_TASK_ALARM(4, "自动派件任务超期预警");

    private Integer value;
    private String SmsSendType;

    public Integer getValue() {
        return value;
    }

    /**
     * The setters change the constant itself, so a new value is seen by every user of this enum in
     * the same JVM for as long as it runs.
     */
    public void setValue(Integer value) {
        this.value = value;
    }

    public String getSmsSendType() {
        return SmsSendType;
    }

    public void setSmsSendType(String smsSendType) {
        SmsSendType = smsSendType;
    }

    SMSSendTypeEnum(Integer value, String smsSendType) {
        this.value = value;
        SmsSendType = smsSendType;
    }

}
