/*
 * Pairs a previous-node list with a help-node list of NodeInfoDTO entries. Both start null, and
 * the setters keep the caller's list reference without copying it.
 */
package com.torrerio.scp.cbb.bpm.common.domain.manage;

import java.util.List;

/**
 * 存放前节点和协办节点信息列表类
 */
public class BeforeNodeInfoDTO {
    /**
     * 前节点列表
     */
    private List<NodeInfoDTO> prevNodeList;
    /**
     * 协办节点列表
     */
    private List<NodeInfoDTO> helpNodeList;

    public List<NodeInfoDTO> getPrevNodeList() {
        return prevNodeList;
    }

    public void setPrevNodeList(List<NodeInfoDTO> prevNodeList) {
        this.prevNodeList = prevNodeList;
    }

    public List<NodeInfoDTO> getHelpNodeList() {
        return helpNodeList;
    }

    public void setHelpNodeList(List<NodeInfoDTO> helpNodeList) {
        this.helpNodeList = helpNodeList;
    }
}
