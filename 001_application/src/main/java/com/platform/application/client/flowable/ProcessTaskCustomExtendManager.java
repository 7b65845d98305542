package com.platform.application.client.flowable;

import com.platform.application.fegin.flowable.ProcessTaskCustomExtendFegin;
import com.torrerio.scp.cbb.bpm.common.domain.common.RequestCondition;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.stereotype.Service;

/**
 * Every method sets the page number to 1 and the page size to 10 when either is null or negative,
 * and keeps 0. The Feign results are not returned to callers.
 */
@Service
@Component
public class ProcessTaskCustomExtendManager {
    @Autowired
    private ProcessTaskCustomExtendFegin processTaskCustomExtendFegin;


    public void todoTaskExtendList(Integer pageNumber, Integer pageSize, String clientId, List<RequestCondition> conditions,String accessToken){
        if (pageNumber == null||pageNumber<0) {
            pageNumber = 1;
        }
        if (pageSize == null||pageSize<0) {
            pageSize = 10;
        }
        // Argument order differs from one Feign method to the next. Both paging values are
        // Integer, so swapping pageNumber and pageSize would still compile.
        processTaskCustomExtendFegin.todoTaskExtendList(clientId,pageNumber,pageSize,conditions,accessToken);
    }

    public void todoTaskExtendListByGradeCode(Integer pageNumber, Integer pageSize,String userName,String accessToken){
        if (pageNumber == null||pageNumber<0) {
            pageNumber = 1;
        }
        if (pageSize == null||pageSize<0) {
            pageSize = 10;
        }
        processTaskCustomExtendFegin.todoTaskExtendListByGradeCode(userName,pageSize,pageNumber,accessToken);
    }


    public void completeTaskExtendList(Integer pageNumber, Integer pageSize, String clientId, List<RequestCondition> conditions,String accessToken){
        if (pageNumber == null||pageNumber<0) {
            pageNumber = 1;
        }
        if (pageSize == null||pageSize<0) {
            pageSize = 10;
        }
        processTaskCustomExtendFegin.completeTaskExtendList(conditions,pageSize,pageNumber,clientId,accessToken);
    }

    public void completeTaskExtendListByGradeCode(Integer pageNumber, Integer pageSize,String userName, List<RequestCondition> conditions,String accessToken){
        if (pageNumber == null||pageNumber<0) {
            pageNumber = 1;
        }
        if (pageSize == null||pageSize<0) {
            pageSize = 10;
        }
        processTaskCustomExtendFegin.completeTaskExtendListByGradeCode(conditions,userName,pageSize,pageNumber,accessToken);
    }


    public void claimTaskExtendList(Integer pageNumber, Integer pageSize,String username,List<RequestCondition> conditions,String clientId,String accessToken){
        if (pageNumber == null||pageNumber<0) {
            pageNumber = 1;
        }
        if (pageSize == null||pageSize<0) {
            pageSize = 10;
        }
        processTaskCustomExtendFegin.claimTaskExtendList(conditions,username,pageSize,pageNumber,clientId,accessToken);
    }


    /**
     *	功	能：通过queryType查看不同任务状态的工程列表
     *  方	法：queryProcessInsWithProject
     * @param pageNumber
     * @param pageSize
     * @param queryType
     * @param conditions
     */
    public void queryProcessInsWithProject(Integer pageNumber, Integer pageSize,Integer queryType,String clientId, List<RequestCondition> conditions,String accessToken){
        if (pageNumber == null||pageNumber<0) {
            pageNumber = 1;
        }
        if (pageSize == null||pageSize<0) {
            pageSize = 10;
        }
        // queryType is required here, but 0 is accepted. Paging values are still defaulted even
        // when this throws.
        if (queryType == null||queryType<0) {
            throw new RuntimeException("queryType is null or queryType < 0");
        }
        processTaskCustomExtendFegin.queryProcessInsWithProject(conditions,queryType,pageSize,pageNumber,clientId,accessToken);
    }


    /**
     * Unlike queryProcessInsWithProject, queryType is not checked here and may be forwarded as
     * null.
     */
    public void queryProcessInsWithProjectContainHisProcess(Integer pageNumber, Integer pageSize,Integer queryType,List<RequestCondition> conditions,String accessToken){
        if (pageNumber == null||pageNumber<0) {
            pageNumber = 1;
        }
        if (pageSize == null||pageSize<0) {
            pageSize = 10;
        }
        processTaskCustomExtendFegin.queryProcessInsWithProjectContainHisProcess(conditions,queryType,pageSize,pageNumber,accessToken);
    }


    public void queryPersonalProcessIns(Integer pageNumber, Integer pageSize,List<RequestCondition> conditions,String accessToken){
        if (pageNumber == null||pageNumber<0) {
            pageNumber = 1;
        }
        if (pageSize == null||pageSize<0) {
            pageSize = 10;
        }
        processTaskCustomExtendFegin.queryPersonalProcessIns(conditions,pageSize,pageNumber,accessToken);
    }

    public void claimAndUndoTaskExtendList(Integer pageNumber, Integer pageSize,String username,List<RequestCondition> conditions,String clientId,String accessToken){
        if (pageNumber == null||pageNumber<0) {
            pageNumber = 1;
        }
        if (pageSize == null||pageSize<0) {
            pageSize = 10;
        }
        processTaskCustomExtendFegin.claimAndUndoTaskExtendList(conditions,username,pageSize,pageNumber,clientId,accessToken);
    }





}
