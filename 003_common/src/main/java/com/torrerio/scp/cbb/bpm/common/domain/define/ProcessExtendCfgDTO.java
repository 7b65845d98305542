/*
 * Serializable holder of a process definition's id, key and name plus a map of per-activity custom
 * configuration ids; it only stores values passed in through its setters.
 */
package com.torrerio.scp.cbb.bpm.common.domain.define;

import java.io.Serializable;
import java.util.Map;

public class ProcessExtendCfgDTO implements Serializable {

    /**
     * 流程定义id
     */
    private String processDefId;

    /**
     * 流程定义key
     */
    private String processDefKey;

    /**
     * 流程定义名称
     */
    private String processDefName;

    /**
     * 自定义配置项，key-活动id，value-自定义配置id
     */
    private Map<String, String> processCustomConfig;

    public String getProcessDefId() {
        return processDefId;
    }

    public void setProcessDefId(String processDefId) {
        this.processDefId = processDefId;
    }

    public String getProcessDefKey() {
        return processDefKey;
    }

    public void setProcessDefKey(String processDefKey) {
        this.processDefKey = processDefKey;
    }

    public String getProcessDefName() {
        return processDefName;
    }

    public void setProcessDefName(String processDefName) {
        this.processDefName = processDefName;
    }

    /**
     * Returns the stored map itself, so changes made through the result alter this object's
     * configuration.
     */
    public Map<String, String> getProcessCustomConfig() {
        return processCustomConfig;
    }

    public void setProcessCustomConfig(Map<String, String> processCustomConfig) {
        this.processCustomConfig = processCustomConfig;
    }

    @Override
    public String toString() {
        // Output lists the id, key and custom config map but not processDefName; null fields print
        // as null.
        return "ProcessExtendCfgDTO{" +
                "processDefId='" + processDefId + '\'' +
                ", processDefKey='" + processDefKey + '\'' +
                ", processCustomConfig=" + processCustomConfig +
                '}';
    }
}
