/*
 * Base for BPMN rule handlers. A subclass takes on the seven handler interfaces plus two abstract
 * hooks, one that works out and stores a per-thread rule result for a request and one that removes
 * it. The concrete part is a set of matchers for department, region, role and user rules. Each
 * matcher reads the same-named field from a request parameter and a response DTO and hands the
 * pair to one of four shared comparisons. Those comparisons treat an empty value on either side as
 * no constraint and return true, so a rule can reject only when both sides hold data.
 */
package com.torrerio.scp.cbb.bpm.common.rule;

import cn.hutool.core.util.StrUtil;

import com.torrerio.scp.cbb.bpm.common.rule.dto.RuleHandleDeptRespDTO;
import com.torrerio.scp.cbb.bpm.common.rule.dto.RuleHandleRegionRespDTO;
import com.torrerio.scp.cbb.bpm.common.rule.dto.RuleHandleRoleRespDTO;
import com.torrerio.scp.cbb.bpm.common.rule.dto.RuleHandleUserRespDTO;
import com.torrerio.scp.cbb.bpm.common.rule.handler.dept.RuleDeptHandler;
import com.torrerio.scp.cbb.bpm.common.rule.handler.dept.RuleHandleDeptReqParam;
import com.torrerio.scp.cbb.bpm.common.rule.handler.dispatch.RuleDispatchHandler;
import com.torrerio.scp.cbb.bpm.common.rule.handler.due.RuleDueHandler;
import com.torrerio.scp.cbb.bpm.common.rule.handler.nodes.RuleNodeHandler;
import com.torrerio.scp.cbb.bpm.common.rule.handler.region.RuleHandleRegionReqParam;
import com.torrerio.scp.cbb.bpm.common.rule.handler.region.RuleRegionHandler;
import com.torrerio.scp.cbb.bpm.common.rule.handler.role.RuleHandleRoleReqParam;
import com.torrerio.scp.cbb.bpm.common.rule.handler.role.RuleRoleHandler;
import com.torrerio.scp.cbb.bpm.common.rule.handler.user.RuleHandleUserReqParam;
import com.torrerio.scp.cbb.bpm.common.rule.handler.user.RuleUserHandler;

import java.util.List;

import org.springframework.util.CollectionUtils;

/**
 * Bpmn操作抽象类
 */
public abstract class AbstractRuleBpmnHandler implements RuleNodeHandler, RuleDueHandler, RuleDispatchHandler, RuleDeptHandler, RuleRegionHandler, RuleRoleHandler, RuleUserHandler{
    /***************************************************************************************/
    /**** 根据传递的入参给出特定的规则返回值，并设置到线程执行结果Threadlocal里 ****/
    /***************************************************************************************/
    public abstract void executeAndSetThreadHandleResult(RuleHandleReqParam ruleHandleReqParam);

    /***************************************************************************************/
    /**** 移除线程执行结果Threadlocal里 ****/
    /***************************************************************************************/
    public abstract void cleanThreadHandleResult(RuleHandleReqParam ruleHandleReqParam);

    /***************************************************************************************/
    /**** 部门规则 ****/
    /***************************************************************************************/
    public boolean isDeptSureOne(RuleHandleDeptReqParam ruleHandleDeptReqParam, RuleHandleDeptRespDTO ruleHandleDeptRespDTO) {
        // Both arguments must be non-null because their getters are called directly. Only the
        // fields they return may be null or empty.
        String sureOneReq = ruleHandleDeptReqParam.getSureOne();
        String sureOneResp = ruleHandleDeptRespDTO.getSureOne();
        // Delegates to isSureOne, so an empty request or response value passes.
        return isSureOne(sureOneReq, sureOneResp);
    }

    /**
     * Passes when every department in the request list appears in the response list, or when
     * either list is empty.
     */
    public boolean isDeptContainsAll(RuleHandleDeptReqParam ruleHandleDeptReqParam, RuleHandleDeptRespDTO ruleHandleDeptRespDTO) {
        List<String> containsAllReq = ruleHandleDeptReqParam.getContainsAll();
        List<String> containsAllResp = ruleHandleDeptRespDTO.getContainsAll();
        return isContainsAll(containsAllReq, containsAllResp);
    }

    /**
     * Passes when the two department lists share at least one entry, or when either list is empty.
     */
    public boolean isDeptContainsList(RuleHandleDeptReqParam ruleHandleDeptReqParam, RuleHandleDeptRespDTO ruleHandleDeptRespDTO) {
        List<String> containsListReq = ruleHandleDeptReqParam.getContainsList();
        List<String> containsListResp = ruleHandleDeptRespDTO.getContainsList();
        return isContainsList(containsListReq, containsListResp);
    }

