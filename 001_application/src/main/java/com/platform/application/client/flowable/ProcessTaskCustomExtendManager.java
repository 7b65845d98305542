package com.platform.application.client.flowable;

import com.platform.application.fegin.flowable.ProcessTaskCustomExtendFegin;
import com.torrerio.scp.cbb.bpm.common.domain.common.RequestCondition;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.stereotype.Component;
import org.springframework.stereotype.Service;

/**
 * Every method sets the page number to 1 and the page size to 10 when either is null or negative,
 * and keeps 0, sends missing conditions as an empty list (Feign refuses a null body), and returns
 * the page the Feign client answers.
 */
@Service
@Component
public class ProcessTaskCustomExtendManager {
    @Autowired
    private ProcessTaskCustomExtendFegin processTaskCustomExtendFegin;


    /**
     * Example: pageNumber null and pageSize -5 are sent as 1 and 10; pageNumber 0 is sent as 0.
     */
    public Page<Map<String, Object>> todoTaskExtendList(Integer pageNumber, Integer pageSize, String clientId, List<RequestCondition> conditions,String accessToken){
        if (pageNumber == null||pageNumber<0) {
            pageNumber = 1;
        }
        if (pageSize == null||pageSize<0) {
            pageSize = 10;
        }
        // Here clientId leads and pageNumber precedes pageSize, unlike every other call in this
        // class; both are Integer, so swapping them would compile and silently ask for a different
        // page.
        return processTaskCustomExtendFegin.todoTaskExtendList(clientId,pageNumber,pageSize,conditions == null ? Collections.emptyList() : conditions,accessToken);
    }

    /**
     * Takes no conditions, so no empty-list substitution applies; userName is forwarded unchecked.
     */
    public Page<Map<String, Object>> todoTaskExtendListByGradeCode(Integer pageNumber, Integer pageSize,String userName,String accessToken){
        if (pageNumber == null||pageNumber<0) {
            pageNumber = 1;
        }
        if (pageSize == null||pageSize<0) {
            pageSize = 10;
        }
        // pageSize is passed before pageNumber, the reverse of this method's own parameter order.
        return processTaskCustomExtendFegin.todoTaskExtendListByGradeCode(userName,pageSize,pageNumber,accessToken);
    }


    /**
     * clientId is forwarded unchecked and may be null.
     */
    public Page<Map<String, Object>> completeTaskExtendList(Integer pageNumber, Integer pageSize, String clientId, List<RequestCondition> conditions,String accessToken){
        if (pageNumber == null||pageNumber<0) {
            pageNumber = 1;
        }
        if (pageSize == null||pageSize<0) {
            pageSize = 10;
        }
        // Conditions come first and clientId last in this call.
        return processTaskCustomExtendFegin.completeTaskExtendList(conditions == null ? Collections.emptyList() : conditions,pageSize,pageNumber,clientId,accessToken);
    }

    /**
     * Filters by userName rather than clientId; neither the name nor the token is checked.
     */
    public Page<Map<String, Object>> completeTaskExtendListByGradeCode(Integer pageNumber, Integer pageSize,String userName, List<RequestCondition> conditions,String accessToken){
        if (pageNumber == null||pageNumber<0) {
            pageNumber = 1;
        }
        if (pageSize == null||pageSize<0) {
            pageSize = 10;
        }
        // Conditions lead, then userName, then pageSize before pageNumber.
        return processTaskCustomExtendFegin.completeTaskExtendListByGradeCode(conditions == null ? Collections.emptyList() : conditions,userName,pageSize,pageNumber,accessToken);
    }


    /**
     * username and clientId are both forwarded without null or empty checks.
     */
    public Page<Map<String, Object>> claimTaskExtendList(Integer pageNumber, Integer pageSize,String username,List<RequestCondition> conditions,String clientId,String accessToken){
        if (pageNumber == null||pageNumber<0) {
            pageNumber = 1;
        }
        if (pageSize == null||pageSize<0) {
            pageSize = 10;
        }
        // clientId sits after the paging values and before the token.
        return processTaskCustomExtendFegin.claimTaskExtendList(conditions == null ? Collections.emptyList() : conditions,username,pageSize,pageNumber,clientId,accessToken);
    }


    /**
     *	功	能：通过queryType查看不同任务状态的工程列表
     *  方	法：queryProcessInsWithProject
     * @param pageNumber
     * @param pageSize
     * @param queryType
     * @param conditions
     */
    public Page<Map<String, Object>> queryProcessInsWithProject(Integer pageNumber, Integer pageSize,Integer queryType,String clientId, List<RequestCondition> conditions,String accessToken){
        if (pageNumber == null||pageNumber<0) {
            pageNumber = 1;
        }
        if (pageSize == null||pageSize<0) {
            pageSize = 10;
        }
        // Only this method validates queryType: null or negative throws before the request, while
        // 0 and positive values pass.
        if (queryType == null||queryType<0) {
            throw new RuntimeException("queryType is null or queryType < 0");
        }
        // queryType sits between the conditions and the page size in the argument list.
        return processTaskCustomExtendFegin.queryProcessInsWithProject(conditions == null ? Collections.emptyList() : conditions,queryType,pageSize,pageNumber,clientId,accessToken);
    }


    /**
     * Unlike queryProcessInsWithProject, queryType is not checked here, so null or negative values
     * reach the client; no clientId is sent.
     */
    public Page<Map<String, Object>> queryProcessInsWithProjectContainHisProcess(Integer pageNumber, Integer pageSize,Integer queryType,List<RequestCondition> conditions,String accessToken){
        if (pageNumber == null||pageNumber<0) {
            pageNumber = 1;
        }
        if (pageSize == null||pageSize<0) {
            pageSize = 10;
        }
        return processTaskCustomExtendFegin.queryProcessInsWithProjectContainHisProcess(conditions == null ? Collections.emptyList() : conditions,queryType,pageSize,pageNumber,accessToken);
    }


    /**
     * Sends no user or client id, only conditions, paging and the token.
     */
    public Page<Map<String, Object>> queryPersonalProcessIns(Integer pageNumber, Integer pageSize,List<RequestCondition> conditions,String accessToken){
        if (pageNumber == null||pageNumber<0) {
            pageNumber = 1;
        }
        if (pageSize == null||pageSize<0) {
            pageSize = 10;
        }
        // pageSize again precedes pageNumber.
        return processTaskCustomExtendFegin.queryPersonalProcessIns(conditions == null ? Collections.emptyList() : conditions,pageSize,pageNumber,accessToken);
    }

    /**
     * Same paging defaults and argument order as claimTaskExtendList; only the client method
     * called differs.
     */
    public Page<Map<String, Object>> claimAndUndoTaskExtendList(Integer pageNumber, Integer pageSize,String username,List<RequestCondition> conditions,String clientId,String accessToken){
        if (pageNumber == null||pageNumber<0) {
            pageNumber = 1;
        }
        if (pageSize == null||pageSize<0) {
            pageSize = 10;
        }
        // username and clientId are passed in the same positions as in claimTaskExtendList.
        return processTaskCustomExtendFegin.claimAndUndoTaskExtendList(conditions == null ? Collections.emptyList() : conditions,username,pageSize,pageNumber,clientId,accessToken);
    }





}
