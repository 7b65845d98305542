/*
 * Names the workflow operations, each with an operation code and a remark. Most engine operations
 * use a FLOWABLE_ prefix but not all do, so a code cannot be built from the constant name.
 */
package com.torrerio.scp.cbb.bpm.common.enums.task;

/**
 * 描述: 工作流操作类型
 */
public enum FlowableOpType {
    /**
     * HTTP, DELETE_TASK, HANG_TASK, ACTIVATION_TASK, TO_FIRST, the read, help and splice entries,
     * and the version, model and assignee entries all keep unprefixed codes.
     */
    HTTP("HTTP", "http事件"),
    CREATE("FLOWABLE_CREATE", "创建流程"),
    DELETE("FLOWABLE_DELETE", "删除流程"),
    DELETE_TASK("DELETE_TASK", "删除任务"),
    CLOSE("FLOWABLE_CLOSE", "强制办结流程"),
    ABANDONED("FLOWABLE_ABANDONED", "废弃流程"),
    HANG("FLOWABLE_HANG", "挂起流程"),
    HANG_TASK("HANG_TASK", "挂起任务"),
    ACTIVATION("FLOWABLE_ACTIVATION", "激活流程"),
    ACTIVATION_TASK("ACTIVATION_TASK", "激活任务"),
    DISABLED("FLOWABLE_DISABLED", "锁定流程"),
    DELEGATION("FLOWABLE_DELEGATION", "委托/代理任务"),
    DELIVERY("FLOWABLE_DELIVERY", "交接"),
    ENABLED("FLOWABLE_ENABLED", "解除锁定"),
    CLAIM("FLOWABLE_CLAIM", "认领任务"),
    CLAIM_ACTIVATE("FLOWABLE_CLAIM_ACTIVATE", "激活流程并认领任务"),
    UNCLAIM("FLOWABLE_UNCLAIM", "取消认领任务"),
    UNCLAIM_SUSPEND("FLOWABLE_UNCLAIM_SUSPEND", "取消认领任务并挂起流程"),
    COMPLETE("FLOWABLE_COMPLETE", "转发任务"),
    BATCH_COMPLETE("FLOWABLE_BATCH_COMPLETE", "批量转发任务"),
    BATCH_FETCH_BACK("FLOWABLE_BATCH_FETCH_BACK", "批量取回任务"),
    BACK("FLOWABLE_BACK", "退回任务"),
    TO_FIRST("TO_FIRST", "首节点任务生成"),
    FETCH_BACK("FLOWABLE_FETCH_BACK", "取回任务"),
    END("FLOWABLE_END", "办结流程"),
    /**
     * AUTO's code is FLOWABLE_NODE rather than FLOWABLE_AUTO, so a search by constant name and a
     * search by code find different strings.
     */
    AUTO("FLOWABLE_NODE", "自动节点"),
    READ_CREATE( "READ_CREATE", "传阅任务开始"),
    SPLICE_END("SPLICE_END", "特殊任务结束"),
    HELP_CREATE("HELP_CREATE", "协办任务开始"),
    SPLICE_DELETE("SPLICE_DELETE", "删除阅办任务"),
    SPLICE_RECREATE("SPLICE_RECREATE", "阅办任务重新创建"),
    PROCESS_VERSION_UPDATE("PROCESS_VERSION_UPDATE", "流程版本升级"),
    MODEL_STANDARD("MODEL_STANDARD", "流程标准化"),
    ASSIGNEE_CHANGE("ASSIGNEE_CHANGE", "办理人变更"),
    FORWARD("FLOWABLE_FORWARD", "转发"),
    AUTO_DISPATCH("FLOWABLE_AUTO_DISPATCH", "自动派件");

    private String value;
    private String remark;

    public String getValue() {
        return value;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * There is no reverse lookup, and valueOf takes the constant name, so a code such as
     * "FLOWABLE_CREATE" must be matched against getValue.
     */
    FlowableOpType(String value, String remark) {
        this.value = value;
        this.remark = remark;

    }

}
