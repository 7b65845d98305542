/*
 * Describes each field a task query can filter on. value() is the key, tableColumn() is the
 * qualified column it maps to, and tableSql() names the where-clause fragment the condition
 * belongs in. type() says whether the value is handled as a string, a number or a date. For
 * example, PROC_STATUS pairs key procStatus with type number, column ACT_ST_PROC.PROC_STATUS and
 * fragment actStProcWhereSql.
 */
package com.torrerio.scp.cbb.bpm.common.enums.manage;

public enum TaskQueryKey {

    /**
     * Every column qualified by the task alias goes to the taskWhereSql fragment.
     */
    TASK_ID("taskId", "任务ID", "string", "task.ID_", "taskWhereSql"),

    TASK_ASSIGIN("taskAssigin", "任务受理人", "string", "task.ASSIGNEE_", "taskWhereSql"),

    TASK_OWNER_ASSIGNEE("taskOwnerAssignee", "代理任务原始办理人", "string", "task.OWNER_", "taskWhereSql"),

    /**
     * The only constant typed date; other time fields, such as endTime and task_alarm_time, are
     * typed string.
     */
    TASK_CLAIM_TIME("taskClaimTime", "任务认领时间", "date", "task.CLAIM_TIME_", "taskWhereSql"),

    /**
     * Shares the task.ASSIGNEE_ column with TASK_ASSIGIN under a different key, so two keys can
     * constrain the same column.
     */
    TASK_ASSIGNEE_QUERY("taskAssigneeQuery", "任务受理人查询条件", "string", "task.ASSIGNEE_", "taskWhereSql"),

    /**
     * Every ACT_ST_TASK column goes to actStTaskWhereSql. These columns are qualified by the full
     * table name rather than a short alias.
     */
    TASK_ASSIGIN_NAME("taskAssiginName", "任务受理人中文名", "string", "ACT_ST_TASK.TASK_ASS_NAME", "actStTaskWhereSql"),

    TASK_ASSIGNEE_ID("taskAssigneeId", "任务受理人username", "string", "ACT_ST_TASK.TASK_ASS_ID", "actStTaskWhereSql"),

    TASK_KEY("taskKey", "任务节点id", "string", "task.TASK_DEF_KEY_", "taskWhereSql"),

    TASK_STATUS("taskStatus", "任务状态", "string", "ACT_ST_TASK.TASK_STATUS", "actStTaskWhereSql"),

    TASK_TYPE("taskType", "任务类型", "number", "ACT_ST_TASK.TASK_TYPE", "actStTaskWhereSql"),

    TASK_OWNER("taskOwner", "任务拥有人-代理交办", "string", "ACT_ST_TASK.OWNER_NAME", "actStTaskWhereSql"),

    DISPATCH_STATUS("dispatchStatus", "派件状态", "number", "ACT_ST_TASK.DISPATCH_STATUS", "actStTaskWhereSql"),

    TASK_NAME("taskName", "任务名称", "string", "task.NAME_", "taskWhereSql"),

    PROCESS_INSTANCE_ID("processInstanceId", "流程实例ID", "string", "task.PROC_INST_ID_", "taskWhereSql"),

    /**
     * Columns under the ahpi alias go to actHiProcinstWhereSql.
     */
    PROCESS_INSTANCE_NAME("processInstanceName", "流程实例名称", "string", "ahpi.NAME_", "actHiProcinstWhereSql"),

    PROCESS_START_TIME("process_start_time", "流程开始时间", "string", "ahpi.START_TIME_", "actHiProcinstWhereSql"),

    PROC_STATUS("procStatus", "流程状态", "number", "ACT_ST_PROC.PROC_STATUS", "actStProcWhereSql"),

    START_REGION_CODE("startRegionCode", "启动人员行政区编码", "string", "ACT_ST_PROC.START_REGION_CODE", "actStProcWhereSql"),

    PROC_TIMEOUT_STATUS("procTimeOutStatus", "流程超期状态", "number", "ACT_ST_PROC.PROC_TIMEOUT_STATUS", "actStProcWhereSql"),

    /**
     * The two start-time keys read different columns: the to-do key reads task.CREATE_TIME_ and
     * the complete key reads task.START_TIME_, so they are not interchangeable.
     */
    START_TIME_TODO("startTime_todo", "开始时间 (用于待办)", "string", "task.CREATE_TIME_", "taskWhereSql"),

    START_TIME_COMPLTETE("startTime_complete", "开始时间（用于已办", "string", "task.START_TIME_", "taskWhereSql"),

    END_TIME("endTime", "任务结束时间", "string", "ACT_ST_TASK.TASK_END_DATE", "actStTaskWhereSql"),

    TASK_ALARM_TIME("task_alarm_time", "流程预警时间", "string", "ACT_ST_TASK.TIME_OUT_ALARM_DATE", "actStTaskWhereSql"),

    TASK_TIMEOUT_STATUS("task_timeOut_status", "任务超期状态", "string", "ACT_ST_TASK.TASK_TIMEOUT_STATUS", "actStTaskWhereSql"),

    PRIORITY("priority", "优先级", "number", "task.PRIORITY_", "taskWhereSql"),

    START_USER_ID("startUserId", "流程实例启动人ID", "string", "ahpi.START_USER_ID_", "actHiProcinstWhereSql"),

    START_USER_DEP_ID("startUserDepId", "流程实例启动人部门ID", "string", "ACT_ST_PROC.START_USER_DEP", "actStTaskWhereSql"),

