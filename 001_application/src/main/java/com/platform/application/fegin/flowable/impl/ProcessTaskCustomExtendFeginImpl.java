/*
 * Implements ProcessTaskCustomExtendFegin as a Spring component in which every task query returns
 * null. That covers the paged to-do, completed, claimed and process-instance queries and the
 * list-valued count queries, for any conditions, paging values, client id or token. Nothing is
 * forwarded, filtered or counted here, so callers get null instead of an empty Page or empty list
 * and must check for it. The interface keeps paging arguments in differing positions from method
 * to method, so calls and any future body must follow each signature's own order.
 */
package com.platform.application.fegin.flowable.impl;

import com.platform.application.fegin.flowable.ProcessTaskCustomExtendFegin;
import com.torrerio.scp.cbb.bpm.common.domain.common.RequestCondition;

import java.util.List;
import java.util.Map;

import org.springframework.data.domain.Page;
import org.springframework.stereotype.Component;

@Component
public class ProcessTaskCustomExtendFeginImpl implements ProcessTaskCustomExtendFegin {
    @Override
    public Page<Map<String, Object>> todoTaskExtendList(String clientId, Integer pageNumber, Integer pageSize, List<RequestCondition> conditions, String access_token) {
        return null;
    }

    @Override
    public Page<Map<String, Object>> todoTaskExtendListByGradeCode(String userName, Integer pageSize, Integer pageNumber, String access_token) {
        return null;
    }


    @Override
    public Page<Map<String, Object>> completeTaskExtendList(List<RequestCondition> conditions, Integer pageSize, Integer pageNumber, String clientId, String access_token) {
        return null;
    }

    @Override
    public Page<Map<String, Object>> completeTaskExtendListByGradeCode(List<RequestCondition> conditions, String userName, Integer pageSize, Integer pageNumber, String access_token){
        return null;
    }

    @Override
    public Page<Map<String, Object>> claimTaskExtendList(List<RequestCondition> conditions, String username, Integer pageSize, Integer pageNumber, String clientId, String access_token) {
        return null;
    }

    @Override
    public Page<Map<String, Object>> queryProcessInsWithProject(List<RequestCondition> conditions, Integer queryType, Integer pageSize, Integer pageNumber, String clientId, String access_token) {
        return null;
    }

    @Override
    public Page<Map<String, Object>> queryProcessInsWithProjectContainHisProcess(List<RequestCondition> conditions,Integer queryType,Integer pageSize,Integer pageNumber,String access_token) {
        return null;
    }

    @Override
    public Page<Map<String, Object>> queryPersonalProcessIns(List<RequestCondition> conditions, Integer pageSize, Integer pageNumber, String access_token) {
        return null;
    }

    @Override
    public Page<Map<String, Object>> claimAndUndoTaskExtendList(List<RequestCondition> conditions, String username, Integer pageSize, Integer pageNumber, String clientId, String access_token) {
        return null;
    }

    /**
     * Count queries return a list of maps rather than a single number; here it is null for every
     * expandField and parameter list.
     */
    @Override
    public List<Map<String, Object>> unToDoTaskListCount(String expandField, List<RequestCondition> paramList, String access_token) {
        return null;
    }

    @Override
    public List<Map<String, Object>> abandonProcListCount(String expandField, List<RequestCondition> paramList, String access_token) {
        return null;
    }

    @Override
    public List<Map<String, Object>> completeTaskListCount(String expandField, List<RequestCondition> paramList, String access_token) {
        return null;
    }


    /**
     * Unlike the other count methods, this one takes the condition list before expandField.
     */
    @Override
    public List<Map<String, Object>> completeTaskExtendOnlyProcCount(List<RequestCondition> paramList, String expandField, String access_token) {
        return null;
    }

    /**
     * The only count query that also takes a user name and client id; it returns null for every
     * combination of them.
     */
    @Override
    public List<Map<String, Object>> claimTaskExtendCount(List<RequestCondition> paramList, String username, String clientId, String expandField, String access_token) {
        return null;
    }
}
