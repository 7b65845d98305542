package com.torrerio.scp.cbb.bpm.common.enums.task;

/**
 * 描述: 后台指派任务类型枚举
 */
public enum TaskAppointType {
    //指派人
    APPOINT(0),
    //退回
    BACK(1),
    //取回
    FETCH_BACK(2),
    //跳转退回
    JUMP_BACK(3),
    //跳转向前
    JUMP_FORWORD(4),
    //首节点重新发起创建节点
    FIRST_NODE_RECREATE(5),
    //传阅节点
    READ_TASK(6);

    /**
     * Codes 0 to 6 are stored explicitly, so reordering constants does not change intValue.
     */
    private final int value;

    private TaskAppointType(int type) {
        this.value = type;
    }

    public int intValue()
    {
        return this.value;
    }
}
