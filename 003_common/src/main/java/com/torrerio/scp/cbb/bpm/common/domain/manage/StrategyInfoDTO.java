/*
 * Holds a strategy's settings as ten String fields: a strategy type, url, app name, node type,
 * process definition key and id, activity id, rule id, and two text switches. Each setter stores
 * its argument unchanged and returns this, so calls can be chained, as in new
 * StrategyInfoDTO().setProcessDefKey(k).setActivityId(a).setEnabled(e). The class implements
 * Serializable with an explicit serialVersionUID.
 */
package com.torrerio.scp.cbb.bpm.common.domain.manage;

import java.io.Serializable;

/**
 * 任务分类策略信息
 */
public class StrategyInfoDTO implements Serializable {
    /**
     * With a fixed serialVersionUID the JVM does not compute one from the class shape, so adding
     * or removing fields does not by itself make older serialized forms unreadable. Fields that
     * are absent from a stream read back as null.
     */
    private final static long serialVersionUID = 1L;
    private String strategyType;
    private String url;
    private String appName;
    private String nodeType;
    private String processDefKey;
    private String processDefId;
    private String activityId;
    /**
     * enabled and ignoreSelf are Strings rather than booleans, so their meaning rests on the text
     * callers put in. Nothing here parses or restricts them, and null is a possible value distinct
     * from any explicit choice.
     */
    private String enabled;
    private String ruleId;
    private String ignoreSelf;

    public String getRuleId() {
        return ruleId;
    }

    public StrategyInfoDTO setRuleId(String ruleId) {
        this.ruleId = ruleId;
        return this;
    }

    public String getStrategyType() {
        return strategyType;
    }

    public StrategyInfoDTO setStrategyType(String strategyType) {
        this.strategyType = strategyType;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public StrategyInfoDTO setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getAppName() {
        return appName;
    }

    public StrategyInfoDTO setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public String getNodeType() {
        return nodeType;
    }

    public StrategyInfoDTO setNodeType(String nodeType) {
        this.nodeType = nodeType;
        return this;
    }

    public String getProcessDefKey() {
        return processDefKey;
    }

    public StrategyInfoDTO setProcessDefKey(String processDefKey) {
        this.processDefKey = processDefKey;
        return this;
    }

    public String getActivityId() {
        return activityId;
    }

    public StrategyInfoDTO setActivityId(String activityId) {
        this.activityId = activityId;
        return this;
    }

    public String getEnabled() {
        return enabled;
    }

    public StrategyInfoDTO setEnabled(String enabled) {
        this.enabled = enabled;
        return this;
    }

    public String getIgnoreSelf() {
        return ignoreSelf;
    }

    public StrategyInfoDTO setIgnoreSelf(String ignoreSelf) {
        this.ignoreSelf = ignoreSelf;
        return this;
    }

    public String getProcessDefId() {
        return processDefId;
    }

    public StrategyInfoDTO setProcessDefId(String processDefId) {
        this.processDefId = processDefId;
        return this;
    }
}
