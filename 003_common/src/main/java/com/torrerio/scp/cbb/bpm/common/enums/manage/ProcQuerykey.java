/*
 * Describes each front-end query parameter the process queries accept. Each entry holds its
 * request key, a label, a data type and where it maps in SQL: an alias-qualified column, a
 * table-qualified column, and the name of the SQL fragment group it belongs to, such as
 * actStProcWhereSql, actHiProcinstWhereSql or dynamicCloumnWhereSql. PAGE_COUNT, SPECIAL_ORDER_01
 * and EXTEND_OPT have null for all four mapping fields, so they act as switches rather than column
 * mappings. All fields are final and are set once by the constructor.
 */
package com.torrerio.scp.cbb.bpm.common.enums.manage;

/**
 * @ClassName ProcQuerykey
 * @Description 前台扩展查询参数的M实体的字段保存
 **/
public enum  ProcQuerykey {
    //取值        含义     数据类型   表插入字段 表字段 表sql
    START_USER_DEP_ID("startUserDepId","受理节点归属部门ID","string","sprc.START_USER_DEP","ACT_ST_PROC.START_USER_DEP","actStProcWhereSql"),

    //任务受理人
    TASK_ASSIGIN("taskAssigin","任务受理人（用于特殊查询，用于普通查询报错）","string","","","actHiProcinstWhereSql"),

    /**
     * Has an empty alias, unlike the history and state entries. It maps only to
     * ACT_CF_PROCDEFKEY_ROLE.USER_ROLE_ID, through the actCfDefineRoleRelWhereSql fragment.
     */
    TASK_ROlE_ID("taskAssRoleId","任务角色Id","string","","ACT_CF_PROCDEFKEY_ROLE.USER_ROLE_ID","actCfDefineRoleRelWhereSql"),



    /**
     * History entries pair the hpi alias with the ahpi prefix on the same column name,
     * PROC_INST_ID_ in this case. Only the prefix differs between the two forms.
     */
    PROCINSID("procInsId","流程实例ID","string","hpi.PROC_INST_ID_","ahpi.PROC_INST_ID_","actHiProcinstWhereSql"),
    PROCESSINSTANCENAME("processInstanceName","流程实例名称","string","hpi.NAME_","ahpi.NAME_","actHiProcinstWhereSql"),
    STARTACTIVITYID("startActivityId","动流程的开始节点","string","hpi.START_ACT_ID_","ahpi.START_ACT_ID_","actHiProcinstWhereSql"),
    STARTUSERID("startUserId","流程启动人","string","hpi.START_USER_ID_","ahpi.START_USER_ID_","actHiProcinstWhereSql"),
    STARTTIME("startTime","流程开始时间","date","hpi.START_TIME_","ahpi.START_TIME_","actHiProcinstWhereSql"),
    ENDTIME("endTime","流程结束时间","date","hpi.END_TIME_","ahpi.END_TIME_","actHiProcinstWhereSql"),
    DELETEREASON("deleteReason","流程删除原因","string","hpi.DELETE_REASON_","ahpi.DELETE_REASON_","actHiProcinstWhereSql"),
    PROCDEFID("procDefId","流程定义id","string","hpi.PROC_DEF_ID_","ahpi.PROC_DEF_ID_","actHiProcinstWhereSql"),

    /**
     * State-table entries pair the sprc alias with the ACT_ST_PROC table prefix. For example,
     * PROCESS_KEY maps to sprc.PROC_DEF_KEY and ACT_ST_PROC.PROC_DEF_KEY.
     */
    PROCESS_KEY("processKey","流程定义唯一标识符","string","sprc.PROC_DEF_KEY","ACT_ST_PROC.PROC_DEF_KEY","actStProcWhereSql"),
    DISPATCH_STATUS("dispatchStatus","派件状态","number","sprc.DISPATCH_STATUS","ACT_ST_PROC.DISPATCH_STATUS","actStProcWhereSql"),
    COMPULSORY_END("compulsoryEnd","办结状态","number","sprc.COMPULSORY_END","ACT_ST_PROC.COMPULSORY_END","actStProcWhereSql"),
    PROCDUETYPE("procDueType","流程到期期限类型","string","sprc.PROC_DUE_TYPE","ACT_ST_PROC.PROC_DUE_TYPE","actStProcWhereSql"),
    PROCDUELIMIT("procDueLimit","流程到期期限","number","sprc.PROC_DUE_LIMIT","ACT_ST_PROC.PROC_DUE_LIMIT","actStProcWhereSql"),
    PROCDUETIME("procDueTime","流程到期时间","date","sprc.PROC_DUE_TIME","ACT_ST_PROC.PROC_DUE_TIME","actStProcWhereSql"),
    STARTUSERNAME("startUserName","流程启动人员中文名称","string","sprc.START_USER_NAME","ACT_ST_PROC.START_USER_NAME","actStProcWhereSql"),
    END_USER_ID("endUserId","流程办结人员","string","sprc.END_USER_ID","ACT_ST_PROC.END_USER_ID","actStProcWhereSql"),
    END_USER_NAME("endUserName","流程启动人员中文名称","string","sprc.END_USER_NAME","ACT_ST_PROC.END_USER_NAME","actStProcWhereSql"),
    PROCTIMEOUTCOUNT("procTimeoutCount","流程超期任务数","number","sprc.PROC_TIMEOUT_COUNT","ACT_ST_PROC.PROC_TIMEOUT_COUNT","actStProcWhereSql"),
    //流程同区划办理状态
    PROC_SAME_REGION_COMPLETE("procSameRegionComplete","流程同区域办理状态","number","sprc.SAME_REGION","ACT_ST_PROC.SAME_REGION","actStProcWhereSql"),
    PROCTIMEOUTSTATUS("procTimeoutStatus","流程超期状态","number","sprc.PROC_TIMEOUT_STATUS","ACT_ST_PROC.PROC_TIMEOUT_STATUS","actStProcWhereSql"),
    PROCSTATUS("procStatus","流程状态","number","sprc.PROC_STATUS","ACT_ST_PROC.PROC_STATUS","actStProcWhereSql"),
    CATEGORY("category","流程类别","string","sprc.CATEGORY","ACT_ST_PROC.CATEGORY","actStProcWhereSql"),
    PRIORITY("priority","优先级","number","sprc.PRIORITY","ACT_ST_PROC.PRIORITY","actStProcWhereSql"),

