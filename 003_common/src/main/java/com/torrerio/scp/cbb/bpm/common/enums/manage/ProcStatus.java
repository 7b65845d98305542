/*
 * Assigns the four project process states the codes 1 to 4, each with a remark. Both getStatusName
 * overloads map a code, given as an Integer or as a String, to a short display name. That name can
 * differ from the remark: code 1 gives a shorter text than RUNNING's remark.
 */
package com.torrerio.scp.cbb.bpm.common.enums.manage;

/**
 * 项目流程状态的取值枚举
 */
public enum ProcStatus {
	RUNNING(1,"正在运行中"),
	END(2,"结束"),
	SUSPEND(3,"挂起"),
	ABANDON(4,"废弃");

	private Integer value;
	private String remark;
	
	public Integer getValue() {
		return value;
	}

	public String getRemark() {
		return remark;
	}

	private ProcStatus(int value, String remark) {
		this.value = value;
		this.remark = remark;
	}

	/**
	 * 根据状态值返回状态名称
	 */
	public static String getStatusName(Integer status){
		// A null code and any code outside 1 to 4 both give null.
		if(status == null) return null;
		switch (status) {
		case 1:
			return "运行中";
		case 2:
			return "结束";
		case 3:
			return "挂起";
		case 4:
			return "废弃";
		default:
			return null;
		}
	}

	/**
	 * 根据状态值返回状态名称
	 */
	public static String getStatusName(String status){
		// equals is called on the literal, so null input returns null without throwing. Any other
		// text, including " 1", also falls through to null.
		if("1".equals(status)){
			return "运行中";
		} else if("2".equals(status)){
			return "结束";
		} else if("3".equals(status)){
			return "挂起";
		} else if("4".equals(status)){
			return "废弃";
		} else {
			return null;
		}
	}



}
