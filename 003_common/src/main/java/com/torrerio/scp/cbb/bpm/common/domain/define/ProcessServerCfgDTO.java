/*
 * Groups service-call configurations by the process or task event they hook, and indexes every one
 * by id. Callers feed each ServerCfgDTO through addServerCfg, which records it in idMap and
 * appends it to the one list whose event its serverType matches; getById then looks configs up by
 * id. The per-event lists start as null and are created on first add, so a getter for an event
 * with no configs returns null rather than an empty list. The list setters and setIdMap replace
 * state directly and do not update each other.
 */
package com.torrerio.scp.cbb.bpm.common.domain.define;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import static com.torrerio.scp.cbb.bpm.common.enums.variable.CustomActivityProperty.ABANDONED_URL;
import static com.torrerio.scp.cbb.bpm.common.enums.variable.CustomActivityProperty.AFTER_CREATE_CHECK_URL;
import static com.torrerio.scp.cbb.bpm.common.enums.variable.CustomActivityProperty.AFTER_TASK_END_URL;
import static com.torrerio.scp.cbb.bpm.common.enums.variable.CustomActivityProperty.BACK_COMPENSATION_URL;
import static com.torrerio.scp.cbb.bpm.common.enums.variable.CustomActivityProperty.BEFORE_DELETE_URL;
import static com.torrerio.scp.cbb.bpm.common.enums.variable.CustomActivityProperty.BEFORE_FORWARD_URL;
import static com.torrerio.scp.cbb.bpm.common.enums.variable.CustomActivityProperty.BEFORE_TASK_CREATE_URL;
import static com.torrerio.scp.cbb.bpm.common.enums.variable.CustomActivityProperty.END_FORWARD_URL;
import static com.torrerio.scp.cbb.bpm.common.enums.variable.CustomActivityProperty.END_URL;

/**
 * 流程与服务交互配置
 *
 */