    /**
     * Passes when the lists share no entry, or when either list is empty. An empty response list
     * therefore never excludes anything.
     */
    public boolean isDeptNoContainsList(RuleHandleDeptReqParam ruleHandleDeptReqParam, RuleHandleDeptRespDTO ruleHandleDeptRespDTO) {
        List<String> noContainsListReq = ruleHandleDeptReqParam.getNoContainsList();
        List<String> noContainsListResp = ruleHandleDeptRespDTO.getNoContainsList();
        return isNoContainsList(noContainsListReq, noContainsListResp);
    }

    /***************************************************************************************/
    /**** 管辖规则 ****/
    /***************************************************************************************/
    public boolean isRegionSureOne(RuleHandleRegionReqParam ruleHandleRegionReqParam, RuleHandleRegionRespDTO ruleHandleRegionRespDTO) {
        // The region matchers mirror the department ones field for field and differ only in the
        // parameter and DTO types.
        String sureOneReq = ruleHandleRegionReqParam.getSureOne();
        String sureOneResp = ruleHandleRegionRespDTO.getSureOne();
        return isSureOne(sureOneReq, sureOneResp);
    }

    public boolean isRegionContainsAll(RuleHandleRegionReqParam ruleHandleRegionReqParam, RuleHandleRegionRespDTO ruleHandleRegionRespDTO) {
        List<String> containsAllReq = ruleHandleRegionReqParam.getContainsAll();
        List<String> containsAllResp = ruleHandleRegionRespDTO.getContainsAll();
        return isContainsAll(containsAllReq, containsAllResp);
    }

    public boolean isRegionContainsList(RuleHandleRegionReqParam ruleHandleRegionReqParam, RuleHandleRegionRespDTO ruleHandleRegionRespDTO) {
        List<String> containsListReq = ruleHandleRegionReqParam.getContainsList();
        List<String> containsListResp = ruleHandleRegionRespDTO.getContainsList();
        return isContainsList(containsListReq, containsListResp);
    }

    public boolean isRegionNoContainsList(RuleHandleRegionReqParam ruleHandleRegionReqParam, RuleHandleRegionRespDTO ruleHandleRegionRespDTO) {
        List<String> noContainsListReq = ruleHandleRegionReqParam.getNoContainsList();
        List<String> noContainsListResp = ruleHandleRegionRespDTO.getNoContainsList();
        return isNoContainsList(noContainsListReq, noContainsListResp);
    }

    /***************************************************************************************/
    /**** 岗位规则 ****/
    /***************************************************************************************/
    public boolean isRoleSureOne(RuleHandleRoleReqParam ruleHandleRoleReqParam, RuleHandleRoleRespDTO ruleHandleRoleRespDTO) {
        // The role matchers follow the same pattern against the role DTO.
        String sureOneReq = ruleHandleRoleReqParam.getSureOne();
        String sureOneResp = ruleHandleRoleRespDTO.getSureOne();
        return isSureOne(sureOneReq, sureOneResp);
    }

    public boolean isRoleContainsAll(RuleHandleRoleReqParam ruleHandleRoleReqParam, RuleHandleRoleRespDTO ruleHandleRoleRespDTO) {
        List<String> containsAllReq = ruleHandleRoleReqParam.getContainsAll();
        List<String> containsAllResp = ruleHandleRoleRespDTO.getContainsAll();
        return isContainsAll(containsAllReq, containsAllResp);
    }

    public boolean isRoleContainsList(RuleHandleRoleReqParam ruleHandleRoleReqParam, RuleHandleRoleRespDTO ruleHandleRoleRespDTO) {
        List<String> containsListReq = ruleHandleRoleReqParam.getContainsList();
        List<String> containsListResp = ruleHandleRoleRespDTO.getContainsList();
        return isContainsList(containsListReq, containsListResp);
    }

    public boolean isRoleNoContainsList(RuleHandleRoleReqParam ruleHandleRoleReqParam, RuleHandleRoleRespDTO ruleHandleRoleRespDTO) {
        List<String> noContainsListReq = ruleHandleRoleReqParam.getNoContainsList();
        List<String> noContainsListResp = ruleHandleRoleRespDTO.getNoContainsList();
        return isNoContainsList(noContainsListReq, noContainsListResp);
    }

