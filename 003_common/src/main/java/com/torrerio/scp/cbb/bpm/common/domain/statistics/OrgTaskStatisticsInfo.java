/*
 * Adds the organisation id, code and name and a category name to the counts inherited from
 * BaseTaskStatisticsInfo, giving one row per organisation. Each setter here returns this, typed as
 * OrgTaskStatisticsInfo, so the four fields can be set in one chain, for example new
 * OrgTaskStatisticsInfo().setOrgId(id).setOrgCode(code).
 */
package com.torrerio.scp.cbb.bpm.common.domain.statistics;

/**
 * @Description 机构的待办任务统计
 */
public class OrgTaskStatisticsInfo extends BaseTaskStatisticsInfo {

    private String orgId;

    private String orgCode;

    private String orgName;

    private String categoryName;

    public String getOrgId() {
        return this.orgId;
    }

    public OrgTaskStatisticsInfo setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    public String getOrgName() {
        return this.orgName;
    }

    public OrgTaskStatisticsInfo setOrgName(String orgName) {
        this.orgName = orgName;
        return this;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    public OrgTaskStatisticsInfo setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        return this;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public OrgTaskStatisticsInfo setOrgCode(String orgCode) {
        this.orgCode = orgCode;
        return this;
    }
}
