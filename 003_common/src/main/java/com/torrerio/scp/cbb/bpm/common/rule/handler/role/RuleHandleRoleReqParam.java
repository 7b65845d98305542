/*
 * Carries the inputs for role rule handling: a selection-mode string and three string lists for
 * include-all, include-listed and exclude-listed, on top of the fields inherited from
 * RuleHandleReqParam. An instance is handed to RuleRoleHandler.setRoleHandlerRespData, which
 * writes its result into a separate response DTO rather than returning one.
 */
package com.torrerio.scp.cbb.bpm.common.rule.handler.role;

import com.torrerio.scp.cbb.bpm.common.rule.RuleHandleReqParam;

import java.util.List;

import lombok.Data;

/**
 * 描述：规则处理传入参数
 */
@Data
public class RuleHandleRoleReqParam extends RuleHandleReqParam {
    // 当前任务处理人选择方式
    private String sureOne;
    /**
     * 包含:所有
     */
    private List<String> containsAll;

    /**
     * 包含:在列表中的
     */
    private List<String> containsList;

    /**
     * 不包含:在列表的都不要
     */
    private List<String> noContainsList;


    public String getSureOne() {
        return sureOne;
    }

    public List<String> getContainsAll() {
        return containsAll;
    }

    public List<String> getContainsList() {
        return containsList;
    }

    public List<String> getNoContainsList() {
        return noContainsList;
    }

    public void setSureOne(String sureOne) {
        this.sureOne = sureOne;
    }

    /**
     * Stores the caller's list reference as is; a list field that is never set reads back as null.
     */
    public void setContainsAll(List<String> containsAll) {
        this.containsAll = containsAll;
    }

    public void setContainsList(List<String> containsList) {
        this.containsList = containsList;
    }

    public void setNoContainsList(List<String> noContainsList) {
        this.noContainsList = noContainsList;
    }

}
