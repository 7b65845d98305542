/*
 * Collects the string keys, date and time patterns, numeric mode codes and distributed-lock key
 * names that other parts of the program share through these public static fields. The mode codes
 * are plain ints in groups: single digits and low tens for scheduled and sync modes, 901 to 903
 * for incremental task changes, and 1001 to 1003 for incremental process changes. Every mode value
 * shown here is distinct, so a new code must avoid all of them.
 */
package com.torrerio.scp.cbb.bpm.common;

/**
 * 常量类
 *
 */
public final class Constant {


    /**
     * 全部的角色标识
     */
    public static final String ALL_ROLE = "allRole";

    /**
     * Counterpart of ALL_ROLE for users; code comparing against it matches only the exact,
     * case-sensitive text allUser.
     */
    public static final String ALL_USER = "allUser";
    /**
     * 用户ID KEY
     */
    public static final String USER_ID = "userId";

    /**
     * 会签KEY
     */
    public static final String COMPLEX_WORK = "complex";


    /**
     * Int code 1, paired with GRADE_USER (3); no constant in this class names the value 2 between
     * them.
     */
    public static final int ADMIN_USER = 1;


    public static final int GRADE_USER = 3;

    /**
     * 编码
     */
    public static final String CHARSET_UTF8 = "utf-8";

    /**
     * Key text for a paging value, used alongside SIZE; it is matched literally as page.
     */
    public static final String PAGE = "page";

    public static final String SIZE = "size";

    /**
     * An ASCII comma separator; a full-width comma in the input would not match it.
     */
    public static final String EN_COMMA = ",";

    /**
     * Pattern letters follow the Java date formatters: HH is the 24-hour clock, so one o'clock in
     * the afternoon prints as 13, not 01.
     */
    public static final String DEFAULT_TIME_FORMATE = "HH:mm:ss";

    /**
     * 日期格式
     */
    public static final String DEFAULT_DATE_FORMATE = "yyyy-MM-dd";
    /**
     * The date pattern and the time pattern joined by one space; mm means minutes and MM means
     * month, so changing their case changes the meaning.
     */
    public static final String DEFAULT_DATETIME_FORMATE = "yyyy-MM-dd HH:mm:ss";

    /**
     * The same fields with no separators, giving a fixed 14-character string (4+2+2+2+2+2) that
     * sorts in time order as plain text.
     */
    public static final String SHORT_DATETIME_FORMATE = "yyyyMMddHHmmss";

    /**
     * 插入模式常量
     */
    public static final int MODE_INSERT = 1;

    /**
     * 更新模式常量
     */
    public static final int MODE_UPDATE = 2;


    /**
     * 流程信息同步流程中心
     */
    public static final int MODE_SYNC = 3;

    /**
     * 删除模式常量
     */
    public static final int MODE_DELETE = 4;


    /**
     * 流程信息同步ES
     */
    @Deprecated
    public static final int MODE_SYNC_ES = 5;

    /**
     * 启动定时补偿mode
     */
    public static final int MODE_AUTO_COMPLETE = 6;

    /**
     * 定时触发目标入库
     */
    public static final int NODE_AUTO_COMPLETE = 7;

    /**
     * 定时触发出错后，可以通过此方式手动路由执行
     */
    @Deprecated
    public static final int PROC_AND_TASK_SYNC_TO_ES = 8;

    /**
     * 任务统计定时任务推送模式
     */
    public static final int TASK_SYNC_ES = 9;

    /**
     * 流程统计定时任务推送模式
     */
    public static final int PROC_SYNC_ES = 10;

    /**
     * 增量添加ES任务
     */
    public static final int INSERT_TASK_TO_ES = 901;

    /**
     * 增量更新ES任务
     */
    public static final int UPDATE_TASK_TO_ES = 902;

    /**
     * 增量删除ES任务
     */
    public static final int DELETE_TASK_FROM_ES = 903;

    /**
     * 增量添加ES流程
     */
    public static final int INSERT_PROC_TO_ES = 1001;

    /**
     * 增量更新ES流程
     */
    public static final int UPDATE_PROC_TO_ES = 1002;

    /**
     * 增量删除ES流程
     */
    public static final int DELETE_PROC_FROM_ES = 1003;

    /**
     * Mode code 13, declared after the 900 and 1000 groups but numerically between
     * CUSTOM_STATS_SYNC_ES (12) and PROC_START_INSERT (21).
     */
    public static final int TIMELY_AGENCY = 13;


    /**
     * Mode code 11, filling the gap between PROC_SYNC_ES (10) and CUSTOM_STATS_SYNC_ES (12).
     */
    public static final int SHOW_SYNC = 11;

    /**
     * 自定义图形统计定时任务推送模式
     */
    public static final int CUSTOM_STATS_SYNC_ES = 12;

    /**
     * 流程启动后主动推送流程添加ES
     */
    public static final int PROC_START_INSERT = 21;

    /**
     * 业务结束后主动推送delete删除掉
     */
    public static final int PROC_BUSINESS_END = 22;

    /**
     * 流程执行过程中根据业务进行推送，结合自动补全工作任务进行
     */
    public static final int CUSTOM_AUTO_COMPLETE = 23;



    /**
     * Action value add, compared as exact text.
     */
    public static final String ES_ADD = "add";


    public static final String ES_UPDATE = "add";


    /**
     * ES mode key
     */
    public static final String MODE = "mode";

    /**
     * ES mode
     */
    public static final String ES_MODE = "es_mode";

    /**
     * 流程或任务标识
     */
    public static final String PROC_ID = "processInsId";


    public static long B_UTC = 28800000;

    // 消息推送MQ方式
    public static final String MESSAGE_DISPATCH_MQ = "mq";

    // 消息推送直接推送,不经过MQ
    public static final String MESSAGE_DISPATCH_DIRECT = "direct";

    /***业务系统消息传递参数key taskId*/
    public static final String FLOWABLE_OP_LOG_PARAM_TASKID="taskId";

    /***业务系统消息传递参数key taskIds*/
    public static final String FLOWABLE_OP_LOG_PARAM_TASKIDS="taskIds";

    /***业务系统消息传递参数key 流程实例id*/
    public static final String FLOWABLE_OP_LOG_PARAM_INSTANCEID="processInstanceId";


    /**
     * 同步流程信息至es数据库，定时任务分布式锁key
     */
    public static final String ES_SYNC_JOB_LOCK = "esSyncJobLock";

    /**
     * 清除历史批注定时任务分布式锁key
     */
    public static final String CLEAR_HI_COMMENT_JOB_LOCK = "clearHiCommentJobLock";

    /**
     * 任务委托定时任务分布式锁key
     */
    public static final String TASK_DELEGATION_JOB_LOK = "taskDelegationJobLok";

    /**
     * 自动分派任务定时任务分布式锁key
     */
    public static final String AUTODISPATCH_JOB_LOCK = "autoDispatchJobLock";

    /**
     * 每日定时发送当前有多少待办任务的定时任务分布式锁key
     */
    public static final String TODOTASK_TOTAL_SMS_JOB = "todoTaskTotalSmsJob";

    /**
     * 检查统计任务定时任务分布式锁key
     */
    public static final String CHECK_STATISTICS_TASK_JOB_LOCK = "checkStatisticsTaskJobLock";

}
