/*
 * Holds three lists of BackTaskDTO entries, grouped as first-node, previous-node and skip-node
 * targets. The plain getters and setters keep the caller's list reference, and each list stays
 * null until it is set.
 */
package com.torrerio.scp.cbb.bpm.common.domain.manage;

import java.util.List;

public class BackNode {

    /**
     * 第一节点列表
     */
    private List<BackTaskDTO> firstNodeList;
    /**
     * 前节点列表
     */
    private List<BackTaskDTO> prevNodeList;
    /**
     * 跨越节点列表
     */
    private List<BackTaskDTO> skipNodeList;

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

    public List<BackTaskDTO> getSkipNodeList() {
        return skipNodeList;
    }

    public void setSkipNodeList(List<BackTaskDTO> skipNodeList) {
        this.skipNodeList = skipNodeList;
    }

    @Override
    public String toString() {
        // Each list prints through its own toString and so through BackTaskDTO's, which is not
        // overridden, so entries print as class name and hash; a null list prints as null.
        return "BackNode{" +
                "firstNodeList=" + firstNodeList +
                ", prevNodeList=" + prevNodeList +
                ", skipNodeList=" + skipNodeList +
                '}';
    }
}