    /**
     * Project entries use the aspr alias over ACT_ST_PRO_REL and belong to dynamicCloumnWhereSql
     * rather than actStProcWhereSql.
     */
    PROJECTID("projectId","项目ID","string","aspr.PROJECT_ID","ACT_ST_PRO_REL.PROJECT_ID","dynamicCloumnWhereSql"),
    PROJECTNAME("projectName","项目的名称","string","aspr.PROJECT_NAME","ACT_ST_PRO_REL.PROJECT_NAME","dynamicCloumnWhereSql"),

    /**
     * 加急原因字段  PROC_URGENT_REASON
     * 流程类型字段  PROC_TYPE
     */
    PROC_URGENT_REASON("procUrgentReason","加急原因","string","sprc.PROC_URGENT_REASON","ACT_ST_PROC.PROC_URGENT_REASON","actStProcWhereSql"),
    PROC_TYPE("procType","流程类型","number","sprc.PROC_TYPE","ACT_ST_PROC.PROC_TYPE","actStProcWhereSql"),
    START_REGION_CODE("startRegionCode","启动人员行政区编码","string","sprc.START_REGION_CODE","ACT_ST_PROC.START_REGION_CODE","actStProcWhereSql"),

    /**
     * 集合Or查询，用于在mybatis中生存：“查询条件A” OR  "查询条件B"
     */
    COLLECTION_OR("collection_or","集合Or查询","string","","WHERE","whereConditionSql"),
    /**
     * 查询分级授权的状态，以todolist来说； 有：阅办，分办
     */
    QUERY_GRADING_TYPE("query_grading_type","分级授权类型",null,null,"ahgr.AUTH_CODE_","grading_auth"),


    /***分页查询的时候，选择是否需要去除掉PageHelper返回的Count* */
    PAGE_COUNT("pageCount","去除PageHelper中Count*操作",null,null,null,null),
    /***特殊排序,根据流程状态和开始时间排序 */
    SPECIAL_ORDER_01("special_order_01","特殊排序,根据流程状态和开始时间排序",null,null,null,null),

    //--------------------------   扩展查询条件 -----------------------------------

    /***扩展的可选查询条件 */
    EXTEND_OPT("extendOpt","扩展查询条件",null,null,null,null),




    /**
     * DELETE_USER and DELETE_USER_NAME point at the same end_user_id and end_user_name columns as
     * END_USER_ID and END_USER_NAME, written in lower case. The two pairs of keys therefore read
     * the same data under different names.
     */
    DELETE_USER("deleteUser","退件人","string","sprc.end_user_id","ACT_ST_PROC.end_user_id","actStProcWhereSql"),
    DELETE_USER_NAME("deleteUserName","退件人姓名","string","sprc.end_user_name","ACT_ST_PROC.end_user_name","actStProcWhereSql");

    private final String value;
    private final String remark;
    /***数据类型 */
    private final String type;
    /*** 插入数据表名称 alias*/
    private final String alias;
    /** values 对应的表字段column*/
    private final String tableColumn;
    /** values 对应的表sql*/
    private final String tableSql;

    public  String getValue(){
        return this.value;
    }
    /**
     * Returns null for entries declared without a data type, such as PAGE_COUNT or
     * QUERY_GRADING_TYPE. Otherwise the type is string, number or date.
     */
    public  String type(){
        return this.type;
    }

    /**
     * May be an empty string, as for TASK_ASSIGIN, or null, as for PAGE_COUNT. For COLLECTION_OR
     * it holds the keyword WHERE rather than a column.
     */
    public  String tableColumn(){
        return this.tableColumn;
    }
    public  String tableSql(){
        return this.tableSql;
    }
    public  String alias(){
        return this.alias;
    }

    public  String remark(){
        return this.remark;
    }

    /**
     * Argument order matters when adding a constant: the fourth argument is the alias-qualified
     * column, the fifth the table-qualified column and the sixth the fragment name. Swapping them
     * still compiles, because every argument is a String, and null is accepted for any of them.
     */
    private ProcQuerykey(String value,String remark,String type,String alias,String tableColumn,String tableSql){
        this.value=value;
        this.remark=remark;
        this.type=type;
        this.alias=alias;
        this.tableColumn=tableColumn;
        this.tableSql=tableSql;
    }


}
