/*
 * Serializable Lombok data carrier for one task together with its process instance: task ID, name,
 * node key, assignee and owner, status and type codes, start, claim and end times, priority, and
 * the instance's IDs, definition, category and starter. Field names double as JSON property and
 * query keys; the client test filters on the key taskAssigin, which is this class's assignee field
 * name spelled as it stands, so renaming the field breaks that match. Boxed Integers and Dates may
 * be null when the source omits them.
 */
package com.torrerio.scp.cbb.bpm.common.domain.manage;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 流程任务，字段名与 TaskQueryKey/QueryKey 的查询key一致
 */
@Data
public class TaskData implements Serializable {

    /**
     * Kept at 1L so previously serialized instances stay readable; changing it causes a version
     * mismatch on deserialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 任务ID
     */
    private String taskId;

    /**
     * 任务名称
     */
    private String taskName;

    /**
     * 任务节点id
     */
    private String taskKey;

    /**
     * 任务受理人（username）
     */
    private String taskAssigin;

    /**
     * 任务受理人中文名
     */
    private String taskAssiginName;

    /**
     * 任务拥有人-代理交办
     */
    private String taskOwner;

    /**
     * 任务状态，见 TaskStatus
     */
    private Integer taskStatus;

    /**
     * 任务类型，见 StatisticsTaskType
     */
    private Integer taskType;

    /**
     * 任务开始时间
     */
    private Date startTime;

    /**
     * 任务认领时间
     */
    private Date taskClaimTime;

    /**
     * 任务结束时间
     */
    private Date endTime;

    /**
     * 优先级
     */
    private Integer priority;

    /**
     * 流程实例ID
     */
    private String processInstanceId;

    /**
     * 流程实例名称
     */
    private String processInstanceName;

    /**
     * 流程定义ID
     */
    private String processDefId;

    /**
     * 流程定义key
     */
    private String processKey;

    /**
     * 流程定义名称
     */
    private String processDefName;

    /**
     * 流程类别
     */
    private String category;

    /**
     * 流程启动人
     */
    private String startUserId;

    /**
     * 流程启动人中文名
     */
    private String startUserName;
}
