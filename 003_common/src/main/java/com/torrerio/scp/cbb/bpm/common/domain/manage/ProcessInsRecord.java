/*
 * Bundles a process instance id with a StatisticsProcDTO, a ProcessInstanceData object and a map
 * of column values. Each is stored and returned by reference without checks.
 */
package com.torrerio.scp.cbb.bpm.common.domain.manage;

import java.io.Serializable;
import java.util.Map;

/**
 * Serializable with no declared serialVersionUID, so Java derives one from the class shape, and
 * any field change can make older streams unreadable. Serializing an instance also requires the
 * held objects and the map values to be serializable.
 */
public class ProcessInsRecord implements Serializable {
    /**
     * 流程实例Id
     */
    private String proInsId;
    /**
     * UI映射过来的Dto
     */
    private StatisticsProcDTO statisticsProcDto;
    /**
     * 流程实例所在任务对象
     */
    private ProcessInstanceData processInstanceData;
    /**
     * DB中的记录映射
     */
    private Map<String, Object> maps;

    public String getProInsId() {
        return proInsId;
    }

    public void setProInsId(String proInsId) {
        this.proInsId = proInsId;
    }

    public StatisticsProcDTO getStatisticsProcDto() {
        return statisticsProcDto;
    }

    public void setStatisticsProcDto(StatisticsProcDTO statisticsProcDto) {
        this.statisticsProcDto = statisticsProcDto;
    }

    public ProcessInstanceData getProcessInstanceData() {
        return processInstanceData;
    }

    public void setProcessInstanceData(ProcessInstanceData processInstanceData) {
        this.processInstanceData = processInstanceData;
    }

    public Map<String, Object> getMaps() {
        return maps;
    }

    public void setMaps(Map<String, Object> maps) {
        this.maps = maps;
    }
}