public class ProcessServerCfgDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Each of these nine lists receives configs whose serverType matches one
     * CustomActivityProperty value in addServerCfg; taskBack takes BACK_COMPENSATION_URL.
     */
    private List<ServerCfgDTO> taskBack;

    private List<ServerCfgDTO> taskBeforeForward;

    private List<ServerCfgDTO> taskBeforeCreate;

    private List<ServerCfgDTO> taskAfterEnd;

    private List<ServerCfgDTO> taskEnd;

    private List<ServerCfgDTO> processAfterCreate;

    private List<ServerCfgDTO> processDelete;

    private List<ServerCfgDTO> processAbandoned;

    private List<ServerCfgDTO> processEnd;

    /**
     * Created eagerly, unlike the lists, so addServerCfg and getById work on a new instance;
     * setIdMap(null) would make both throw NullPointerException.
     */
    private Map<String, ServerCfgDTO> idMap= new HashMap<>();


    public Map<String, ServerCfgDTO> getIdMap() {
        return idMap;
    }

    public void setIdMap(Map<String, ServerCfgDTO> idMap) {
        this.idMap = idMap;
    }

    public List<ServerCfgDTO> getTaskBack() {
        return taskBack;
    }

    public void setTaskBack(List<ServerCfgDTO> taskBack) {
        this.taskBack = taskBack;
    }


    public List<ServerCfgDTO> getTaskBeforeForward() {
        return taskBeforeForward;
    }


    public void setTaskBeforeForward(List<ServerCfgDTO> taskBeforeForward) {
        this.taskBeforeForward = taskBeforeForward;
    }


    public List<ServerCfgDTO> getTaskBeforeCreate() {
        return taskBeforeCreate;
    }

    public void setTaskBeforeCreate(List<ServerCfgDTO> taskBeforeCreate) {
        this.taskBeforeCreate = taskBeforeCreate;
    }

    public List<ServerCfgDTO> getTaskEnd() {
        return taskEnd;
    }

    public void setTaskEnd(List<ServerCfgDTO> taskEnd) {
        this.taskEnd = taskEnd;
    }

    public List<ServerCfgDTO> getProcessAfterCreate() {
        return processAfterCreate;
    }

    public void setProcessAfterCreate(List<ServerCfgDTO> processAfterCreate) {
        this.processAfterCreate = processAfterCreate;
    }


    public List<ServerCfgDTO> getProcessDelete() {
        return processDelete;
    }

    public void setProcessDelete(List<ServerCfgDTO> processDelete) {
        this.processDelete = processDelete;
    }

    public List<ServerCfgDTO> getProcessAbandoned() {
        return processAbandoned;
    }

    public void setProcessAbandoned(List<ServerCfgDTO> processAbandoned) {
        this.processAbandoned = processAbandoned;
    }

    public List<ServerCfgDTO> getProcessEnd() {
        return processEnd;
    }

    public void setProcessEnd(List<ServerCfgDTO> processEnd) {
        this.processEnd = processEnd;
    }


    public List<ServerCfgDTO> getTaskAfterEnd() {
        return taskAfterEnd;
    }

    public void setTaskAfterEnd(List<ServerCfgDTO> taskAfterEnd) {
        this.taskAfterEnd = taskAfterEnd;
    }


    /**
     * Records the config under its id, then walks the serverType checks in order and adds it to
     * the first matching list only. For example, a config with id "a" whose serverType equals
     * END_URL.getValue() ends up as idMap["a"] and as a new one-element taskEnd list if taskEnd
     * was null. A type matching none of the nine values is kept only in idMap, and a null
     * serverType matches no branch because equals(null) is false.
     */
    public void addServerCfg(ServerCfgDTO serverCfgDTO) {
        // Put runs before the type checks, so a repeated id replaces the earlier idMap entry while
        // both configs stay in their lists; a null argument throws NullPointerException here.
        idMap.put(serverCfgDTO.getId(), serverCfgDTO);
        if (AFTER_CREATE_CHECK_URL.getValue().equals(serverCfgDTO.getServerType())) {
            // Lazily create the list so events without configs stay null.
            if (null == processAfterCreate) {
                processAfterCreate = new ArrayList<>();
            }
            processAfterCreate.add(serverCfgDTO);
        } else if (BEFORE_DELETE_URL.getValue().equals(serverCfgDTO.getServerType())) {
            if (null == processDelete) {
                processDelete = new ArrayList<>();
            }
            processDelete.add(serverCfgDTO);
        } else if (ABANDONED_URL.getValue().equals(serverCfgDTO.getServerType())) {
            if (null == processAbandoned) {
                processAbandoned = new ArrayList<>();
            }
            processAbandoned.add(serverCfgDTO);
        } else if (END_FORWARD_URL.getValue().equals(serverCfgDTO.getServerType())) {
            // END_FORWARD_URL configs go to the process-level processEnd list, while END_URL below
            // fills taskEnd.
            if (null == processEnd) {
                processEnd = new ArrayList<>();
            }
            processEnd.add(serverCfgDTO);
        } else if (BEFORE_FORWARD_URL.getValue().equals(serverCfgDTO.getServerType())) {
            if (null == taskBeforeForward) {
                taskBeforeForward = new ArrayList<>();
            }
            taskBeforeForward.add(serverCfgDTO);
        } else if (END_URL.getValue().equals(serverCfgDTO.getServerType())) {
            if (null == taskEnd) {
                taskEnd = new ArrayList<>();
            }
            taskEnd.add(serverCfgDTO);
        } else if (BACK_COMPENSATION_URL.getValue().equals(serverCfgDTO.getServerType())) {
            if (null == taskBack) {
                taskBack = new ArrayList<>();
            }
            taskBack.add(serverCfgDTO);
        } else if (BEFORE_TASK_CREATE_URL.getValue().equals(serverCfgDTO.getServerType())) {
            if (null == taskBeforeCreate) {
                taskBeforeCreate = new ArrayList<>();
            }
            taskBeforeCreate.add(serverCfgDTO);
        }else if (AFTER_TASK_END_URL.getValue().equals(serverCfgDTO.getServerType())) {
            if (null == taskAfterEnd) {
                taskAfterEnd = new ArrayList<>();
            }
            taskAfterEnd.add(serverCfgDTO);
        }

    }
    
    /**
     * Returns empty both when the id is absent and when it maps to null; with the default HashMap
     * a null configId is looked up like any other key.
     */
    public Optional<ServerCfgDTO> getById(String configId) {
        return Optional.ofNullable(idMap.get(configId));
    }
}
