/*
 * Serializable Lombok data carrier for one process instance: its IDs, definition, starter, start
 * and end times, status, priority and due-date fields. Lombok generates a getter and setter per
 * field, and their names become the JSON property names, so renaming a field changes the key it is
 * read and written under. Numeric codes are boxed Integers, so null means unset rather than zero.
 */
package com.torrerio.scp.cbb.bpm.common.domain.manage;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 流程实例信息（是否结束、办理时限等），字段名与 ProcQuerykey 的查询key一致
 */
@Data
public class ProcessInstanceData implements Serializable {

    /**
     * Kept at 1L; changing it makes Java deserialization of previously serialized instances fail
     * with a version mismatch.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 流程实例ID
     */
    private String procInsId;

    /**
     * 流程实例名称
     */
    private String processInstanceName;

    /**
     * 流程定义ID
     */
    private String procDefId;

    /**
     * 流程定义key
     */
    private String processKey;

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

    /**
     * 流程开始时间
     */
    private Date startTime;

    /**
     * 流程结束时间，未结束为空
     */
    private Date endTime;

    /**
     * 流程状态，见 ProcStatus
     */
    private Integer procStatus;

    /**
     * 优先级
     */
    private Integer priority;

    /**
     * 流程到期期限
     */
    private Integer procDueLimit;

    /**
     * 流程到期时间
     */
    private Date procDueTime;

    /**
     * 流程超期状态
     */
    private Integer procTimeoutStatus;
}
