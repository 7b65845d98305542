/*
 * Carries the settings for moving a workflow task from its current activity to the next one. These
 * include the process instance and definition, the activity and task ids, candidate roles and
 * users, region and department filter codes, many boolean node flags, the opinion text and the
 * task type. The class only stores values. Every getter returns its field unchanged except
 * getTaskType, which turns null into 0. Some setters return this so calls can be chained, while
 * the rest return void and end a chain. Instances are Serializable and shallow-cloneable, so
 * nested lists and maps are shared, not copied.
 */
package com.torrerio.scp.cbb.bpm.common.domain.manage;

import com.torrerio.scp.base.common.security.sso.domain.dto.UserDTO;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 待办任务流转的数据对象
 */
public class ForwardTaskDTO implements Serializable, Cloneable{
    /**
     * The stream id is fixed at 1L, so instances serialized before a compatible field change still
     * deserialize; changing it makes those streams fail with InvalidClassException. Serializing an
     * instance also writes the lists, maps and ForWardTaskUserDTO objects it holds, so those must
     * be serializable at that time.
     */
    private static final long serialVersionUID = 1L;


    /**
     * Process instance id. toString leaves it out, so text built from toString does not show which
     * instance the task belongs to.
     */
    private String processInsId;
    /**
     * 流程定义ID
     */
    private String procDefId;
    /**
     * 当前节点名
     */

    private String activityName;
    /**
     * 流转后是固定的角色节点 要根据所属区域过滤
     */
    private List<String> roleIds;
    /**
     * 流转后是固定的用户 (值=userName)
     */
    private List<String> usernames;
    /**
     * 当前用户选择的区域
     */
    private String taskRegionCode;
    //角色id
    private String defaultRoleId;
    /**
     * 默认委托用户
     */
    private String defaultUserName;
    /**
     * 默认节点
     */
    private boolean isDefaultNode = false;
    /**
     * 主要负责人节点
     */
    private boolean isInChargeNode = false;
    /**
     * 部门过滤的流程发起人的任务节点
     */
    private boolean isDeptFilterForwardNode = false;
    /**
     * 部门过滤的发起人的任务节点
     */
    private boolean isDepartmentFilterStartUserNode = false;
    /**
     * 是否过滤自己
     */
    private boolean isFilterOwn = false;
    /**
     * 绑定流程发起人的任务节点
     */
    private boolean bindStartUser = false;
    /**
     * 绑定其他节点用户
     */
    private String bindOtherNodeUser;

    /**
     * 是否过滤任务角色
     */
    private boolean roleFilter = false;
    /**
     * 是否根据角色所属区域过滤用户
     */
    private boolean roleRegionFilter = false;
    /**
     * 本节点完成后，在下一节点是否完成后在本节点显示
     */
    private boolean isWaitBeforeEndShow = false;
    /**
     * 是否为会签节点
     */
    private boolean isJoinTask = false;
    /**
     * 是否等待并行转出分支完成后流转到下一节点
     */
    private boolean isWaitForwardNodeEndShowOfProcess = false;
    /**
     * 是否合并当前并行分支任务(合并相同任务名且来自同一节点的任务)到一个任务
     */
    private boolean isMergeTaskOfProcess = false;
    /**
     * 是否为多实例审批节点
     */
    private boolean isMultiBeforeTaskFinished = false;
    /**
     * 自定义属性，用来储存一些自定义需要的信息
     */
    private String customProperty;
    /**
     * 是否流转到起始任务
     */
    private boolean isFirstNode;
    /**
     * 绑定节点人员区域
     */
    private String bingNodeUserRegionCode;
    /**
     * 任务ID
     */
    private String taskId;
    /**
     * 活动ID
     */
    private String activityId;
    /**
     * 选择的角色Id（用于已经配置想要取这些角色的数据,key是procDefId+actId，value是roleId,多个角色用","分隔
     */
    private String selectRoleIds;
    /**
     * 选择的用户名（用于已经配置想要取这些用户的数据,key是procDefId+actId，value是userName,多个用户用","分隔）
     */
    private String selectUserNames;
    /**
     * 任务转发对象列表（选择多部门/多用户时用）
     * 格式：任务1、任务2
     */
    private List<ForWardTaskUserDTO> forWardTaskUserDTOList;
    /***
     *用于转发一次生成多个任务
     */
    private ForWardTaskUserDTO forWardTaskUserDto;

    /**
     * 转发任务加入outcome列表
     */
    private boolean dispatchEnable;


