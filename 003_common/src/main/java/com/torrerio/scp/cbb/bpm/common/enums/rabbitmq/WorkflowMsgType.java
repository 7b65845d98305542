/*
 * Lists the message type codes used by workflow messaging, each with a remark. The string in value
 * identifies the message, and for several entries it differs from the constant name.
 */
package com.torrerio.scp.cbb.bpm.common.enums.rabbitmq;

/**
 * 描述: 工作流消息服务相关枚举类
 */
public enum WorkflowMsgType {
    /**
     * DELETE carries "PROCESS_DELETE", so valueOf("PROCESS_DELETE") throws
     * IllegalArgumentException; with no lookup method here, incoming codes must be compared
     * against getValue.
     */
    DELETE("PROCESS_DELETE", "流程删除"),
    URGE_TASK("URGE_TASK","任务催办"),
    CLOSE("PROCESS_CLOSE", "流程关闭"),
    ABANDONED("PROCESS_ABANDONED", "流程废弃"),
    HANG("PROCESS_HANG", "流程挂起"),
    ACTIVATION("PROCESS_ACTIVATION", "流程激活"),
    DISABLED("PROCESS_DISABLED", "流程锁定"),
    DELEGATION("PROCESS_DELEGATION", "流程委托,代理"),
    SUPERVISE("SUPERVISE", "督办回复"),
    ENABLED("PROCESS_ENABLED", "流程解除"),
    /**
     * CLAIM and COMPLETE map to the NEW_CLAIM and NEW_TASK codes rather than codes built from
     * their own names.
     */
    CLAIM("NEW_CLAIM", "待认领任务"),
    COMPLETE("NEW_TASK", "待办任务"),
    BACK("TASK_BACK", "退回任务"),
    FETCH_BACK("TASK_FETCH_BACK", "取回任务"),
    END("PROCESS_END", "流程办结"),
    JUMP_FORWARD("JUMP_FORWARD", "任务跳转向前"),
    JUMP_BACK("JUMP_BACK", "任务跳转退回"),
    TASK_TIME_OUT("TASK_TIME_OUT", "任务超期"),
    TASK_EXPIRE_ALARM("TASK_EXPIRE_ALARM", "任务预警"),
    TASK_THRESHOLD_ALARM("TASK_THRESHOLD_ALARM", "待办超过阈值预警"),
    AUTO_DISPATCH_TASK_DUE_ALARM("AUTO_DISPATCH_TASK_DUE_ALARM", "自动派件任务超期预警"),
    AUTO_DISPATCH_TASK_DUE_SUPERVISOR_ALARM("AUTO_DISPATCH_TASK_DUE_SUPERVISOR_ALARM", "自动派件任务超期领导预警"),
    PROCESS_SYNC("PROCESS_SYNC", "流程同步"),
    CREATE_PROCESS_INSTANCE("CREATE_PROCESS_INSTANCE", "流程启动"),
    SYNC_COMPLETE("SYNC_COMPLETE", "任务同步办理"),
    TASK_SYNC("TASK_SYNC", "任务同步");

    private String value;
    private String remark;

    public String getValue() {
        return value;
    }

    public String getRemark() {
        return remark;
    }

    WorkflowMsgType(String value, String remark) {
        this.value = value;
        this.remark = remark;

    }
}
