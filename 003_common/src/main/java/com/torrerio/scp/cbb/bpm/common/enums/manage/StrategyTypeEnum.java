/*
 * Task dispatch strategies whose code string equals each constant's own name, so getValue() and
 * name() return the same text. The remark has no accessor.
 */
package com.torrerio.scp.cbb.bpm.common.enums.manage;

/**
 * 派件策略类型枚举
 */
public enum StrategyTypeEnum {

    SJPJ("SJPJ","随机派件"),
    LXPJ("LXPJ","轮询派件"),
    DSFPJ("DSFPJ","第三方派件"),
    MULTIUSER("MULTIUSER","多人指派"),
    RULEPJ("RULEPJ","规则派件");	

	private final String value;
	private final String remark;
	
	public String getValue() {
		return value;
	}


	private StrategyTypeEnum(
			String value,
			String remark) {
		this.value = value;
		this.remark = remark;
	}
	
}
