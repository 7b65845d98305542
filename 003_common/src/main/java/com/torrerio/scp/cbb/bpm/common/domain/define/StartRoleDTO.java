/*
 * Serializable pair of a business key and a user role with plain getters and setters.
 */
package com.torrerio.scp.cbb.bpm.common.domain.define;

import java.io.Serializable;

/**
 * Deprecated, so compiling code that uses it yields deprecation warnings.
 */
@Deprecated
public class StartRoleDTO implements Serializable{
	private static final long serialVersionUID = 4013304651009741376L;
	private String businessKey;
    private String userRole;
	public String getBusinessKey() {
		return businessKey;
	}
	public void setBusinessKey(String businessKey) {
		this.businessKey = businessKey;
	}
	public String getUserRole() {
		return userRole;
	}
	public void setUserRole(String userRole) {
		this.userRole = userRole;
	}
    
}
