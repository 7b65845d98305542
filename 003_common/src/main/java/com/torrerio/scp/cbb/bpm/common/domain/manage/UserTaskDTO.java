/*
 * Serializable Lombok data carrier for one user task node of a process definition: node ID and
 * name, definition ID and key, assignee, candidate user and group lists and form key. The lists
 * are not initialised, so they stay null until set.
 */
package com.torrerio.scp.cbb.bpm.common.domain.manage;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 流程定义中的用户任务节点
 */
@Data
public class UserTaskDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 节点ID（activityId）
     */
    private String id;

    /**
     * 节点名称
     */
    private String name;

    /**
     * 流程定义ID
     */
    private String processDefId;

    /**
     * 流程定义key
     */
    private String processKey;

    /**
     * 办理人
     */
    private String assignee;

    /**
     * 候选用户
     */
    private List<String> candidateUsers;

    /**
     * 候选组（角色）
     */
    private List<String> candidateGroups;

    /**
     * 节点表单key
     */
    private String formKey;
}
