package com.torrerio.scp.cbb.bpm.common.domain.define;

import java.io.Serializable;

import lombok.Data;

/**
 * 工作日
 */
@Data
public class WorkDay implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 工作日 ID
     */
    private String id;

    /**
     * 所属Work ID
     */
    private String workId;

    /**
     * 日期，格式 yyyy-MM-dd
     */
    private String workDay;

    /**
     * 日期类型，见 WorkDayType（0:工作日 1:周末 2:法定节日）
     */
    private Integer dayType;

    /**
     * 上午上班时间，格式 HH:mm:ss
     */
    private String morningTimeStart;

    /**
     * 上午下班时间，格式 HH:mm:ss
     */
    private String morningTimeEnd;

    /**
     * 下午上班时间，格式 HH:mm:ss
     */
    private String afternoonTimeStart;

    /**
     * 下午下班时间，格式 HH:mm:ss
     */
    private String afternoonTimeEnd;

    /**
     * 工作时长（小时）
     */
    private float duraction;
}
