/*
 * Implements FlowableNodeFegin as a Spring component in which all five user-task lookups return
 * null, whatever process key, definition id, task id, activity id or token they get. No remote
 * call or other work is done, so any caller of a bean resolved to this class must treat null as
 * "no user task" or "no list", never as an empty list.
 */
package com.platform.application.fegin.flowable.impl;

import com.platform.application.fegin.flowable.FlowableNodeFegin;
import com.torrerio.scp.cbb.bpm.common.domain.manage.UserTaskDTO;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * 流程节点的fegin接口实现类
 */
@Component
public class FlowableNodeFeginImpl implements FlowableNodeFegin {
    @Override
    public List<UserTaskDTO> getAllUserTaskByProcDefKey(String processDefKey, String access_token) {
        // Null, not an empty list, so iterating the result without a check throws
        // NullPointerException.
        return null;
    }

    @Override
    public List<UserTaskDTO> getAllUserTaskByProcDefId(String processDefinitionId, String access_token) {
        return null;
    }

    @Override
    public UserTaskDTO getUserTaskByTaskId(String taskId, String access_token) {
        return null;
    }

    @Override
    public UserTaskDTO getUserTaskByProcessDefinitionIdAndActivityId(String processDefinitionId, String activityId, String access_token) {
        return null;
    }

    @Override
    public UserTaskDTO getUserTaskByProcessDefinitionKeyAndActivityId(String processDefinitionKey, String activityId, String access_token) {
        return null;
    }
}