    START_USER_NAME("startUserName", "流程实例启动人姓名", "string", "ACT_ST_TASK.PROC_START_USER_NAME", "actStTaskWhereSql"),

    PROCESS_DEF_ID("processDefId", "流程定义ID", "string", "task.PROC_DEF_ID_", "taskWhereSql"),

    PROCESS_KEY("processKey", "流程定义唯一标识", "string", "ACT_ST_PROC.PROC_DEF_KEY", "actStProcWhereSql"),

    PROCESS_DEF_NAME("processDefName", "流程定义名称", "string", "ACT_ST_PROC.PROC_DEF_NAME", "actStProcWhereSql"),

    DELEGATION("delegation", "委托状态", "number", "task.DELEGATION_", "taskWhereSql"),

    CATEGORY("category", "流程业务类别", "string", "task.CATEGORY_", "taskWhereSql"),

    TASK_DUE_DAYS("taskDueDays", "任务到期天数", "number", "ACT_ST_TASK.TASK_DUE_DAYS", "actStTaskWhereSql"),

    TASK_DUE_HOURS("taskDueHours", "任务到期时数", "number", "ACT_ST_TASK.TASK_DUE_HOURS", "actStTaskWhereSql"),

    TASK_TIMEOUT_DAYS("taskTimeoutDays", "任务超期天数", "number", "ACT_ST_TASK.TASK_TIMEOUT_DAYS", "actStTaskWhereSql"),

    TASK_TIMEOUT_HOURS("taskTimeoutHours", "任务超期时数", "number", "ACT_ST_TASK.TASK_TIMEOUT_HOURS", "actStTaskWhereSql"),

    /**
     * Project keys read ACT_ST_PRO_REL and go to their own fragment, dynamicCloumnWhereSql.
     */
    PROJECTID("projectId", "项目ID", "string", "ACT_ST_PRO_REL.PROJECT_ID", "dynamicCloumnWhereSql"),

    PROJECT_NAME("projectName", "项目名称", "string", "ACT_ST_PRO_REL.PROJECT_NAME", "dynamicCloumnWhereSql"),

    TASK_ORG_ID("taskOrg", "组织ID", "string", "ACT_ST_TASK.TASK_ASS_DEP_ID", "actStTaskWhereSql"),

    PROC_TIMEOUT_DAY("procTimeout", "项目超时天数", "number", "ACT_ST_PROC.PROC_TIMEOUT_COUNT", "actStProcWhereSql"),

    TASK_ROLE_ID("taskAssRoleId", "角色列表查询", "string", "ACT_ST_TASK.TASK_ASS_ROLE_ID", "actStTaskWhereSql"),

    TASK_URGENT_REASON("taskUrgentReason", "加急原因", "string", "ACT_ST_TASK.TASK_URGENT_REASON", "actStTaskWhereSql"),

    BACK_STATUS("backStatus", "退回状态", "number", "ACT_ST_TASK.BACK_STATUS", "actStTaskWhereSql"),

    NodePositionType("nodePositionType", "节点位置类型", "number", "ACT_ST_TASK.NODE_POSITION_TYPE", "actStTaskWhereSql"),

    TASK_SUPERVISE_STATUS("taskSuperviseStatus", "任务督办", "string", "ACT_ST_TASK.SUPERVISE_STATUS", "actStTaskWhereSql"),

    /**
     * Torsion keys read the ahtt alias and go to act_hi_task_torsionSql. OWNER_ and TRUSTEE_ share
     * one remark but map to different columns.
     */
    TORSION_TYPE("torsion_type", "任务扭转类型", "string", "ahtt.TORSION_TYPE_", "act_hi_task_torsionSql"),

    OWNER_("owner", "扭转人员", "string", "ahtt.OWNER_", "act_hi_task_torsionSql"),

    TRUSTEE_("trustee", "扭转人员", "string", "ahtt.TRUSTEE_", "act_hi_task_torsionSql"),

    USER_NAME("userName", "任务受理人编码", "string", "ACT_ST_PROC", "actStTaskWhereSql"),

    /**
     * Has a column and the grading_auth fragment but a null type.
     */
    QUERY_GRADING_TYPE("query_grading_type", "分级授权类型", null, "ahgr.AUTH_CODE_", "grading_auth"),

    /**
     * BACK_INFO and EXTEND_OPT carry only a key and a remark. Their type, column and fragment are
     * all null, so this enum alone cannot turn them into a column condition.
     */
    BACK_INFO("backInfo", "返回数据是否携带退回信息", null, null, null),

	EXTEND_OPT("extendOpt","扩展查询条件",null,null,null);

    private final String value;
    private final String remark;
    /**
     * Null for QUERY_GRADING_TYPE, BACK_INFO and EXTEND_OPT, so readers must handle null.
     */
    private final String type;//string number date
    private final String tableColumn;
    /**
     * Constants with the same name here share one fragment, from seven names in all. The value is
     * null for BACK_INFO and EXTEND_OPT.
     */
    private final String tableSql;

    private TaskQueryKey(String value,
                         String remark,
                         String type,
                         String tableColumn,
                         String tableSql) {
        this.value = value;
        this.remark = remark;
        this.type = type;
        this.tableColumn = tableColumn;
        this.tableSql = tableSql;
    }


    /**
     * Keys are mostly camelCase, but some are snake_case, such as process_start_time, torsion_type
     * and query_grading_type, so matching must use the exact string.
     */
    public String value() {
        return value;
    }

    public String type() {
        return type;
    }

    public String tableColumn() {
        return tableColumn;
    }

    public String tableSql() {
        return tableSql;
    }

    public String remark() {
        return remark;
    }
}
