/*
 * Validates identifiers and forwards user-task lookups for process definitions to the injected
 * FlowableNodeFegin client, returning its UserTaskDTO results unchanged. Each public method checks
 * its required identifiers before any remote call and throws a RuntimeException when one is empty.
 * It then passes the identifiers and the caller's access token to the matching client method. The
 * class holds no state besides the client.
 */
package com.platform.application.client.flowable;

import com.platform.application.fegin.flowable.FlowableNodeFegin;
import com.torrerio.scp.cbb.bpm.common.domain.manage.UserTaskDTO;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.stereotype.Service;

@Service
@Component
public class FlowableNodeManager {

    /**
     * Single client shared by every method; its results are returned directly, and its exceptions
     * reach the caller unchanged.
     */
    @Autowired
    private FlowableNodeFegin flowableNodeFegin;

    /**
     *	功	能：根据流程唯一标识获取流程相关的UserTask
     *  方	法：getAllUserTaskByProcDefKey
     * @param processDefKey
     */
    public List<UserTaskDTO> getAllUserTaskByProcDefKey(String processDefKey,String accessToken){
        // StringUtils.isEmpty is true only for null and "", so a key made of spaces passes this
        // check and reaches the remote call.
        if (StringUtils.isEmpty(processDefKey)){
            throw new RuntimeException("流程唯一标识不能为空");
        }
        // The access token is not checked here; it is forwarded as given, null included.
        return flowableNodeFegin.getAllUserTaskByProcDefKey(processDefKey,accessToken);
    }

    /**
     *	功	能：根据流程定义Id获得所有UserTask
     *  方	法：getAllUserTaskByProcDefId
     * @param processDefinitionId
     */
    public List<UserTaskDTO> getAllUserTaskByProcDefId(String processDefinitionId,String accessToken){
        // Same rule as above: null or "" stops the call, whitespace does not.
        if (StringUtils.isEmpty(processDefinitionId)){
            throw new RuntimeException("流程定义标识不能为空");
        }
        // The list comes back exactly as the client produced it, with no copy or filtering here.
        return flowableNodeFegin.getAllUserTaskByProcDefId(processDefinitionId,accessToken);
    }

    /**
     *	功	能：根据taskId获得userTask实体对象
     *  方	法：getUserTaskByTaskId
     * @param taskId
     */
    public UserTaskDTO getUserTaskByTaskId(String taskId,String accessToken){
        // The throw happens before the remote call, so an empty task id never causes a request.
        if (StringUtils.isEmpty(taskId)){
            throw new RuntimeException("任务标识不能为空");
        }
        // Token is forwarded unchecked, like in the other lookups.
        return flowableNodeFegin.getUserTaskByTaskId(taskId,accessToken);
    }

    /**
     *	功	能：获取userTask对象
     *  方	法：getUserTaskByProcessDefinitionIdAndActivityId
     * @param processDefinitionId
     * @param activityId
     */
    public UserTaskDTO getUserTaskByProcessDefinitionIdAndActivityId(String processDefinitionId,String activityId,String accessToken){
        // Identifiers are checked in order, so when both are empty the exception reports the
        // definition id.
        if (StringUtils.isEmpty(processDefinitionId)){
            throw new RuntimeException("流程定义标识不能为空");
        }
        // An empty activity id is rejected only after the definition id has passed.
        if (StringUtils.isEmpty(activityId)){
            throw new RuntimeException("节点标识不能为空");
        }
        return flowableNodeFegin.getUserTaskByProcessDefinitionIdAndActivityId(processDefinitionId, activityId, accessToken);
    }

    /**
     *	功	能：获取userTask对象
     *  方	法：getUserTaskByProcessDefinitionKeyAndActivityId
     * @param processDefinitionKey
     * @param activityId
     */
    public UserTaskDTO getUserTaskByProcessDefinitionKeyAndActivityId(String processDefinitionKey,String activityId,String accessToken){
        // The key check reuses the message text of the id-based variant, so the message alone does
        // not tell which lookup failed.
        if (StringUtils.isEmpty(processDefinitionKey)){
            throw new RuntimeException("流程定义标识不能为空");
        }
        if (StringUtils.isEmpty(activityId)){
            throw new RuntimeException("节点标识不能为空");
        }
        // Same argument order as the id variant: identifier, activity id, token.
        return flowableNodeFegin.getUserTaskByProcessDefinitionKeyAndActivityId(processDefinitionKey, activityId, accessToken);
    }

}
