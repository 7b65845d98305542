/*
 * Describes one form-access rule: for a given process and node, which element of which HTML form
 * is in which state, and which action permission applies. An instance is created through the
 * six-argument constructor and can then be changed field by field through its setters.
 */
package com.torrerio.scp.cbb.bpm.common.domain.common;

import java.io.Serializable;

/**
 * 流程表单权限DTO
 */
public class ProcFormAccessDTO implements Serializable {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 3529436172925143786L;

    /**
     * 表单所属的流程
     */
    private String procName;
    /**
     * 所属的流程节点
     */
    private String nodeName;
    /**
     * 该节点表单元素的状态
     */
    private String formStateName;

    /**
     * 流程表单HTML的ID
     */
    private String formHtmlId;
    /**
     * 流程表单元素名称
     */
    private String formElementName;

    /**
     * 动作权限名称
     */
    private String accessName;


    /**
     * This is the only constructor, so no instance exists without all six values being passed.
     * Every parameter is a String, so swapping two arguments still compiles; keep the order
     * procName, nodeName, formStateName, formHtmlId, formElementName, accessName.
     */
    public ProcFormAccessDTO(String procName, String nodeName, String formStateName, String formHtmlId, String formElementName, String accessName) {
        this.procName = procName;
        this.nodeName = nodeName;
        this.formStateName = formStateName;
        this.formHtmlId = formHtmlId;
        this.formElementName = formElementName;
        this.accessName = accessName;
    }

    public String getFormHtmlId() {
        return formHtmlId;
    }

    public void setFormHtmlId(String formHtmlId) {
        this.formHtmlId = formHtmlId;
    }

    public String getFormElementName() {
        return formElementName;
    }

    public void setFormElementName(String formElementName) {
        this.formElementName = formElementName;
    }

    public String getProcName() {
        return procName;
    }

    public void setProcName(String procName) {
        this.procName = procName;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public String getFormStateName() {
        return formStateName;
    }

    public void setFormStateName(String formStateName) {
        this.formStateName = formStateName;
    }

    public String getAccessName() {
        return accessName;
    }

    public void setAccessName(String accessName) {
        this.accessName = accessName;
    }
}
