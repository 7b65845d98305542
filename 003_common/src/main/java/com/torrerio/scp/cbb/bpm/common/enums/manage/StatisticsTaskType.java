/*
 * Kinds of task counted in statistics. Each has an int status from 0 to 2, a camelCase code from
 * value() and a remark, so status and code are two separate handles for the same kind.
 */
package com.torrerio.scp.cbb.bpm.common.enums.manage;

public enum StatisticsTaskType {
	
	COMMON(0,"common","普通办理件"),
	READTASK(1,"readTask","阅办件"),
	JOINTASK(2,"joinTask","协办件");
	
	
	private int status;
	private String value;
	private String remark;
	
	private StatisticsTaskType(int status,String v,String remark) {
		this.status=status;
		value = v;
		this.remark=remark;
	}
	
	public int getStatus(){
		return status;
	}
	
	public String getRemark() {
		return remark;
	}	
	
	public String value() {
		return value;
	}

	
}
