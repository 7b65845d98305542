/*
 * Carries the same first-node and previous-node lists as BackNode, but has an other-node list in
 * place of the skip-node list and no toString override. Fields start null, and setters store the
 * caller's list reference directly, so later edits to that list show through here.
 */
package com.torrerio.scp.cbb.bpm.common.domain.manage;

import java.util.List;

public class BackNodesDTO {
    /**
     * 第一节点列表
     */
    private List<BackTaskDTO> firstNodeList;
    /**
     * 前节点列表
     */
    private List<BackTaskDTO> prevNodeList;
    /**
     * 其他节点列表
     */
    private List<BackTaskDTO> otherNodeList;

    public List<BackTaskDTO> getFirstNodeList() {
        return firstNodeList;
    }

    public void setFirstNodeList(List<BackTaskDTO> firstNodeList) {
        this.firstNodeList = firstNodeList;
    }

    public List<BackTaskDTO> getPrevNodeList() {
        return prevNodeList;
    }

    public void setPrevNodeList(List<BackTaskDTO> prevNodeList) {
        this.prevNodeList = prevNodeList;
    }

    public List<BackTaskDTO> getOtherNodeList() {
        return otherNodeList;
    }

    public void setOtherNodeList(List<BackTaskDTO> otherNodeList) {
        this.otherNodeList = otherNodeList;
    }
}
