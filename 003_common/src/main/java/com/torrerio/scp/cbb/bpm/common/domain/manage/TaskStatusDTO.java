/*
 * Describes the state and behaviour switches of a single pending task as a set of flags and text
 * values, each read and written through its own accessor with no logic in between. Boolean fields
 * carry an is prefix, but their accessors are named isX and setX without repeating it, so the bean
 * property of isFirst is first, and setSign(boolean sign) writes isSign. Every flag starts false
 * except isBack, which starts true, and the String fields start null. Nothing links the flags, so
 * combinations such as isFirst and isLast both true are accepted as set.
 */
package com.torrerio.scp.cbb.bpm.common.domain.manage;

/**
 * 代办任务状态
 *
 */
public class TaskStatusDTO {

    /**
     * These = false initialisers equal the value Java gives boolean fields anyway; only isBack
     * below departs from it.
     */
    private boolean isFirst = false;

    private boolean isLast = false;

    private boolean isRead = false;

    private boolean isJoin = false;

    private boolean isEnd = false;

    //常规节点
    private boolean isDefaultNode = false;

    //主办节点
    private boolean isInChargeNode = false;

    //部门筛选节点
    private boolean isDeptFilterForwardNode = false;

    //流程启动部门筛选节点
    private boolean isDepartmentFilterStartUserNode = false;

    //过滤自己
    private boolean isFilterOwn=false;

    private boolean isWaitTaskComplete = false;

    private boolean isWaitAllRunTaskEndShow = false;

    private boolean isWaitForwardAllNodeEndShow = false;

    /**
     * This is the only flag that starts true. A new TaskStatusDTO reports isBack() as true until
     * setBack(false) is called, so code that builds one from scratch must clear it explicitly
     * where it should not apply.
     */
    private boolean isBack = true;

    private boolean isPlatformVerify = false;

    private boolean isBackToFirst = false;

    private String defaultReceiver;

    private boolean isSign = false;

    private String signKey;

    private String customizeProperty;

    /**
     * mustFile and timeType are Strings despite their yes-or-no comments, so callers compare text
     * values. Null means unset, which differs from any explicit no.
     */
    private String mustFile;// 是否需要上传文档

    private String timeType;// 是否是工作日

    /**
     * time is also a String, and this class never parses it, so its unit and format are decided by
     * whoever fills it.
     */
    private String time;

    private String formKey;//嵌入式表单

    /**
     * Unlike the other flags this field has no is prefix, yet its accessors are still isAllCheck
     * and setAllCheck, so its bean property is allCheck.
     */
    private boolean allCheck = false;

    public String getFormKey() {
        return formKey;
    }

    public void setFormKey(String formKey) {
        this.formKey = formKey;
    }

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMustFile() {
        return mustFile;
    }

    public void setMustFile(String mustFile) {
        this.mustFile = mustFile;
    }

    public String getDefaultReceiver() {
        return defaultReceiver;
    }

    public void setDefaultReceiver(String defaultReceiver) {
        this.defaultReceiver = defaultReceiver;
    }

    public boolean isSign() {
        return isSign;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this prefix. Renaming
     * the parameter to isSign would turn the line into a self-assignment that leaves the field
     * unchanged.
     */
    public void setSign(boolean sign) {
        isSign = sign;
    }

    public String getSignKey() {
        return this.signKey;
    }

    public void setSignKey(String signKey) {
        this.signKey = signKey;
    }

    public boolean isBackToFirst() {
        return isBackToFirst;
    }

    public void setBackToFirst(boolean backToFirst) {
        isBackToFirst = backToFirst;
    }

    public boolean isPlatformVerify() {
        return isPlatformVerify;
    }

    public void setPlatformVerify(boolean platformVerify) {
        isPlatformVerify = platformVerify;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public boolean isWaitAllRunTaskEndShow() {
        return isWaitAllRunTaskEndShow;
    }

    public void setWaitAllRunTaskEndShow(boolean waitAllRunTaskEndShow) {
        isWaitAllRunTaskEndShow = waitAllRunTaskEndShow;
    }

    public String getCustomizeProperty() {
        return customizeProperty;
    }

    public void setCustomizeProperty(String customizeProperty) {
        this.customizeProperty = customizeProperty;
    }

    public boolean isBack() {
        return isBack;
    }

    public void setBack(boolean back) {
        isBack = back;
    }

    public boolean isWaitTaskComplete() {
        return isWaitTaskComplete;
    }

    public void setWaitTaskComplete(boolean waitTaskComplete) {
        isWaitTaskComplete = waitTaskComplete;
    }

    public boolean isDefaultNode() {
        return isDefaultNode;
    }

    public void setDefaultNode(boolean defaultNode) {
        isDefaultNode = defaultNode;
    }

    public boolean isInChargeNode() {
        return isInChargeNode;
    }

    public void setInChargeNode(boolean inChargeNode) {
        isInChargeNode = inChargeNode;
    }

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

    public boolean isFilterOwn() {
        return isFilterOwn;
    }

    public void setFilterOwn(boolean filterOwn) {
        isFilterOwn = filterOwn;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public boolean isJoin() {
        return isJoin;
    }

    public void setJoin(boolean join) {
        isJoin = join;
    }

    public boolean isWaitForwardAllNodeEndShow() {
        return isWaitForwardAllNodeEndShow;
    }

    public boolean isAllCheck() {
        return allCheck;
    }

    public void setAllCheck(boolean allCheck) {
        this.allCheck = allCheck;
    }

    public void setWaitForwardAllNodeEndShow(boolean waitForwardAllNodeEndShow) {
        isWaitForwardAllNodeEndShow = waitForwardAllNodeEndShow;
    }

}
