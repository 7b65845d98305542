/*
 * Serializable Lombok data carrier for one task statistics row: task identity, assignee and their
 * department, owner, status and type codes, start, end and due dates, due days and hours, a
 * timeout flag and a statistics timestamp.
 */
package com.torrerio.scp.cbb.bpm.common.domain.manage;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 任务统计信息（ACT_ST_TASK）
 */
@Data
public class StatisticsTaskDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Task identifier and display name; the process instance is held in processInsId here but in
     * processInstanceId in TaskData, so mapping between them needs explicit pairs.
     */
    private String taskId;

    private String taskName;

    /**
     * 流程实例ID
     */
    private String processInsId;

    /**
     * 任务受理人username
     */
    private String taskAssId;

    /**
     * 任务受理人中文名
     */
    private String taskAssName;

    /**
     * Department of the assignee as ID and name, stored next to taskAssId and taskAssName without
     * any link check between them.
     */
    private String taskAssDepId;

    private String taskAssDepName;

    /**
     * 任务拥有人-代理交办
     */
    private String ownerName;

    /**
     * 任务状态，见 TaskStatus
     */
    private Integer taskStatus;

    /**
     * 任务类型，见 StatisticsTaskType
     */
    private Integer taskType;

    /**
     * Actual start and end dates of the task; the due date and timeout flag below are stored
     * separately, and nothing here derives them from these.
     */
    private Date taskStartDate;

    private Date taskEndDate;

    /**
     * 预设完成时间
     */
    private Date taskDueDate;

    /**
     * 任务截止天数
     */
    private Integer taskDueDays;

    /**
     * 任务截止小时数
     */
    private Integer taskDueHours;

    /**
     * 当前时间超过预设完成时间标志
     */
    private Integer taskTimeoutStatus;

    /**
     * Boxed Long, so it stays null until set.
     */
    private Long statisticsTime;
}
