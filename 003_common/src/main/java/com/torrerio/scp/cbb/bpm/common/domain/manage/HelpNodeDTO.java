/*
 * Holds one process activity's id and display name together with a string-to-string map named
 * helpNodeName, and toString prints all three. ProcessHelpNodeInfo collects these objects in a
 * list for each process.
 */
package com.torrerio.scp.cbb.bpm.common.domain.manage;

import java.util.Map;

/**
 * 查询流程帮助节点数据传输对象
 */

public class HelpNodeDTO {
    private String actId;
    private String actName;
    private Map<String,String> helpNodeName;

    //get/set
    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }
    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }
    /**
     * The map is returned and stored by reference, so changes made through the returned map show
     * in this object.
     */
    public Map<String,String> getHelpNodeName() {
        return helpNodeName;
    }

    public void setHelpNodeName(Map<String,String> helpNodeName) {
        this.helpNodeName = helpNodeName;
    }

    @Override
    public String toString() {
        return "HelpNodeDTO{" +
                "actId='" + actId + '\'' +
                ", actName='" + actName + '\'' +
                ", helpNodeName=" + helpNodeName +
                '}';
    }
}
