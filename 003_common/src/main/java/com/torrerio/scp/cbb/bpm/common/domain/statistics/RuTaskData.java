/*
 * Extends RuTaskDTO with a work item id and a personnel role id, both plain strings set through
 * ordinary setters, and declares Serializable itself.
 */
package com.torrerio.scp.cbb.bpm.common.domain.statistics;

import com.torrerio.scp.cbb.bpm.common.domain.manage.RuTaskDTO;

import java.io.Serializable;

public class RuTaskData extends RuTaskDTO implements Serializable {

    /**
     * 工作项id
     */
    private String workId;

    /**
     * 人员角色id
     */
    private String assRoleId;

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public String getAssRoleId() {
        return assRoleId;
    }

    public void setAssRoleId(String assRoleId) {
        this.assRoleId = assRoleId;
    }

}
