/*
 * Deprecated catalogue of query keys. Each key is one string built from a field name, an
 * underscore and an operator suffix, for example taskId_eq or startTime_gt. value() returns that
 * string, and the constant name mirrors it in upper case. The fields cover tasks, process
 * instances, definitions, generic text, number and date slots, and sort options.
 */
package com.torrerio.scp.cbb.bpm.common.enums.manage;

@Deprecated

public enum QueryKey {
	
	/**
	 * The suffixes eq, notEq, like, in, gt, egt, lt and elt match QueryJudge codes; neq, asc and
	 * desc do not.
	 */
	TASKID_EQ("taskId_eq"),
	TASKID_IN("taskId_in"), //in 查询
	
	TASKASSIGIN_EQ("taskAssigin_eq"),
	
	TASKKEY_EQ("taskKey_eq"),
	
	TASK_STATUS_QUERY_EQ("task_status_query_eq"),
	
	TASKTYPE_EQ("taskType_eq"),
	
	TASKTYPE_NOTEQ("taskType_notEq"),
	
	TASKNAME_EQ("taskName_eq"),
	
	STARTTIME_EQ("startTime_eq"),
		
	PROCESSINSTANCEID_EQ("processInstanceId_eq"),
	
	PROCESSINSTANCEID_IN("processInstanceId_in"), //in 查询
	
	PROCESSINSTANCENAME_EQ("processInstanceName_eq"),
	
	PROCSTATUS_EQ("procStatus_eq"),
	
	PROC_TIMEOUT_STATUS_EQ("procTimeOutStatus_eq"),
	
	ENDTIME_EQ("endTime_eq"),
	
	PRIORITY_EQ("priority_eq"),
	
	STARTUSERID_EQ("startUserId_eq"), //启动用户ID查询
	
	STARTUSERNAME_EQ("startUserName_eq"), //启动用户姓名查询
	
	PROCESSDEFID_EQ("processDefId_eq"),
	
	PROCESSKEY_EQ("processKey_eq"),
	
	PROCESS_STRATEGY_EQ("process_strategy_eq"),
	
	PROCESSDEFNAME_EQ("processDefName_eq"),
	
	STATE_EQ("state_eq"),
	
	DELEGATION_EQ("delegation_eq"),
	
	CATEGORY_EQ("category_eq"),
	
	TASKDUEDAYS_EQ("taskDueDays_eq"),
	
	TASKDUEHOURS_EQ("taskDueHours_eq"),
	
	TASKTIMEOUTDAYS_EQ("taskTimeoutDays_eq"), 
	
	TASKTIMEOUTHOURS_EQ("taskTimeoutHours_eq"),
	
	PROJECTID_EQ("projectId_eq"), 
	
	PROJECTNAME_EQ("projectName_eq"), 
	
	TASK_ORG_ID_EQ("taskOrg_eq"), 
	
	/**
	 * Generic numbered slots. text1 to text9 support eq and like, and num1 to num3 support eq
	 * only. date1 and date2 support eq plus the neq, gt, egt, lt and elt forms further down.
	 */
	TEXT1_EQ("text1_eq"),
	TEXT2_EQ("text2_eq"), 
	TEXT3_EQ("text3_eq"),
	TEXT4_EQ("text4_eq"), 
	TEXT5_EQ("text5_eq"),
	TEXT6_EQ("text6_eq"), 
	TEXT7_EQ("text7_eq"),
	TEXT8_EQ("text8_eq"), 
	TEXT9_EQ("text9_eq"),
	
	NIM1_EQ("num1_eq"),
	NUM2_EQ("num2_eq"),
	NUM3_EQ("num3_eq"),
	
	DATE1_EQ("date1_eq"),
	DATE2_EQ("date2_eq"),
	
	TASKASSIGIN_LIKE("taskAssigin_like"),
	
	TASKASSIGIN_NAME_LIKE("taskAssiginName_like"),
	
	TASKNAME_LIKE("taskName_like"),
	
	PROCESSINSTANCENAME_LIKE("processInstanceName_like"),
	
	PROCESSDEFNAME_LIKE("processDefName_like"),
	
	PROJECTNAME_LIKE("projectName_like"), 
	
	STARTUSERNAME_LIKE("startUserName_like"),
	
	TASK_ORG_ID_LIKE("taskOrg_like"), 
	
	TEXT1_LIKE("text1_like"), 
	TEXT2_LIKE("text2_like"),
	TEXT3_LIKE("text3_like"), 
	TEXT4_LIKE("text4_like"),
	TEXT5_LIKE("text5_like"), 
	TEXT6_LIKE("text6_like"),
	TEXT7_LIKE("text7_like"), 
	TEXT8_LIKE("text8_like"),
	TEXT9_LIKE("text9_like"),
	
	STARTTIME_NEQ("startTime_neq"),
	STARTTIME_GT("startTime_gt"),
	STARTTIME_EGT("startTime_egt"),
	STARTTIME_LT("startTime_lt"),
	STARTTIME_ELT("startTime_elt"),
	
	/**
	 * endTime has only the inclusive bounds elt and egt, with no strict or not-equal form.
	 */
	ENDTIME_ELT("endTime_elt"),
	ENDTIME_EGT("endTime_egt"),
	
	DATE1_NEQ("date1_neq"),
	DATE1_GT("date1_gt"),
	DATE1_EGT("date1_egt"),
	DATE1_LT("date1_lt"),
	DATE1_ELT("date1_elt"),
	
	DATE2_NEQ("date2_neq"),
	DATE2_GT("date2_gt"),
	DATE2_EGT("date2_egt"),
	DATE2_LT("date2_lt"),
	DATE2_ELT("date2_elt"),
	
	PROC_TIMEOUT_DAY_EGT("proc_timeout_day_egt"), //超期天数  大于等于
	PROC_TIMEOUT_DAY_ELT("proc_timeout_day_elt"), //超期天数  小于等于
	
	/**
	 * The only key with no underscore and operator suffix.
	 */
	ORDER_BY("orderBy"),
	
	/**
	 * Sort keys put the direction, desc or asc, where the operator suffix would go.
	 */
	STARTTIME_DESC("startTime_desc"),
	STARTTIME_ASC("startTime_asc"),
	
	ENDTIME_DESC("endTime_desc"),
	ENDTIME_ASC("endTime_asc"),

	//支持批量查询
	TASKASSIGIN_IN("taskAssigin_in"), //批量用户名
	PROCESSDEFNAME_IN("processDefName_in"), //批量流程定义名称

	TASK_ROLE_ID_IN("taskAssRoleId_in"), //任务角色ID
	/**
	 * The second semicolon after the last constant is an empty declaration and has no effect.
	 */
	TASK_ROLE_IN("taskAssRole_in"); ;//任务角色
	
	private final String value;

	private QueryKey(String v) {
		value = v;
	}

	
	public String value() {
		return value;
	}

	
}
