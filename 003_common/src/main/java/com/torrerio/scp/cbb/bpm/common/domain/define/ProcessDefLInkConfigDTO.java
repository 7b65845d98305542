/*
 * Deprecated extension of the process definition that adds the linked start configuration id and a
 * count of role grants.
 */
package com.torrerio.scp.cbb.bpm.common.domain.define;

/**
 * 流程定义与流程发起配置关联
 *
 */
@Deprecated
public class ProcessDefLInkConfigDTO extends ProcessDefinedDTO {

    /**
     * 记录开始配置的ID。
     */
    private String startSettingId;

    /**
     * 记录流程授权的配置数量，正常最大数为1，比如活动日志，流程使用权限2，则为2，数据为空则说明没有权限
     */
    private Integer userRoleCount;

    public String getStartSettingId() {
        return startSettingId;
    }

    public void setStartSettingId(String startSettingId) {
        this.startSettingId = startSettingId;
    }

    /**
     * The count is a nullable Integer; check for null before comparing it with a number.
     */
    public Integer getUserRoleCount() {
        return userRoleCount;
    }

    public void setUserRoleCount(Integer userRoleCount) {
        this.userRoleCount = userRoleCount;
    }
}
