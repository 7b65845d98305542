package com.platform.application.controller;

import com.platform.application.base.ReturnResult;
import com.platform.application.client.flowable.ProcessTaskCustomExtendManager;
import com.torrerio.scp.cbb.bpm.common.domain.common.RequestCondition;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Controller for extended task queries of the workflow engine
 */
@RestController
@RequestMapping("/process/task")
public class ProcessTaskCustomExtendController {

    @Autowired
    private ProcessTaskCustomExtendManager processTaskCustomExtendManager;

    /**
     * Query todo tasks
     */
    @GetMapping("/todoTaskExtendList")
    public ReturnResult todoTaskExtendList(Integer pageNumber, Integer pageSize, String clientId, List<RequestCondition> conditions, String accessToken){
        // The parameters carry no annotations, so Spring binds the simple-typed ones from query
        // parameters of the same name. Each may be null when absent, including the paging values.
        processTaskCustomExtendManager.todoTaskExtendList(pageNumber, pageSize, clientId, conditions,accessToken);
        return ReturnResult.success();
    }

    @GetMapping("/todoTaskExtendListByGradeCode")
    public ReturnResult todoTaskExtendListByGradeCode(Integer pageNumber, Integer pageSize, String userName, String accessToken) {
        // The grade-code variant takes userName in place of clientId and passes no conditions.
        processTaskCustomExtendManager.todoTaskExtendListByGradeCode(pageNumber, pageSize,userName, accessToken);
        return ReturnResult.success();
    }

    /**
     * Query completed tasks
     */
    @GetMapping("/completeTaskExtendList")
    public ReturnResult completeTaskExtendList(Integer pageNumber, Integer pageSize, String clientId, List<RequestCondition> conditions, String accessToken){
        processTaskCustomExtendManager.completeTaskExtendList(pageNumber, pageSize, clientId, conditions, accessToken);
        return ReturnResult.success();

    }

    @GetMapping("/completeTaskExtendListByGradeCode")
    public ReturnResult completeTaskExtendListByGradeCode(Integer pageNumber, Integer pageSize, String userName, List<RequestCondition> conditions, String accessToken) {
        processTaskCustomExtendManager.completeTaskExtendListByGradeCode(pageNumber, pageSize,userName, conditions, accessToken);
        return ReturnResult.success();
    }

    /**
     * Query claim tasks
     */
    @GetMapping("/claimTaskExtendList")
    public ReturnResult claimTaskExtendList(Integer pageNumber, Integer pageSize, String username, List<RequestCondition> conditions, String clientId, String accessToken){
        processTaskCustomExtendManager.claimTaskExtendList(pageNumber, pageSize, username, conditions, clientId, accessToken);
        return ReturnResult.success();

    }


    /**
     * Query process instances with associated projects
     */
    @GetMapping("/queryProcessInsWithProject")
    public ReturnResult queryProcessInsWithProject(Integer pageNumber, Integer pageSize, Integer queryType, String clientId, List<RequestCondition> conditions, String accessToken){
        // queryType sits between pageSize and clientId. Positional mix-ups among the String
        // parameters would not be caught at compile time.
        processTaskCustomExtendManager.queryProcessInsWithProject(pageNumber, pageSize, queryType,clientId, conditions, accessToken);
        return ReturnResult.success();
    }


    /**
     * Query process instances with associated projects, including historic processes.
     */
    @GetMapping("/queryProcessInsWithProjectContainHisProcess")
    public ReturnResult queryProcessInsWithProjectContainHisProcess(Integer pageNumber, Integer pageSize, Integer queryType, List<RequestCondition> conditions, String accessToken){
        // Unlike queryProcessInsWithProject, this variant takes no clientId.
        processTaskCustomExtendManager.queryProcessInsWithProjectContainHisProcess(pageNumber, pageSize, queryType,conditions, accessToken);
        return ReturnResult.success();
    }


    /**
     * Query personal process instance list
     */
    @GetMapping("/queryPersonalProcessIns")
    public ReturnResult queryPersonalProcessIns(Integer pageNumber, Integer pageSize, List<RequestCondition> conditions, String accessToken){
        // No user or client parameter is passed, only paging, conditions and the token.
        processTaskCustomExtendManager.queryPersonalProcessIns(pageNumber, pageSize,conditions,accessToken);
        return ReturnResult.success();
    }


    /**
     * Query claim And Undo tasks
     */
    @GetMapping("/claimAndUndoTaskExtendList")
    public ReturnResult claimAndUndoTaskExtendList(Integer pageNumber, Integer pageSize, String username, List<RequestCondition> conditions, String clientId, String accessToken){
        processTaskCustomExtendManager.claimAndUndoTaskExtendList(pageNumber, pageSize, username, conditions, clientId, accessToken);
        return ReturnResult.success();

    }
}
