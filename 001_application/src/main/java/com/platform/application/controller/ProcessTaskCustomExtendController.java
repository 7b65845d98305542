/*
 * Serves workflow task and process-instance queries over GET endpoints. Each endpoint passes its
 * paging values, filters, optional condition list and access token straight to the injected
 * manager and wraps the manager's result in a success result. The manager field is the only shared
 * state, and the endpoints need no particular call order. The condition lists come from a request
 * body even though every endpoint here is mapped to GET.
 */
package com.platform.application.controller;

import com.platform.application.base.ReturnResult;
import com.platform.application.client.flowable.ProcessTaskCustomExtendManager;
import com.torrerio.scp.cbb.bpm.common.domain.common.RequestCondition;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Controller for extended task queries of the workflow engine
 */
@RestController
@RequestMapping("/process/task")
public class ProcessTaskCustomExtendController {

    /**
     * Field-injected collaborator that every endpoint in this controller delegates to, with no
     * other processing in between.
     */
    @Autowired
    private ProcessTaskCustomExtendManager processTaskCustomExtendManager;

    /**
     * Query todo tasks
     */
    @GetMapping("/todoTaskExtendList")
    public ReturnResult todoTaskExtendList(Integer pageNumber, Integer pageSize, String clientId, @RequestBody(required = false) List<RequestCondition> conditions, String accessToken){
        // The simple-typed parameters carry no annotations, so Spring binds them from query
        // parameters of the same name. Each may be null when absent, including the paging values.
        // The conditions come from the optional JSON request body.
        return ReturnResult.success(processTaskCustomExtendManager.todoTaskExtendList(pageNumber, pageSize, clientId, conditions,accessToken));
    }

    @GetMapping("/todoTaskExtendListByGradeCode")
    public ReturnResult todoTaskExtendListByGradeCode(Integer pageNumber, Integer pageSize, String userName, String accessToken) {
        // Arguments go in the manager's order: paging first, then userName, then the token.
        return ReturnResult.success(processTaskCustomExtendManager.todoTaskExtendListByGradeCode(pageNumber, pageSize,userName, accessToken));
    }

    /**
     * Query completed tasks
     */
    @GetMapping("/completeTaskExtendList")
    public ReturnResult completeTaskExtendList(Integer pageNumber, Integer pageSize, String clientId, @RequestBody(required = false) List<RequestCondition> conditions, String accessToken){
        // With required set to false, a request without a body gives null conditions, which are
        // passed to the manager unchanged.
        return ReturnResult.success(processTaskCustomExtendManager.completeTaskExtendList(pageNumber, pageSize, clientId, conditions, accessToken));

    }

    @GetMapping("/completeTaskExtendListByGradeCode")
    public ReturnResult completeTaskExtendListByGradeCode(Integer pageNumber, Integer pageSize, String userName, @RequestBody(required = false) List<RequestCondition> conditions, String accessToken) {
        // The argument order is paging, userName, conditions, then token, matching the manager
        // call.
        return ReturnResult.success(processTaskCustomExtendManager.completeTaskExtendListByGradeCode(pageNumber, pageSize,userName, conditions, accessToken));
    }

    /**
     * Query claim tasks
     */
    @GetMapping("/claimTaskExtendList")
    public ReturnResult claimTaskExtendList(Integer pageNumber, Integer pageSize, String username, @RequestBody(required = false) List<RequestCondition> conditions, String clientId, String accessToken){
        // The arguments follow the manager's order: username, conditions, then clientId. Swapping
        // username and clientId would still compile, because both are Strings.
        return ReturnResult.success(processTaskCustomExtendManager.claimTaskExtendList(pageNumber, pageSize, username, conditions, clientId, accessToken));

    }


    /**
     * Query process instances with associated projects
     */
    @GetMapping("/queryProcessInsWithProject")
    public ReturnResult queryProcessInsWithProject(Integer pageNumber, Integer pageSize, Integer queryType, String clientId, @RequestBody(required = false) List<RequestCondition> conditions, String accessToken){
        // queryType is an Integer that is null when absent and is forwarded unchanged; its meaning
        // is left to the manager.
        return ReturnResult.success(processTaskCustomExtendManager.queryProcessInsWithProject(pageNumber, pageSize, queryType,clientId, conditions, accessToken));
    }


    /**
     * Query process instances with associated projects, including historic processes.
     */
    @GetMapping("/queryProcessInsWithProjectContainHisProcess")
    public ReturnResult queryProcessInsWithProjectContainHisProcess(Integer pageNumber, Integer pageSize, Integer queryType, @RequestBody(required = false) List<RequestCondition> conditions, String accessToken){
        // Unlike queryProcessInsWithProject, this variant takes no clientId, so only paging,
        // queryType, conditions and the token reach the manager.
        return ReturnResult.success(processTaskCustomExtendManager.queryProcessInsWithProjectContainHisProcess(pageNumber, pageSize, queryType,conditions, accessToken));
    }


    /**
     * Query personal process instance list
     */
    @GetMapping("/queryPersonalProcessIns")
    public ReturnResult queryPersonalProcessIns(Integer pageNumber, Integer pageSize, @RequestBody(required = false) List<RequestCondition> conditions, String accessToken){
        // Only paging, conditions and the token are forwarded; no username or clientId is passed.
        return ReturnResult.success(processTaskCustomExtendManager.queryPersonalProcessIns(pageNumber, pageSize,conditions,accessToken));
    }


    /**
     * Query claim And Undo tasks
     */
    @GetMapping("/claimAndUndoTaskExtendList")
    public ReturnResult claimAndUndoTaskExtendList(Integer pageNumber, Integer pageSize, String username, @RequestBody(required = false) List<RequestCondition> conditions, String clientId, String accessToken){
        // The argument order matches claimTaskExtendList, with username before conditions and
        // clientId after them.
        return ReturnResult.success(processTaskCustomExtendManager.claimAndUndoTaskExtendList(pageNumber, pageSize, username, conditions, clientId, accessToken));

    }
}