    public String getProcessInsId() {
        return processInsId;
    }

    public void setProcessInsId(String processInsId) {
        this.processInsId = processInsId;
    }


    /**
     * The accessors are named ForWardTaskUserDtoList while the field is forWardTaskUserDTOList.
     * Code that maps by field name and code that maps by accessor name therefore see different
     * property names.
     */
    public List<ForWardTaskUserDTO> getForWardTaskUserDtoList() {
        return forWardTaskUserDTOList;
    }

    /**
     * Keeps the caller's list reference as is, so later changes to that list show through this
     * object and through any clone of it.
     */
    public void setForWardTaskUserDtoList(List<ForWardTaskUserDTO> forWardTaskUserDTOList) {
        this.forWardTaskUserDTOList = forWardTaskUserDTOList;
    }

    /**
     * The single forWardTaskUserDto and the list above are separate fields; setting one neither
     * adds to nor clears the other.
     */
    public ForWardTaskUserDTO getForWardTaskUserDto() {
        return forWardTaskUserDto;
    }

    public void setForWardTaskUserDto(ForWardTaskUserDTO forWardTaskUserDto) {
        this.forWardTaskUserDto = forWardTaskUserDto;
    }

    /**
     * Free text; this class neither parses nor checks its format.
     */
    public String getCustomProperty() {
        return customProperty;
    }

    public void setCustomProperty(String customProperty) {
        this.customProperty = customProperty;
    }

    /**
     * Unlike the other flags, multiNode is a Boolean wrapper with no initializer, so this returns
     * null until setMultiNode is called. Unboxing the result into a boolean before then throws
     * NullPointerException.
     */
    public Boolean getMultiNode() {
        return multiNode;
    }

    public void setMultiNode(Boolean multiNode) {
        this.multiNode = multiNode;
    }

    /**
     * 是否多实例
     */
    private Boolean multiNode;


    /**
     * Fields named isX get accessors isX() and setX(...), so the bean property here is joinTask,
     * not isJoinTask. Every is-prefixed flag in this class follows the same pattern.
     */
    public boolean isJoinTask() {
        return isJoinTask;
    }

    public void setJoinTask(boolean joinTask) {
        isJoinTask = joinTask;
    }

    public boolean isWaitBeforeEndShow() {
        return isWaitBeforeEndShow;
    }

    public void setWaitBeforeEndShow(boolean waitBeforeEndShow) {
        isWaitBeforeEndShow = waitBeforeEndShow;
    }

    public String getBindOtherNodeUser() {
        return bindOtherNodeUser;
    }

    public void setBindOtherNodeUser(String bindOtherNodeUser) {
        this.bindOtherNodeUser = bindOtherNodeUser;
    }

    /**
     * Starts at 0 and changes only through setSequenceMatch; no range check is made, so negative
     * values are stored as given.
     */
    private int sequenceMatch = 0;

    public int getSequenceMatch() {
        return sequenceMatch;
    }

    public void setSequenceMatch(int sequenceMatch) {
        this.sequenceMatch = sequenceMatch;
    }

    /**
     * 节点排序
     */
    private int nodeSort;

    public int getNodeSort() {
        return nodeSort;
    }

    public void setNodeSort(int nodeSort) {
        this.nodeSort = nodeSort;
    }


    /**
     * 指定转办人
     */
    private String assigner;

    public String getAssigner() {
        return assigner;
    }

    public void setAssigner(String assigner) {
        this.assigner = assigner;
    }

    public String getTaskId() {
        return taskId;
    }

    /**
     * Fluent setter: it returns this, so construction can read new
     * ForwardTaskDTO().setTaskId(t).setProcDefId(p).setActivityId(a). A chain has to end before
     * any void setter such as setProcessInsId.
     */
    public ForwardTaskDTO setTaskId(String taskId) {
        this.taskId = taskId;
        return this;
    }

    public String getProcDefId() {
        return procDefId;
    }

    public ForwardTaskDTO setProcDefId(String procDefId) {
        this.procDefId = procDefId;
        return this;
    }

    public String getActivityId() {
        return activityId;
    }

    public ForwardTaskDTO setActivityId(String activityId) {
        this.activityId = activityId;
        return this;
    }

    /**
     * The field has no initializer, so this reads false until setFirstNode(true) is called.
     */
    public boolean isFirstNode() {
        return isFirstNode;
    }

    public void setFirstNode(boolean firstNode) {
        isFirstNode = firstNode;
    }

    public String getActivityName() {
        return activityName;
    }

