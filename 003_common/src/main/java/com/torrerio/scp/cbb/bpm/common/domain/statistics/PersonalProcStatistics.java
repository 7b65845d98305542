package com.torrerio.scp.cbb.bpm.common.domain.statistics;

/**
 * @Description 我的流程实例统计信息实体类
 */
public class PersonalProcStatistics extends ProcStatisticsInfo {

}
