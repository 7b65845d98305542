/*
 * Collects the activity ids of one process: user-task ids in a list, all activity ids in an
 * insertion-ordered map, the start activity, and user tasks grouped by sub id. Getters return the
 * stored collections themselves, so callers change this object when they change those collections.
 */
package com.torrerio.scp.cbb.bpm.common.domain.define;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 流程节点配置DO
 */
public class ProcessActCfgDTO implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<String> userTaskActIds = new ArrayList<>();
    private LinkedHashMap<String, String> actIds = new LinkedHashMap<>();
    private Map<String, List<String>> subUserTaskActs = new LinkedHashMap<>();

    private String startAtcId;

    public Map<String, List<String>> getSubUserTaskActs() {
        return subUserTaskActs;
    }

    public void setSubUserTaskActs(Map<String, List<String>> subUserTaskActs) {
        this.subUserTaskActs = subUserTaskActs;
    }

    public List<String> getUserTaskActIds() {
        return userTaskActIds;
    }

    public void setUserTaskActIds(List<String> userTaskActIds) {
        this.userTaskActIds = userTaskActIds;
    }

    public LinkedHashMap<String, String> getActIds() {
        return actIds;
    }

    public void setActIds(LinkedHashMap<String, String> actIds) {
        this.actIds = actIds;
    }

    public String getStartAtcId() {
        return startAtcId;
    }

    public void setStartAtcId(String startAtcId) {
        this.startAtcId = startAtcId;
    }

    /**
     * Appends taskId to the list for subId and creates that list on first use. After
     * addSubUserTask(s1, t1) and addSubUserTask(s1, t2), the map holds s1 -> [t1, t2]. Duplicates
     * are kept. Any map supplied through setSubUserTaskActs must be non-null and hold modifiable
     * lists.
     */
    public void addSubUserTask(String subId, String taskId) {
        if (subUserTaskActs.get(subId) == null) {
            List<String> list = new ArrayList<>();
            list.add(taskId);
            subUserTaskActs.put(subId, list);
        } else {
            subUserTaskActs.get(subId).add(taskId);
        }
    }
}
