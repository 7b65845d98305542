/*
 * Counts, for one process definition, how many instances exist and how many did or did not time
 * out. The three counts are set independently, and no code here makes timed-out plus not-timed-out
 * equal processCount. For example, a total of 10 split into 3 and 7 is consistent only if the
 * producer made it so. Unlike the other statistics rows, it does not implement Serializable.
 */
package com.torrerio.scp.cbb.bpm.common.domain.statistics;

/**
 * @Description 流程完成情况统计信息
 */
public class ProcessTimeOutStatistics {

    /**
     * 流程定义名称
     */
    private String processDefName;

    /**
     * 流程定义key
     */
    private String processDefKey;

    /**
     * 流程总数
     */
    private int processCount;

    /**
     * 流程超时数
     */
    private int processTimeOutCount;

    /**
     * 流程未超时数
     */
    private int processNotTimeOutCount;

    public String getProcessDefName() {
        return processDefName;
    }

    public void setProcessDefName(String processDefName) {
        this.processDefName = processDefName;
    }

    public String getProcessDefKey() {
        return processDefKey;
    }

    public void setProcessDefKey(String processDefKey) {
        this.processDefKey = processDefKey;
    }

    public int getProcessCount() {
        return processCount;
    }

    public void setProcessCount(int processCount) {
        this.processCount = processCount;
    }

    public int getProcessTimeOutCount() {
        return processTimeOutCount;
    }

    public void setProcessTimeOutCount(int processTimeOutCount) {
        this.processTimeOutCount = processTimeOutCount;
    }

    public int getProcessNotTimeOutCount() {
        return processNotTimeOutCount;
    }

    public void setProcessNotTimeOutCount(int processNotTimeOutCount) {
        this.processNotTimeOutCount = processNotTimeOutCount;
    }

    /**
     * The label this writes is ProcessEndTimeOutStatistics, not the class name, which matters when
     * searching logs for these rows. The string lists all five fields, and unset names print as
     * null.
     */
    @Override
    public String toString() {
        return "ProcessEndTimeOutStatistics{" +
                "processDefName='" + processDefName + '\'' +
                ", processDefKey='" + processDefKey + '\'' +
                ", processCount=" + processCount +
                ", processTimeOutCount=" + processTimeOutCount +
                ", processNotTimeOutCount=" + processNotTimeOutCount +
                '}';
    }
}
