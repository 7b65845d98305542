package com.torrerio.scp.cbb.bpm.common.domain.statistics;

/**
 * @Description 部门流程实例统计信息实体类
 */
public class DepartmentalProcStatistics extends ProcStatisticsInfo {

}
