/*
 * Serializable pair of a business key and a start setting id with plain getters and setters.
 */
package com.torrerio.scp.cbb.bpm.common.domain.define;

import java.io.Serializable;

/**
 * Deprecated, so every compile-time use of this class triggers a deprecation warning.
 */
@Deprecated
public class StartKeyDTO implements Serializable{
	private static final long serialVersionUID = -2460768274952299908L;
	private String businessKey;
	private String startSettingId;
	public String getBusinessKey() {
		return businessKey;
	}
	public void setBusinessKey(String businessKey) {
		this.businessKey = businessKey;
	}
	public String getStartSettingId() {
		return startSettingId;
	}
	public void setStartSettingId(String startSettingId) {
		this.startSettingId = startSettingId;
	}
}
