/*
 * Holds the settings for calling a server from a process task: the process and task keys it
 * belongs to, server type, HTTP URL, method and body, a name, error and redo options, creation
 * time and sort order. Most setters return this so configuration can be chained, and the error and
 * redo options start with defaults rather than null.
 */
package com.torrerio.scp.cbb.bpm.common.domain.define;

import java.io.Serializable;
import java.util.Date;

public class ServerCfgDTO implements Serializable {
    /**
     * 版本号
     */
    private static final long serialVersionUID = 1L;

    private String id;

    private String procDefKey;

    private String taskDefKey;

    private String serverType;

    private String httpUrl;

    private String httpMethod;

    private String httpBody;

    private String name;

    /**
     * Defaults to EXCEPTION; the value persists unless a caller overwrites it, and the setter
     * accepts null.
     */
    private String throwError = "EXCEPTION";

    /**
     * Defaults to 1; any Integer, including null, can replace it.
     */
    private Integer redoStrategyWhenSuccess = 1;

    private Date createTime;
    //排序
    private Integer sort;

    public String getId() {
        return id;
    }

    public ServerCfgDTO setId(String id) {
        this.id = id;
        return this;
    }

    public String getProcDefKey() {
        return procDefKey;
    }

    public ServerCfgDTO setProcDefKey(String procDefKey) {
        this.procDefKey = procDefKey;
        return this;
    }

    public String getTaskDefKey() {
        return taskDefKey;
    }

    public ServerCfgDTO setTaskDefKey(String taskDefKey) {
        this.taskDefKey = taskDefKey;
        return this;
    }

    public String getServerType() {
        return serverType;
    }

    public ServerCfgDTO setServerType(String serverType) {
        this.serverType = serverType;
        return this;
    }

    public String getHttpUrl() {
        return httpUrl;
    }

    public ServerCfgDTO setHttpUrl(String httpUrl) {
        this.httpUrl = httpUrl;
        return this;
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    public ServerCfgDTO setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
        return this;
    }

    public String getHttpBody() {
        return httpBody;
    }

    public ServerCfgDTO setHttpBody(String httpBody) {
        this.httpBody = httpBody;
        return this;
    }

    /**
     * Maps a missing name to "" so callers can concatenate or compare without a null check; an
     * explicitly set value comes back unchanged.
     */
    public String getName() {
        if (null == name)
            return "";

        return name;
    }

    public ServerCfgDTO setName(String name) {
        this.name = name;
        return this;
    }

    public String getThrowError() {
        return throwError;
    }

    public ServerCfgDTO setThrowError(String throwError) {
        this.throwError = throwError;
        return this;
    }

    public Integer getRedoStrategyWhenSuccess() {
        return redoStrategyWhenSuccess;
    }

    /**
     * Returns void, unlike the other setters here, so it cannot sit inside a setter chain and must
     * be called as its own statement.
     */
    public void setRedoStrategyWhenSuccess(Integer redoStrategyWhenSuccess) {
        this.redoStrategyWhenSuccess = redoStrategyWhenSuccess;
    }

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Keeps the given Date object itself, so mutating it afterwards changes this bean's creation
     * time.
     */
    public ServerCfgDTO setCreateTime(Date createTime) {
        this.createTime = createTime;
        return this;
    }
	public Integer getSort() {
		return sort;
	}
	
	public ServerCfgDTO setSort(Integer sort) {
		this.sort = sort;
		return this;
	}

}
