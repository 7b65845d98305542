/*
 * Pairs a count of configured processes with the number created in the current month; both start
 * as null, not zero.
 */
package com.torrerio.scp.cbb.bpm.common.domain.common;

/**
 * description:月创建流程次数
 */
public class ProcessMonthCreateFrequencyDTO {

    /**
     * 流程配置数量
     */
    Integer processConfigNum = null;

    /**
     * 本月创建数量
     */
    Integer currentMonthCreateNum = null;


    /**
     * The fields have package access, so code in this package can read or write them without going
     * through these accessors.
     */
    public Integer getProcessConfigNum() {
        return processConfigNum;
    }

    public void setProcessConfigNum(Integer processConfigNum) {
        this.processConfigNum = processConfigNum;
    }

    public Integer getCurrentMonthCreateNum() {
        return currentMonthCreateNum;
    }

    public void setCurrentMonthCreateNum(Integer currentMonthCreateNum) {
        this.currentMonthCreateNum = currentMonthCreateNum;
    }
}
