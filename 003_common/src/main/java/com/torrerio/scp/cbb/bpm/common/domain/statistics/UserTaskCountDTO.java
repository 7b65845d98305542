/*
 * Holds one point of a per-day user task series: a Date, its year-month-day text and a count.
 * Setters return this for chaining. The date and dateStr are set separately, so nothing keeps the
 * two in step.
 */
package com.torrerio.scp.cbb.bpm.common.domain.statistics;

import java.io.Serializable;
import java.util.Date;

public class UserTaskCountDTO implements Serializable {

    /**
     * 参与流程的日期
     */
    private Date date;

    /**
     * 年月日信息
     */
    private String dateStr;

    /**
     * 数目
     */
    private int count;

    public Date getDate() {
        return date;
    }

    public UserTaskCountDTO setDate(Date date) {
        this.date = date;
        return this;
    }

    public String getDateStr() {
        return dateStr;
    }

    public UserTaskCountDTO setDateStr(String dateStr) {
        this.dateStr = dateStr;
        return this;
    }

    public int getCount() {
        return count;
    }

    public UserTaskCountDTO setCount(int count) {
        this.count = count;
        return this;
    }
}
