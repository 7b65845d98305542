/*
 * Groups the help-node entries of one process under its definition key and name. toString prints
 * the list, which in turn prints each HelpNodeDTO through that class's own toString.
 */
package com.torrerio.scp.cbb.bpm.common.domain.manage;

import java.util.List;

/**
 * 查询流程帮助节点数据传输对象
 */
public class ProcessHelpNodeInfo {
    private String processDefKey;
    private String processName;
    private List<HelpNodeDTO> helpNodeDTOList;

    public String getProcessDefKey() {
        return processDefKey;
    }

    public void setProcessDefKey(String processDefKey) {
        this.processDefKey = processDefKey;
    }

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    /**
     * The accessors are named HelpNodeDtoList while the field is helpNodeDTOList. The list is
     * stored and returned by reference, not copied.
     */
    public List<HelpNodeDTO> getHelpNodeDtoList() {
        return helpNodeDTOList;
    }

    public void setHelpNodeDtoList(List<HelpNodeDTO> helpNodeDTOList) {
        this.helpNodeDTOList = helpNodeDTOList;
    }

    @Override
    public String toString() {
        return "ProcessHelpNodeInfo{" +
                "processDefKey='" + processDefKey + '\'' +
                ", processName='" + processName + '\'' +
                ", helpNodeDTOList=" + helpNodeDTOList +
                '}';
    }
}
