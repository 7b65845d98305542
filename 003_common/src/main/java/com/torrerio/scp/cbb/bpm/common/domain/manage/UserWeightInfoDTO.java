/*
 * Describes one user's weight entry tied to a process definition id and activity id. It holds
 * identity strings, an enable String, sort and weight as nullable Integers, and a primitive
 * dispatch count. Setters store their argument and return this so calls chain, and toString lists
 * every field.
 */
package com.torrerio.scp.cbb.bpm.common.domain.manage;

/**
 * 用户权重信息
 */
public class UserWeightInfoDTO {

    private String userId;
    private String username;
    private String alias;
    private String enable;
    private Integer sort;
    private Integer weight;
    private String processDefId;
    private String activityId;
    /**
     * This is a primitive int, so it starts at 0 rather than null, unlike sort and weight.
     */
    private int dispatchNum;

    public String getProcessDefId() {
        return processDefId;
    }

    public UserWeightInfoDTO setProcessDefId(String processDefId) {
        this.processDefId = processDefId;
        return this;
    }

    public String getActivityId() {
        return activityId;
    }

    public UserWeightInfoDTO setActivityId(String activityId) {
        this.activityId = activityId;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public UserWeightInfoDTO setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUsername() {
        return username;
    }

    public UserWeightInfoDTO setUsername(String username) {
        this.username = username;
        return this;
    }

    public String getAlias() {
        return alias;
    }

    public UserWeightInfoDTO setAlias(String alias) {
        this.alias = alias;
        return this;
    }

    public Integer getSort() {
        return sort;
    }

    public UserWeightInfoDTO setSort(Integer sort) {
        this.sort = sort;
        return this;
    }

    public Integer getWeight() {
        return weight;
    }

    public UserWeightInfoDTO setWeight(Integer weight) {
        this.weight = weight;
        return this;
    }

    public String getEnable() {
        return enable;
    }

    public UserWeightInfoDTO setEnable(String enable) {
        this.enable = enable;
        return this;
    }

    public int getDispatchNum() {
        return dispatchNum;
    }

    /**
     * The parameter is an Integer but the field is an int, so Java unboxes it. setDispatchNum(5)
     * stores 5, while passing null throws NullPointerException.
     */
    public UserWeightInfoDTO setDispatchNum(Integer dispatchNum) {
        this.dispatchNum = dispatchNum;
        return this;
    }

    @Override
    public String toString() {
        // The label reads UserWeightInfoDto rather than the class name. For userId u1, weight 2
        // and nothing else set, it prints UserWeightInfoDto{userId='u1', username='null', ...},
        // with unset strings shown as null inside quotes, sort=null and dispatchNum=0.
        return "UserWeightInfoDto{" +
                "userId='" + userId + '\'' +
                ", username='" + username + '\'' +
                ", alias='" + alias + '\'' +
                ", enable='" + enable + '\'' +
                ", sort=" + sort +
                ", weight=" + weight +
                ", processDefId='" + processDefId + '\'' +
                ", activityId='" + activityId + '\'' +
                ", dispatchNum=" + dispatchNum +
                '}';
    }
}
