/*
 * Serializable Lombok data carrier for one process instance's statistics row: its type, priority,
 * urgency reason, status, starter and finisher, due-date settings, timeout figures, dispatch
 * status and completion code. All status, count and limit values are boxed Integers, so each may
 * be null when the row lacks it. The due-limit type is a String while the limit itself is an
 * Integer, and procDueTime is a mutable java.util.Date, so a copied instance shares it with the
 * original.
 */
package com.torrerio.scp.cbb.bpm.common.domain.manage;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 流程实例统计信息（ACT_ST_PROC），字段名与 ProcQuerykey 的查询key一致
 */
@Data
public class StatisticsProcDTO implements Serializable {

    /**
     * Fixed at 1L; changing it breaks deserializing instances that were serialized before the
     * change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 流程实例ID
     */
    private String procInsId;

    /**
     * 流程定义key
     */
    private String processKey;

    /**
     * 流程类别
     */
    private String category;

    /**
     * 流程类型
     */
    private Integer procType;

    /**
     * 优先级
     */
    private Integer priority;

    /**
     * 加急原因
     */
    private String procUrgentReason;

    /**
     * 流程状态，见 ProcStatus
     */
    private Integer procStatus;

    /**
     * 受理节点归属部门ID
     */
    private String startUserDepId;

    /**
     * 流程启动人员中文名称
     */
    private String startUserName;

    /**
     * 启动人员行政区编码
     */
    private String startRegionCode;

    /**
     * 流程办结人员
     */
    private String endUserId;

    /**
     * 流程办结人员中文名称
     */
    private String endUserName;

    /**
     * 流程到期期限类型
     */
    private String procDueType;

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

    /**
     * 流程超期任务数
     */
    private Integer procTimeoutCount;

    /**
     * 流程同区域办理状态
     */
    private Integer procSameRegionComplete;

    /**
     * 派件状态
     */
    private Integer dispatchStatus;

    /**
     * 办结状态，见 ProcEndStatus
     */
    private Integer compulsoryEnd;
}
