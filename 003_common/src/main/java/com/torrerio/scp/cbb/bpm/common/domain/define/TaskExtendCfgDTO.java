/*
 * Collects the configuration of one process activity for deciding next steps: its ids, roles, form
 * key, due time and name, start and end flags, forward and back node types, end gateway sequence
 * data, preceding task ids and a map of extension properties. The collection fields start as empty
 * containers while roleIds starts null, and the getters hand out the live containers, so callers
 * mutate this object's state directly. findBooleanValue interprets the extension map with per-key
 * defaults. Some setters return this for chaining while others return void.
 */
package com.torrerio.scp.cbb.bpm.common.domain.define;

import com.torrerio.scp.cbb.bpm.common.enums.task.TaskNodeType;
import com.torrerio.scp.cbb.bpm.common.enums.variable.CustomActivityProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.StringUtils;

/**
 * 下步定义的扩展属性+结束网关分支的配置
 */
public class TaskExtendCfgDTO implements Serializable {

    /**
     * 版本号
     */
    private static final long serialVersionUID = 1L;

    /**
     * 处理节点id
     */
    private String actId;

    /**
     * 所处于的子流程节点id，如果当前是非子流程内，即父流程内的任务，则为null
     */
    private String subProcessActId;

    /**
     * 角色id
     */
    private List<String> roleIds;

    /**
     * 表单标识 表单引擎需要的
     */
    private String formKey;

    /**
     * 办理到期时间
     */
    private String dueTime;

    /**
     * 任务名称
     */
    private String taskName;

    /**
     * 是否是开始节点
     */
    private boolean startNode= Boolean.FALSE;

    /**
     * 是否是结束节点
     */
    private boolean endNode = Boolean.FALSE;

    /**
     * 向后会 向前类型
     */
    private TaskNodeType forwardNodeType;

    /**
     * 向后会 向后类型
     */
    private TaskNodeType backNodeType;

    /**
     * 结束节点的顺序流id
     */
    private String endGateWaySequenceActId;

    /**
     * 结束节点的任务id
     */
    private Map<String,String> sequenceTask=new HashMap<>();

    /**
     * 顺序流值
     */
    private Map<String,String> sequenceValues=new HashMap<>();

    /**
     * 向前任务节点
     */
    private List<String> beforeTaskIds=new ArrayList<>();

    /**
     * 通过node的扩展属性解析出来的CustomActivityProperty
     */
    private Map<String, String> extendConfig = new HashMap<>();

    public String getEndGateWaySequenceActId() {
        return endGateWaySequenceActId;
    }

    public void setEndGateWaySequenceActId(String endGateWaySequenceActId) {
        this.endGateWaySequenceActId = endGateWaySequenceActId;
    }

    public String getSubProcessActId() {
        return subProcessActId;
    }

    public TaskExtendCfgDTO setSubProcessActId(String subProcessActId) {
        this.subProcessActId = subProcessActId;
        return this;
    }

    public String getActId() {
        return actId;
    }

    public TaskExtendCfgDTO setActId(String actId) {
        this.actId = actId;
        return this;
    }

    /**
     * Unlike the other collections, roleIds has no initial value, so this returns null until set.
     */
    public List<String> getRoleIds() {
        return roleIds;
    }

    public TaskExtendCfgDTO setRoleIds(List<String> roleIds) {
        this.roleIds = roleIds;
        return this;
    }

    public String getDueTime() {
        return dueTime;
    }

    public TaskExtendCfgDTO setDueTime(String dueTime) {
        this.dueTime = dueTime;
        return this;
    }

    public String getTaskName() {
        return taskName;
    }

    public TaskExtendCfgDTO setTaskName(String taskName) {
        this.taskName = taskName;
        return this;
    }

    public String getFormKey() {
        return formKey;
    }

    public TaskExtendCfgDTO setFormKey(String formKey) {
        this.formKey = formKey;
        return this;
    }

    public boolean isStartNode() {
        return startNode;
    }

    /**
     * Once the flag is true this call is ignored, so a node marked as start can never be unmarked;
     * while it is false, the passed value is stored.
     */
    public void setStartNode(boolean startNode) {
        if(!isStartNode()){
            this.startNode = startNode;
        }
    }

    public boolean isEndNode() {
        return endNode;
    }

    public void setEndNode(boolean endNode) {
        this.endNode = endNode;
    }

    public TaskNodeType getForwardNodeType() {
        return forwardNodeType;
    }

    public void setForwardNodeType(TaskNodeType forwardNodeType) {
        this.forwardNodeType = forwardNodeType;
    }

    public TaskNodeType getBackNodeType() {
        return backNodeType;
    }

    /**
     * Ignored once the node is marked as start, so call order matters: calling setStartNode(true)
     * first drops the back type, while a back type set earlier is kept.
     */
    public void setBackNodeType(TaskNodeType backNodeType) {
        if(!isStartNode()){
            this.backNodeType = backNodeType;
        }
    }

    public Map<String, String> getSequenceTask() {
        return sequenceTask;
    }

    /**
     * Replaces the container with the given reference, which may be null; later get calls then
     * return that null instead of an empty map.
     */
    public void setSequenceTask(Map<String, String> sequenceTask) {
        this.sequenceTask = sequenceTask;
    }

    public Map<String, String> getSequenceValues() {
        return sequenceValues;
    }

    public void setSequenceValues(Map<String, String> sequenceValues) {
        this.sequenceValues = sequenceValues;
    }

    public List<String> getBeforeTaskIds() {
        return beforeTaskIds;
    }

    public void setBeforeTaskIds(List<String> beforeTaskIds) {
        this.beforeTaskIds = beforeTaskIds;
    }

    public Map<String, String> getExtendConfig() {
        return extendConfig;
    }

    public TaskExtendCfgDTO setExtendConfig(Map<String, String> extendConfig) {
        this.extendConfig = extendConfig;
        return this;

    }

    /**
     * 根据扩展属性key获取boolean类型值
     */
    public boolean findBooleanValue(String key){
        // If extendConfig was replaced by null, this lookup throws NullPointerException; a missing
        // key yields null.
        String value=extendConfig.get(key);
        // 向后会默认要设置退回:true
        if(StringUtils.isEmpty(value)&&  CustomActivityProperty.IS_BACK.getValue().equals(key)){
            return true;
        }
        // 绑定其他节点人员：有值即视为true
        if(!StringUtils.isEmpty(value)&& CustomActivityProperty.BIND_OTHER_NODE_USER.getValue().equals(key)){
            return true;
        }
        // Every other case needs the exact, case-sensitive string "true": "TRUE", "1" or null all
        // give false.
        return "true".equals(value);
    }

}
