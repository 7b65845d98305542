package com.torrerio.scp.cbb.bpm.common.domain.manage;

/**
 * 任务委托树DTO类
 *
 */
public class HiTaskAppointTreeDTO {
}
