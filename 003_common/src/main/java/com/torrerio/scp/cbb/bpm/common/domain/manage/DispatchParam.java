/*
 * Holds thirteen settings for one dispatch: instance and definition identifiers, the activity id,
 * department and region filters, a custom role filter, a Redis refresh switch, task extension
 * config, the operator, the process starter, a user filter rule and an ignore-self flag. Code
 * outside the package gets an instance through builder(), sets fields by chained calls on
 * DispatchParamBuilder, and finishes with build(). build() passes every builder field to the
 * package-private constructor in one fixed order. Builder fields that are never set arrive as null
 * or false. Public setters remain on the built object, so it can still be changed after build.
 */
package com.torrerio.scp.cbb.bpm.common.domain.manage;

import com.torrerio.scp.cbb.bpm.common.domain.define.TaskExtendCfgDTO;

/**
 * 根据Builder模式重新建造的一个参数类
 */

public class DispatchParam {

    /**
     * 流程实例ID
     */
    private String processInstanceId;

    /**
     * 流程定义ID或者流程定义Key
     */
    private String processDefKey;

    /**
     * 活动ID
     */
    private String activityId;

    /**
     * 是否部门数据过滤
     */
    private boolean isDepartmentFilterNode;

    /**
     *  自定义处理人过滤参数
     */
    private CustomRoleFilter customRoleFilter;

    /**
     * 是否自动刷新redis
     */
    private boolean autoRefreshRedis;

    /**
     * 程序扩展删减参数
     */
    private TaskExtendCfgDTO taskExtendCfgDTO;

    /**
     * 操作人
     */
    private String optUser;

    /**
     * 流程发起人用户名
     */
    private String startUserName;

    /**
     * 所在区划
     */
    private String filerRegionCode;

    /**
     * 自定义区划
     */
    private String customRegionCode;

    /**
     * 用户自定义过滤规则
     */
    private String userFilterRule;


    /**
     * 是否忽略自己
     */
    private boolean ignoreSelf;


    /**
     * Package-private, so outside this package the builder is the only way to create an instance.
     * Parameters are positional and the region codes follow the department flag, not
     * field-declaration order. Many neighbouring parameters are Strings, so a swapped argument
     * still compiles and silently misassigns values. A new field has to be added here, in build()
     * and in the builder at matching positions.
     */
    DispatchParam(String processInstanceId, String processDefKey, String activityId, boolean isDepartmentFilterNode, String filerRegionCode, String customRegionCode, CustomRoleFilter customRoleFilter, boolean autoRefreshRedis, TaskExtendCfgDTO taskExtendCfgDTO, String optUser, String startUserName, String userFilterRule, boolean ignoreSelf) {
        this.processInstanceId = processInstanceId;
        this.processDefKey = processDefKey;
        this.activityId = activityId;
        this.isDepartmentFilterNode = isDepartmentFilterNode;
        this.filerRegionCode = filerRegionCode;
        this.customRegionCode = customRegionCode;
        this.customRoleFilter = customRoleFilter;
        this.autoRefreshRedis = autoRefreshRedis;
        this.taskExtendCfgDTO = taskExtendCfgDTO;
        this.optUser = optUser;
        this.startUserName = startUserName;
        this.userFilterRule = userFilterRule;
        this.ignoreSelf = ignoreSelf;
    }

