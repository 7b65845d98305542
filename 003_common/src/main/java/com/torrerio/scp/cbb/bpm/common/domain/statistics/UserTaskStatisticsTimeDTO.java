/*
 * Adds the shortest, longest, average and total time spans to the inherited user task statistics.
 * All four start at zero rather than null, so a row with no tasks reads as 0. Setters return this
 * for chaining, but a null passed in is stored as given. avg is never recomputed from sum here.
 */
package com.torrerio.scp.cbb.bpm.common.domain.statistics;

public class UserTaskStatisticsTimeDTO extends UserTaskStatisticsInfo {

    /**
     * 最短时间间隔
     */
    private Long min = 0L;

    /**
     * 最长时间间隔
     */
    private Long max = 0L;

    /**
     * 平均时间间隔
     */
    private Double avg = 0.0;

    /**
     * 处理总时长
     */
    private Long sum = 0L;

    public Long getMin() {
        return min;
    }

    public UserTaskStatisticsTimeDTO setMin(Long min) {
        this.min = min;
        return this;
    }

    public Long getMax() {
        return max;
    }

    public UserTaskStatisticsTimeDTO setMax(Long max) {
        this.max = max;
        return this;
    }

    public Double getAvg() {
        return avg;
    }

    public UserTaskStatisticsTimeDTO setAvg(Double avg) {
        this.avg = avg;
        return this;
    }

    public Long getSum() {
        return sum;
    }

    public UserTaskStatisticsTimeDTO setSum(Long sum) {
        this.sum = sum;
        return this;
    }
}
