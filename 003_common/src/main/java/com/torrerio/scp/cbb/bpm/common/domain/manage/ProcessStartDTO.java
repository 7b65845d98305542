/*
 * Carries the inputs for starting a process instance as a mutable bean. Each field is private and
 * reached only through a getter and setter that read or write it with no check, default or
 * conversion. It extends BaseTenantEntity, so whatever that type declares travels with these
 * values too. Nothing here validates fields or ties them to each other; any rule about which
 * fields must be set before use lives in the code that fills or reads the object.
 */
package com.torrerio.scp.cbb.bpm.common.domain.manage;

import com.torrerio.scp.cbb.bpm.common.bean.BaseTenantEntity;

import java.util.Collection;
import java.util.Date;

/***
 * 流程启动参数信息Dto
 */
public class ProcessStartDTO extends BaseTenantEntity {
    /**
     * Fields start as null except priority, which is a primitive int and so starts at 0. An unset
     * priority therefore cannot be told apart from an explicit 0, while the Integer fields below
     * can stay null to mean not given.
     */
    private String id;
    private String processDefKey;
    private String username;
    /**
     * Held by reference: setRoleCodes keeps the caller's collection itself, not a copy, so later
     * changes to that collection show through getRoleCodes. A null argument is stored as given.
     */
    private Collection<String> roleCodes;
    private String regionCode;
    private String processInstanceName;
    private int priority;
    private String workDayId;
    private String category;
    private String department;
    /**
     * procDueLimtMin, isPriority, verifyRoleDepartment and mode are boxed Integer, so code that
     * unboxes them into an int or uses them in arithmetic throws NullPointerException when they
     * were never set.
     */
    private Integer procDueLimtMin;
    private Integer isPriority;
    private String desc;
    private Integer verifyRoleDepartment;
    private Integer mode;
    /**
     * The field is spelled OptTime, but the accessors getOptTime and setOptTime give the bean
     * property optTime, so tools that read fields rather than accessors see the capitalised name.
     * The Date is kept by reference, so mutating the passed Date afterwards also changes what
     * getOptTime returns.
     */
    private Date OptTime;
    private String ipAddr;
    /**
     * 获得流程id
     *
     * @return ProcessStartDTO.id
     */
    public String getId() {
        return id;
    }

    /**
     * 获得流程定义key
     *
     * @return ProcessStartDTO.processDefKey
     */
    public String getProcessDefKey() {
        return processDefKey;
    }

    /**
     * 获得用户id
     *
     * @return ProcessStartDTO.username
     */
    public String getUsername() {
        return username;
    }

    /**
     * 获得角色编码
     *
     * @return ProcessStartDTO.roleCodes
     */
    public Collection<String> getRoleCodes() {
        return roleCodes;
    }

    /**
     * 获得行政区域编码
     *
     * @return ProcessStartDTO.regionCode
     */
    public String getRegionCode() {
        return regionCode;
    }

    /**
     * 获得流程实例名称
     *
     * @return ProcessStartDTO.processInstanceName
     */
    public String getProcessInstanceName() {
        return processInstanceName;
    }

    /**
     * 获得优先级
     *
     * @return ProcessStartDTO.priority
     */
    public int getPriority() {
        // Returns 0 when setPriority was never called, because the field is a primitive.
        return priority;
    }

    /**
     * 获得设置工作日id
     *
     * @return ProcessStartDTO.workDayId
     */
    public String getWorkDayId() {
        return workDayId;
    }

    /**
     * 获得流程实例类别
     *
     * @return ProcessStartDTO.category
     */
    public String getCategory() {
        return category;
    }

    /**
     * 获得可见部门
     *
     * @return ProcessStartDTO.department
     */
    public String getDepartment() {
        return department;
    }

    /**
     * 获得总期限(分钟值)
     *
     * @return ProcessStartDTO.procDueLimtMin
     */
    public Integer getProcDueLimtMin() {
        return procDueLimtMin;
    }

    /**
     * 获得是否设置优先级
     *
     * @return ProcessStartDTO.isPriority
     */
    public Integer getIsPriority() {
        // The type is Integer, not boolean, so the accessor takes the get prefix and the bean
        // property is named isPriority rather than priority, which would clash with the int
        // property above.
        return isPriority;
    }

    /**
     * 获得描述
     *
     * @return ProcessStartDTO.desc
     */
    public String getDesc() {
        return desc;
    }

    /**
     * 获得角色验证部门
     *
     * @return ProcessStartDTO.verifyRoleDepartment
     */
    public Integer getVerifyRoleDepartment() {
        return verifyRoleDepartment;
    }

    /**
     * 获得任务分派方式
     *
     * @return ProcessStartDTO.mode
     */
    public Integer getMode() {
        return mode;
    }

    /**
     * 获得操作时间
     *
     * @return ProcessStartDTO.OptTime
     */
    public Date getOptTime() {
        return OptTime;
    }

    /**
     * 获得操作主机Ip地址
     *
     * @return ProcessStartDTO.ipAddr
     */
    public String getIpAddr() {
        return ipAddr;
    }

    /**
     * 设置流程id
     *
     * @param id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 设置流程定义key
     *
     * @param processDefKey
     */
    public void setProcessDefKey(String processDefKey) {
        this.processDefKey = processDefKey;
    }

    /**
     * 设置用户id
     *
     * @param username
     */
    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * 设置角色编码
     *
     * @param roleCodes
     */
    public void setRoleCodes(Collection<String> roleCodes) {
        this.roleCodes = roleCodes;
    }

    /**
     * 设置行政区域编码
     *
     * @param regionCode
     */
    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    /**
     * 设置流程实例名称
     *
     * @param processInstanceName
     */
    public void setProcessInstanceName(String processInstanceName) {
        this.processInstanceName = processInstanceName;
    }

    /**
     * 设置优先级
     *
     * @param priority
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * 设置工作日id
     *
     * @param workDayId
     */
    public void setWorkDayId(String workDayId) {
        this.workDayId = workDayId;
    }

    /**
     * 设置流程实例类别
     *
     * @param category
     */
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * 设置可见部门
     *
     * @param department
     */
    public void setDepartment(String department) {
        this.department = department;
    }

    /**
     * 设置总期限(分钟值)
     *
     * @param procDueLimtMin
     */
    public void setProcDueLimtMin(Integer procDueLimtMin) {
        this.procDueLimtMin = procDueLimtMin;
    }

    /**
     * 设置是否设置优先级
     *
     * @param isPriority
     */
    public void setIsPriority(Integer isPriority) {
        this.isPriority = isPriority;
    }

    /**
     * 设置描述
     *
     * @param desc
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * 设置角色验证部门
     *
     * @param verifyRoleDepartment
     */
    public void setVerifyRoleDepartment(Integer verifyRoleDepartment) {
        this.verifyRoleDepartment = verifyRoleDepartment;
    }

    /**
     * 设置任务分派方式
     *
     * @param mode
     */
    public void setMode(Integer mode) {
        this.mode = mode;
    }

    /**
     * 设置操作时间
     *
     * @param OptTime
     */
    public void setOptTime(Date OptTime) {
        // The parameter OptTime shadows the field of the same name, so the this. prefix is what
        // makes the assignment reach the field; without it the parameter would be assigned to
        // itself and the field would stay unchanged.
        this.OptTime = OptTime;
    }

    /**
     * 设置操作主机Ip地址
     *
     * @param ipAddr
     */
    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
    }
}
