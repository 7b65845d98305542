/*
 * Pairs a process model XML string with an activity id. Both are plain strings that are neither
 * parsed nor checked, and both stay null until set.
 */
package com.torrerio.scp.cbb.bpm.common.domain.manage;

/**
 * 返回所有xml和activityId
 *
 */
public class ListPreviousNodeDTO {

    /**
     * xml模版
     */
    private String xml;

    /**
     * activityId
     */
    private  String activityId;


    public String getXml() {
        return xml;
    }

    public void setXml(String xml) {
        this.xml = xml;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
}
