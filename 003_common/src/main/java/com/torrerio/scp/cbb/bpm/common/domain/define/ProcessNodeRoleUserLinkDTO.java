package com.torrerio.scp.cbb.bpm.common.domain.define;

import java.util.List;

/**
 * All fields are plain holders. Only isShow has a default value.
 */
public class ProcessNodeRoleUserLinkDTO {

    /**
     * 是否展示配置
     */
    private boolean isShow = true;

    /**
     * @return the isShow
     */
    public boolean isShow() {
        // The default is true, so a new instance shows the configuration until setShow(false) is
        // called.
        return isShow;
    }

    /**
     * @param isShow the isShow to set
     */
    public void setShow(boolean isShow) {
        // The isShow()/setShow pair follows the JavaBeans boolean naming pattern, so bean-based
        // tools see the property as "show", not "isShow".
        this.isShow = isShow;
    }

    /**
     * 默认办理人员
     */
    private String defaultUser;


    /**
     * 默认办理人员账号
     */
    private String defaultUserAlias;


    /**
     * 交办前活动节点参与者
     */
    private List<String> beforeNodeOrgs;

    /**
     * 交办前活动节点参与者名称
     */
    private List<String> beforeNodeOrgNames;


    /**
     * @return the defaultUser
     */
    public String getDefaultUser() {
        return defaultUser;
    }

    /**
     * @param defaultUser the defaultUser to set
     */
    public void setDefaultUser(String defaultUser) {
        this.defaultUser = defaultUser;
    }

    /**
     * @return the defaultUserAlias
     */
    public String getDefaultUserAlias() {
        return defaultUserAlias;
    }

    /**
     * @param defaultUserAlias the defaultUserAlias to set
     */
    public void setDefaultUserAlias(String defaultUserAlias) {
        this.defaultUserAlias = defaultUserAlias;
    }

    /**
     * @return the beforeNodeOrgs
     */
    public List<String> getBeforeNodeOrgs() {
        return beforeNodeOrgs;
    }

    /**
     * @param beforeNodeOrgs the beforeNodeOrgs to set
     */
    public void setBeforeNodeOrgs(List<String> beforeNodeOrgs) {
        this.beforeNodeOrgs = beforeNodeOrgs;
    }

    /**
     * @return the beforeNodeOrgNames
     */
    public List<String> getBeforeNodeOrgNames() {
        // This class does not keep this list aligned in length or order with beforeNodeOrgs.
        // Callers pairing names with orgs must ensure that themselves.
        return beforeNodeOrgNames;
    }

    /**
     * @param beforeNodeOrgNames the beforeNodeOrgNames to set
     */
    public void setBeforeNodeOrgNames(List<String> beforeNodeOrgNames) {
        this.beforeNodeOrgNames = beforeNodeOrgNames;
    }
}