    public ForwardTaskDTO setActivityName(String activityName) {
        this.activityName = activityName;
        return this;
    }

    /**
     * 是否绑定流程发起人的角色或者用户
     *
     * @return
     */
    public boolean isBindStartUser() {
        return bindStartUser;
    }

    public void setBindStartUser(boolean bindStartUser) {
        this.bindStartUser = bindStartUser;
    }

    /**
     * 是否根据角色过滤系统配置用户
     *
     * @return
     */
    public boolean isRoleFilter() {
        return roleFilter;
    }

    public void setRoleFilter(boolean roleFilter) {
        this.roleFilter = roleFilter;
    }

    /**
     * 是否根据角色所属区域过滤用户
     */
    public boolean isRoleRegionFilter() {
        return roleRegionFilter;
    }

    public void setRoleRegionFilter(boolean roleRegionFilter) {
        this.roleRegionFilter = roleRegionFilter;
    }

    public List<String> getRoleIds() {
        return roleIds;
    }

    public ForwardTaskDTO setRoleIds(List<String> roleIds) {
        this.roleIds = roleIds;
        return this;
    }

    /**
     * Maps a string key to a list of UserDTO. No key format is enforced here, and the map is held
     * by reference, so a shallow clone shares it with the original.
     */
    private Map<String, List<UserDTO>> defaultSelectedUsersDto;

    public Map<String, List<UserDTO>> getDefaultSelectedUsersDto() {
        return defaultSelectedUsersDto;
    }

    public void setDefaultSelectedUsersDto(Map<String, List<UserDTO>> defaultSelectedUsersDto) {
        this.defaultSelectedUsersDto = defaultSelectedUsersDto;
    }

    /**
     * No initializer, so dispatch is off (false) until set.
     */
    public boolean isDispatchEnable() {
        return dispatchEnable;
    }

    public void setDispatchEnable(boolean dispatchEnable) {
        this.dispatchEnable = dispatchEnable;
    }

    public List<String> getUsernames() {
        return usernames;
    }

    public ForwardTaskDTO setUsernames(List<String> usernames) {
        this.usernames = usernames;
        return this;
    }

    public String getTaskRegionCode() {
        return taskRegionCode;
    }

    public ForwardTaskDTO setTaskRegionCode(String taskRegionCode) {
        this.taskRegionCode = taskRegionCode;
        return this;
    }

    /**
     * Held as one joined string, for example "r1,r2" for two roles. Nothing in this class splits
     * it, so readers split on commas themselves; selectUserNames below works the same way.
     */
    public String getSelectRoleIds() {
        return selectRoleIds;
    }

    public ForwardTaskDTO setSelectRoleIds(String selectRoleIds) {
        this.selectRoleIds = selectRoleIds;
        return this;
    }

    public String getSelectUserNames() {
        return selectUserNames;
    }

    public ForwardTaskDTO setSelectUserNames(String selectUserNames) {
        this.selectUserNames = selectUserNames;
        return this;
    }

    /**
     * 流转意见
     */
    private String opinion;

    public String getOpinion() {
        return opinion;
    }

    /**
     * Fluent like setTaskId; the opinion is stored apart from parallelCompleteSyncBackOpinion, and
     * setting one does not touch the other.
     */
    public ForwardTaskDTO setOpinion(String opinion) {
        this.opinion = opinion;
        return this;
    }

    /**
     * 并行任务全部完成后同步大于this.activityName到下一节点的管理流程流转意见
     */
    private String parallelCompleteSyncBackOpinion;

    public String getParallelCompleteSyncBackOpinion() {
        return parallelCompleteSyncBackOpinion;
    }

    public void setParallelCompleteSyncBackOpinion(String parallelCompleteSyncBackOpinion) {
        this.parallelCompleteSyncBackOpinion = parallelCompleteSyncBackOpinion;
    }

    public String getDefaultUserName() {
        return defaultUserName;
    }

    public void setDefaultUserName(String defaultUserName) {
        this.defaultUserName = defaultUserName;
    }

    /**
     * 任务类型0代办1发文2委托
     */
    private Integer taskType = 0;

    public Integer getTaskType() {
        // Turns null into 0. The field starts at 0, but setTaskType(null) can clear it; after that
        // getTaskType() returns 0, while toString, which reads the field directly, prints
        // taskType=null.
        if (taskType == null) {
            return 0;
        }
        return taskType;
    }

    /**
     * Accepts any Integer, including null and values outside the 0 to 2 range named on the field;
     * no check is made here.
     */
    public void setTaskType(Integer taskType) {
        this.taskType = taskType;
    }

