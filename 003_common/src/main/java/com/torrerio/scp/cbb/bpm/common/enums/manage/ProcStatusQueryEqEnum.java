/*
 * Deprecated string keys with remarks that mix four process states and three urgency levels in one
 * set. Nothing here looks up a constant from its key.
 */
package com.torrerio.scp.cbb.bpm.common.enums.manage;

@Deprecated
public enum ProcStatusQueryEqEnum {
	RUNNING("run","正在运行中"),
	END("end","结束"),
	SUSPEND("suspend","挂起"),
	ABANDON("abandon","废弃"),
	ORDINARY("ordinary","一般流程"),
	URGENT("urgent","紧急流程"),
	EXTRA_URGENT("extra_urgent","特急流程");
	
	private String value;
	private String remark;
	
	public String getValue() {
		return value;
	}

	public String getRemark() {
		return remark;
	}

	private ProcStatusQueryEqEnum(String value,String remark) {
		this.value = value;
		this.remark = remark;
	}
}