    /***************************************************************************************/
    /**** 用户规则 ****/
    /***************************************************************************************/
    public boolean isUserSureOne(RuleHandleUserReqParam ruleHandleUserReqParam, RuleHandleUserRespDTO ruleHandleUserRespDTO) {
        // The user matchers follow the same pattern against the user DTO.
        String sureOneReq = ruleHandleUserReqParam.getSureOne();
        String sureOneResp = ruleHandleUserRespDTO.getSureOne();
        return isSureOne(sureOneReq, sureOneResp);
    }

    public boolean isUserContainsAll(RuleHandleUserReqParam ruleHandleUserReqParam, RuleHandleUserRespDTO ruleHandleUserRespDTO) {
        List<String> containsAllReq = ruleHandleUserReqParam.getContainsAll();
        List<String> containsAllResp = ruleHandleUserRespDTO.getContainsAll();
        return isContainsAll(containsAllReq, containsAllResp);
    }

    public boolean isUserContainsList(RuleHandleUserReqParam ruleHandleUserReqParam, RuleHandleUserRespDTO ruleHandleUserRespDTO) {
        List<String> containsListReq = ruleHandleUserReqParam.getContainsList();
        List<String> containsListResp = ruleHandleUserRespDTO.getContainsList();
        return isContainsList(containsListReq, containsListResp);
    }

    public boolean isUserNoContainsList(RuleHandleUserReqParam ruleHandleUserReqParam, RuleHandleUserRespDTO ruleHandleUserRespDTO) {
        List<String> noContainsListReq = ruleHandleUserReqParam.getNoContainsList();
        List<String> noContainsListResp = ruleHandleUserRespDTO.getNoContainsList();
        return isNoContainsList(noContainsListReq, noContainsListResp);
    }

    /***************************************************************************************/
    /**** isSureOne() ****/
    /***************************************************************************************/
    public boolean isSureOne(String doReqStr, String doRespStr) {
        // StrUtil.isEmpty is true for null or "" but not for whitespace, so " " is compared as a
        // real value.
        if (StrUtil.isEmpty(doReqStr)) {
            return true;
        }
        if (StrUtil.isEmpty(doRespStr)) {
            return true;
        }
        // Null-safe, case-sensitive equality: "A" against "A" passes and "A" against "a" fails.
        // Null on either side never reaches this line.
        return StrUtil.equals(doReqStr, doRespStr);
    }

    /***************************************************************************************/
    /**** isContainsAll() ****/
    /***************************************************************************************/
    public boolean isContainsAll(List<String> doReqList, List<String> doRespList) {
        // These guards change the result. Without them, a non-empty request against an empty
        // response would give false, but here it gives true. They also keep null lists from being
        // dereferenced.
        if (CollectionUtils.isEmpty(doRespList)) {
            return true;
        }
        if (CollectionUtils.isEmpty(doReqList)) {
            return true;
        }
        // Request [a, b] against response [a, b, c] gives true, while [a, d] gives false because d
        // is missing. Duplicates in the request change nothing. Each contains call scans the
        // response list, so the cost grows with the product of the two sizes.
        return doReqList.stream()
                .allMatch(s -> doRespList.contains(s));
    }

    /***************************************************************************************/
    /**** isContainsList() ****/
    /***************************************************************************************/
    public boolean isContainsList(List<String> doReqList, List<String> doRespList) {
        // Without these guards, anyMatch would return false when either list is empty; here both
        // cases pass.
        if (CollectionUtils.isEmpty(doRespList)) {
            return true;
        }
        if (CollectionUtils.isEmpty(doReqList)) {
            return true;
        }
        // True if any request entry is in the response: [x, a] against [a, b] is true, and [x]
        // against [a, b] is false.
        return doReqList.stream()
                .anyMatch(s -> doRespList.contains(s));
    }

    /***************************************************************************************/
    /**** isNoContainsList() ****/
    /***************************************************************************************/
    public boolean isNoContainsList(List<String> doReqList, List<String> doRespList) {
        // Here the guards change the outcome only for null lists, because noneMatch over an empty
        // request, or against an empty response, is already true. What they add is avoiding a
        // NullPointerException.
        if (CollectionUtils.isEmpty(doRespList)) {
            return true;
        }
        if (CollectionUtils.isEmpty(doReqList)) {
            return true;
        }
        // [a] against [a, b] is false, and [x] against [a, b] is true.
        return doReqList.stream()
                .noneMatch(s -> doRespList.contains(s));
    }

}