    /**
     * 是否默认节点
     *
     * @return
     */
    public boolean isDefaultNode() {
        return isDefaultNode;
    }

    public void setDefaultNode(boolean defaultNode) {
        isDefaultNode = defaultNode;
    }

    /**
     * 是否是主要负责人节点（此节点只能单个人办理）
     *
     * @return
     */
    public boolean isInChargeNode() {
        return isInChargeNode;
    }

    public void setInChargeNode(boolean inChargeNode) {
        isInChargeNode = inChargeNode;
    }

    /**
     * 是否部门过滤的流程发起人
     *
     * @return
     */
    public boolean isDeptFilterForwardNode() {
        return isDeptFilterForwardNode;
    }

    public void setDeptFilterForwardNode(boolean deptFilterForwardNode) {
        isDeptFilterForwardNode = deptFilterForwardNode;
    }

    public boolean isDepartmentFilterStartUserNode() {
        return isDepartmentFilterStartUserNode;
    }

    public void setDepartmentFilterStartUserNode(boolean departmentFilterStartUserNode) {
        isDepartmentFilterStartUserNode = departmentFilterStartUserNode;
    }

    public String getDefaultRoleId() {
        return defaultRoleId;
    }

    public void setDefaultRoleId(String defaultRuleId) {
        this.defaultRoleId = defaultRuleId;
    }


    public boolean isFilterOwn() {
        return isFilterOwn;
    }

    public void setFilterOwn(boolean filterOwn) {
        isFilterOwn = filterOwn;
    }

    /**
     * Free-form string with no default. toString prints it inside quotes, so a null mode shows as
     * mode='null'.
     */
    private String mode;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public boolean isWaitForwardNodeEndShowOfProcess() {
        return isWaitForwardNodeEndShowOfProcess;
    }

    public void setWaitForwardNodeEndShowOfProcess(boolean waitForwardNodeEndShowOfProcess) {
        isWaitForwardNodeEndShowOfProcess = waitForwardNodeEndShowOfProcess;
    }

    public boolean isMergeTaskOfProcess() {
        return isMergeTaskOfProcess;
    }

    public void setMergeTaskOfProcess(boolean mergeTaskOfProcess) {
        isMergeTaskOfProcess = mergeTaskOfProcess;
    }

    public boolean isMultiBeforeTaskFinished() {
        return isMultiBeforeTaskFinished;
    }

    public void setMultiBeforeTaskFinished(boolean multiBeforeTaskFinished) {
        isMultiBeforeTaskFinished = multiBeforeTaskFinished;
    }

    @Override
    public String toString() {
        // Builds the text from a fixed subset of fields. processInsId, taskRegionCode,
        // customProperty, multiNode, the forwarding user list and object, priority, category and
        // most flags declared after isJoinTask are not printed, so two objects can print alike and
        // still differ. Lists print through their own toString.
        return "ForwardTaskDTO{" +
                "procDefId='" + procDefId + '\'' +
                ", activityName='" + activityName + '\'' +
                ", roleIds=" + roleIds +
                ", usernames=" + usernames +
                ", defaultRoleId='" + defaultRoleId + '\'' +
                ", defaultUserName='" + defaultUserName + '\'' +
                ", isDefaultNode=" + isDefaultNode +
                ", isInChargeNode=" + isInChargeNode +
                ", isDeptFilterForwardNode=" + isDeptFilterForwardNode +
                ", isFilterOwn=" + isFilterOwn +
                ", bindStartUser=" + bindStartUser +
                ", roleFilter=" + roleFilter +
                ", isWaitBeforeEndShow=" + isWaitBeforeEndShow +
                ", isJoinTask=" + isJoinTask +
                ", taskId='" + taskId + '\'' +
                ", activityId='" + activityId + '\'' +
                ", selectRoleIds='" + selectRoleIds + '\'' +
                ", selectUserNames='" + selectUserNames + '\'' +
                ", assigner='" + assigner + '\'' +
                ", taskType=" + taskType +
                ", opinion='" + opinion + '\'' +
                ", nodeSort=" + nodeSort +
                ", mode='" + mode + '\'' +
                '}';
    }

