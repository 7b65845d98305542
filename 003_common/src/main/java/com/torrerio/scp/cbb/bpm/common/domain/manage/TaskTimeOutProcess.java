/*
 * Groups lists of start-user region, process definition name, definition key, category and
 * department values with a single instance name and two Strings that bound a task start time. Each
 * setter stores its argument unchanged, keeping lists by reference rather than copying them, and
 * returns this so calls chain. Every field stays null until set.
 */
package com.torrerio.scp.cbb.bpm.common.domain.manage;

import java.util.List;

public class TaskTimeOutProcess {
	//任务启动行政区域
	private List<String> startUserRegion;
	//流程实例名称
	private String processInsName;
	//流程定义名称
	private List<String> processDefName;
	//流程定义key
	private List<String> processDefKey;
	//流程实例类别
	private List<String> category;
	//发起部门
	private List<String> departmentIds;
	//任务开始时间起始
	private String taskStartBeginTime;
	//任务开始时间终止
	private String taskStartEndTime;

	public List<String> getStartUserRegion() {
		return startUserRegion;
	}

	public TaskTimeOutProcess setStartUserRegion(List<String> startUserRegion) {
		this.startUserRegion = startUserRegion;
		return this;
	}

	public String getProcessInsName() {
		return processInsName;
	}

	public TaskTimeOutProcess setProcessInsName(String processInsName) {
		this.processInsName = processInsName;
		return this;
	}

	public List<String> getProcessDefName() {
		return processDefName;
	}

	public TaskTimeOutProcess setProcessDefName(List<String> processDefName) {
		this.processDefName = processDefName;
		return this;
	}

	public List<String> getProcessDefKey() {
		return processDefKey;
	}

	public TaskTimeOutProcess setProcessDefKey(List<String> processDefKey) {
		this.processDefKey = processDefKey;
		return this;
	}

	public List<String> getCategory() {
		return category;
	}

	public TaskTimeOutProcess setCategory(List<String> category) {
		this.category = category;
		return this;
	}

	public List<String> getDepartmentIds() {
		return departmentIds;
	}

	public TaskTimeOutProcess setDepartmentIds(List<String> departmentIds) {
		this.departmentIds = departmentIds;
		return this;
	}

	public String getTaskStartBeginTime() {
		return taskStartBeginTime;
	}

	public TaskTimeOutProcess setTaskStartBeginTime(String taskStartBeginTime) {
		this.taskStartBeginTime = taskStartBeginTime;
		return this;
	}

	public String getTaskStartEndTime() {
		return taskStartEndTime;
	}

	public TaskTimeOutProcess setTaskStartEndTime(String taskStartEndTime) {
		this.taskStartEndTime = taskStartEndTime;
		return this;
	}
}