    /**
     * Each call returns a fresh builder, so values set for one dispatch never carry over into
     * another built from a separate call.
     */
    public static DispatchParamBuilder builder() {
        return new DispatchParamBuilder();
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public String getProcessDefKey() {
        return processDefKey;
    }

    public String getActivityId() {
        return activityId;
    }

    /**
     * Under JavaBeans naming, this getter and setDepartmentFilterNode describe a property called
     * departmentFilterNode, not isDepartmentFilterNode.
     */
    public boolean isDepartmentFilterNode() {
        return isDepartmentFilterNode;
    }

    public String getFilerRegionCode() {
        return filerRegionCode;
    }

    public String getCustomRegionCode() {
        return customRegionCode;
    }


    public CustomRoleFilter getCustomRoleFilter() {
        return customRoleFilter;
    }

    public boolean isAutoRefreshRedis() {
        return autoRefreshRedis;
    }

    public TaskExtendCfgDTO getTaskExtendCfgDTO() {
        return taskExtendCfgDTO;
    }

    public String getOptUser() {
        return optUser;
    }

    public String getStartUserName() {
        return startUserName;
    }

    public String getUserFilterRule() {
        return userFilterRule;
    }

    public boolean isIgnoreSelf() {
        return ignoreSelf;
    }

    /**
     * Mirrors every field of the outer class. Each method stores one value and returns this, and
     * build() checks nothing, so a missing processInstanceId simply yields an instance holding
     * null there.
     */
    public static class DispatchParamBuilder {
        private String processInstanceId;
        private String processDefKey;
        private String activityId;
        private boolean isDepartmentFilterNode;
        private String filerRegionCode;
        private String customRegionCode;
        private CustomRoleFilter customRoleFilter;
        private boolean autoRefreshRedis;
        private TaskExtendCfgDTO taskExtendCfgDTO;
        private String optUser;
        private String startUserName;
        private String userFilterRule;
        private boolean ignoreSelf;


        /**
         * Package-private like the outer constructor, so code in other packages must start from
         * DispatchParam.builder().
         */
        DispatchParamBuilder() {

        }

        public DispatchParamBuilder processInstanceId(String processInstanceId) {
            this.processInstanceId = processInstanceId;
            return this;
        }

        public DispatchParamBuilder processDefKey(String processDefKey) {
            this.processDefKey = processDefKey;
            return this;
        }

        public DispatchParamBuilder activityId(String activityId) {
            this.activityId = activityId;
            return this;
        }

        /**
         * Named after the field rather than with a verb. If it is never called, the built object
         * gets false.
         */
        public DispatchParamBuilder isDepartmentFilterNode(boolean isDepartmentFilterNode) {
            this.isDepartmentFilterNode = isDepartmentFilterNode;
            return this;
        }

        public DispatchParamBuilder filerRegionCode(String filerRegionCode) {
            this.filerRegionCode = filerRegionCode;
            return this;
        }

        public DispatchParamBuilder customRegionCode(String customRegionCode) {
            this.customRegionCode = customRegionCode;
            return this;
        }

        public DispatchParamBuilder customRoleFilter(CustomRoleFilter customRoleFilter) {
            this.customRoleFilter = customRoleFilter;
            return this;
        }

        public DispatchParamBuilder autoRefreshRedis(boolean autoRefreshRedis) {
            this.autoRefreshRedis = autoRefreshRedis;
            return this;
        }

        public DispatchParamBuilder taskExtendCfgDTO(TaskExtendCfgDTO taskExtendCfgDTO) {
            this.taskExtendCfgDTO = taskExtendCfgDTO;
            return this;
        }

        public DispatchParamBuilder optUser(String optUser) {
            this.optUser = optUser;
            return this;
        }

        public DispatchParamBuilder startUserName(String startUserName) {
            this.startUserName = startUserName;
            return this;
        }

        public DispatchParamBuilder userFilterRule(String userFilterRule) {
            this.userFilterRule = userFilterRule;
            return this;
        }

        public DispatchParamBuilder ignoreSelf(boolean ignoreSelf) {
            this.ignoreSelf = ignoreSelf;
            return this;
        }


        /**
         * Copies the builder's current values into a new object, so the same builder can be
         * changed and built again without touching earlier results. The CustomRoleFilter and
         * TaskExtendCfgDTO references are shared, not copied.
         */
        public DispatchParam build() {
            return new DispatchParam(processInstanceId, processDefKey, activityId, isDepartmentFilterNode, filerRegionCode, customRegionCode, customRoleFilter, autoRefreshRedis, taskExtendCfgDTO, optUser, startUserName, userFilterRule, ignoreSelf);
        }

        @Override
        public String toString() {
            // Describes the builder's pending values, not a built DispatchParam, which keeps
            // Object's toString. The split "," + " autoRefreshRedis" yields the same separator as
            // the other entries.
            return "DispatchParam.DispatchParamBuilder(processInstanceId=" + this.processInstanceId + ", processDefKey=" + this.processDefKey + ", activityId=" + this.activityId + ", isDepartmentFilterNode=" + this.isDepartmentFilterNode + ", filerRegionCode=" + this.filerRegionCode + ", customRegionCode=" + this.customRegionCode + ", customRoleFilter=" + this.customRoleFilter + "," + " autoRefreshRedis=" + this.autoRefreshRedis + ", taskExtendCfgDTO=" + this.taskExtendCfgDTO + ", optUser=" + this.optUser + ", startUserName=" + this.startUserName + ", userFilterRule=" + this.userFilterRule + ", ignoreSelf=" + this.ignoreSelf + ")";
        }
    }

    /**
     * These setters let callers change any field after build(), so an instance handed to other
     * code is not fixed; changes here never reach the builder it came from.
     */
    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public void setProcessDefKey(String processDefKey) {
        this.processDefKey = processDefKey;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    /**
     * The name drops the is prefix that the builder method and the getter keep.
     */
    public void setDepartmentFilterNode(boolean departmentFilterNode) {
        isDepartmentFilterNode = departmentFilterNode;
    }

    public void setFilerRegionCode(String filerRegionCode) {
        this.filerRegionCode = filerRegionCode;
    }

    public void setCustomRegionCode(String customRegionCode) {
        this.customRegionCode = customRegionCode;
    }

    public void setCustomRoleFilter(CustomRoleFilter customRoleFilter) {
        this.customRoleFilter = customRoleFilter;
    }

    public void setAutoRefreshRedis(boolean autoRefreshRedis) {
        this.autoRefreshRedis = autoRefreshRedis;
    }

    public void setTaskExtendCfgDTO(TaskExtendCfgDTO taskExtendCfgDTO) {
        this.taskExtendCfgDTO = taskExtendCfgDTO;
    }

    public void setOptUser(String optUser) {
        this.optUser = optUser;
    }

    public void setStartUserName(String startUserName) {
        this.startUserName = startUserName;
    }

    public void setUserFilterRule(String userFilterRule) {
        this.userFilterRule = userFilterRule;
    }

    public void setIgnoreSelf(boolean ignoreSelf) {
        this.ignoreSelf = ignoreSelf;
    }
}