    /**
     * 这个是浅拷贝，对象里面具有对象引用的不会拷贝到一个新的对象
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Object.clone copies each field value. Primitives and Strings end up independent, but
        // roleIds, usernames, the ForWardTaskUserDTO list and object, and the maps stay shared:
        // adding a role id to the clone's list also changes the original's. Being protected, it
        // can be called only from this package or from subclasses.
        return super.clone();
    }

    public boolean isSingleUser() {
        return singleUser;
    }

    /**
     * Fluent setter, like setSignKey below, so both can sit in the same chain as setTaskId.
     */
    public ForwardTaskDTO setSingleUser(boolean singleUser) {
        this.singleUser = singleUser;
        return this;
    }

    public String getSignKey() {
        return signKey;
    }

    public ForwardTaskDTO setSignKey(String signKey) {
        this.signKey = signKey;
        return this;
    }
    public boolean isBackTask() {
        return backTask;
    }

    public void setBackTask(boolean backTask) {
        this.backTask = backTask;
    }

    public String getDeptFilterCode() {
        return deptFilterCode;
    }

    public void setDeptFilterCode(String deptFilterCode) {
        this.deptFilterCode = deptFilterCode;
    }

    /**
     * 默认人显示规则 single 单人  multi多人
     */
    private int defaultUserEnabled;

    public int getDefaultUserEnabled() {
        return defaultUserEnabled;
    }

    public void setDefaultUserEnabled(int defaultUserEnabled) {
        this.defaultUserEnabled = defaultUserEnabled;
    }
    /**
     * 部门字段过滤
     */
    private String deptFilterCode;

    /**
     * 关联区域字段过滤
     */
    private String filerRegionCode;

    /**
     * The three region code fields, taskRegionCode, filerRegionCode and bingNodeUserRegionCode,
     * are stored independently; none is derived from another here.
     */
    public String getFilerRegionCode() {
        return filerRegionCode;
    }

    public void setFilerRegionCode(String filerRegionCode) {
        this.filerRegionCode = filerRegionCode;
    }

    public String getBingNodeUserRegionCode() {
        return bingNodeUserRegionCode;
    }

    public void setBingNodeUserRegionCode(String bingNodeUserRegionCode) {
        this.bingNodeUserRegionCode = bingNodeUserRegionCode;
    }

    /**
     * 单人办理模式下，生成任务可选状态的key
     */
    private String signKey;
    /**
     * 是否单人办理
     */
    private boolean singleUser = false;
    /**
     * 是否回退任务
     */
    private boolean backTask = false;
    /**
     * Reads 50 when never set; setPriority accepts any int without a range check.
     */
    private int priority = 50;

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * No initializer, so getCategory returns null until set; nodeGroup below behaves the same way.
     */
    private String category;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
    /**
     * Starts at 0 and is stored as a plain int with no check. It is independent of the
     * dispatchEnable flag, and setting one does not change the other.
     */
    private int dispatchStatus = 0;

    private String nodeGroup;

    public String getNodeGroup() {
        return nodeGroup;
    }

    public void setNodeGroup(String nodeGroup) {
        this.nodeGroup = nodeGroup;
    }

    public int getDispatchStatus() {
        return dispatchStatus;
    }

    public void setDispatchStatus(int dispatchStatus) {
        this.dispatchStatus = dispatchStatus;
    }


    /**
     * 默认用户
     */
    private Map<String, List<String>> defaultUsers;

    /**
     * Maps a key to lists of usernames. It is separate from defaultSelectedUsersDto, which holds
     * UserDTO lists, and this class does not keep the two in step.
     */
    public Map<String, List<String>> getDefaultUsers() {
        return defaultUsers;
    }

    public void setDefaultUsers(Map<String, List<String>> defaultUsers) {
        this.defaultUsers = defaultUsers;
    }


    /**
     * 绑定模式，默认单人,多人为0
     */
    private boolean bindComplete = false;

    /**
     * Reads false unless setBindComplete(true) is called.
     */
    public boolean isBindComplete() {
        return bindComplete;
    }

    public void setBindComplete(boolean bindComplete) {
        this.bindComplete = bindComplete;
    }

    /**
     * Reads false by default, as does finishAutoComplete below; each changes only through its own
     * setter.
     */
    private boolean internalCirculationComplete = false;

    public boolean isInternalCirculationComplete() {
        return internalCirculationComplete;
    }

    public void setInternalCirculationComplete(boolean internalCirculationComplete) {
        this.internalCirculationComplete = internalCirculationComplete;
    }

    private boolean finishAutoComplete = false;

    public boolean isFinishAutoComplete() {
        return finishAutoComplete;
    }

    public void setFinishAutoComplete(boolean finishAutoComplete) {
        this.finishAutoComplete = finishAutoComplete;
    }
}
