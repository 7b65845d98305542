/*
 * Names the extra options a paged query can request, each with a key string and a label. They
 * cover read and assist tasks, assisting users, the previous node's users, roles, return status,
 * the current node name and the overdue ratio.
 */
package com.torrerio.scp.cbb.bpm.common.enums.manage;

/**
 * @ClassName ExtendQueryCondition
 * @Description 分页查询扩展信息
 **/

public enum  ExtendQueryCondition {
    /***查询是否阅办，前台显示：阅办任务 */
    HAS_READ_TASK("hasReadTask","阅办任务"),
    /***查询是否协办，前台显示：协办任务 */
    HAS_HELP_TASK("hasHelpTask","协办任务"),

    /***查询协办人员，前台：协办人员 */
    HELP_TASK_USER("helpTaskUser","协办人员"),
    /*** 查询上一个节点人员（前台：上一个节点人员） */
    FORWARD_USER("forwardUser","上一个节点人员"),
    /***查询人员角色 */
    SELECT_ROLE("selectRole","人员角色"),
    /***查询项目中流程的待办任务的退回状态 */
    PROCESS_BACK_STATUS("process_back_status","查询项目中流程的待办任务的退回状态"),
    /***查询流程处在的节点环节名称 */

    PROCESS_RUN_TASK_NAME("process_run_task_name","查询流程处在的节点环节名称"),
    /***查询流程任务超期比例 */
    PROCESS_TASK_TIMEOUT_RATIO("process_task_timeout_ratio","流程任务超期比例");


    private String value;
    private String remark;
    private ExtendQueryCondition(String value,String remark){
        this.value=value;
        this.remark=remark;
    }

    public String getValue() {
        return value;
    }

    /**
     * setValue and setRemark change the shared constant, so every later getValue or getRemark on
     * it returns the new text, wherever it is used in the JVM.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
