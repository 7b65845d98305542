/*
 * Holds on/off switches that Spring Boot binds from properties under message.workflow, one for
 * each kind of workflow notification, such as withdrawal, completion, suspension, lock, forward,
 * return, claim, delegation, supervision, process end and timeout. A switch keeps its field
 * default until configuration sets it. Every flag starts true except sync, which starts false.
 * Binding writes through the setters, and other code reads the values through the is-getters.
 */
package com.torrerio.scp.cbb.bpm.common.property;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * 通知消息通用Properties
 */
@ConfigurationProperties(prefix = "message.workflow")
public class MessageProperties {
    /**
     * 流程撤销消息
     */
    private boolean delete = true;
    /**
     * 流程办结消息
     */
    private boolean close = true;
    /**
     * 流程废弃消息
     */
    private boolean abandoned = true;
    /**
     * 挂起消息
     */
    private boolean hang = true;
    /**
     * 激活消息
     */
    private boolean activation = true;
    /**
     * 任务处于锁定状态
     */
    private boolean lock = true;
    /**
     * 任务处于解锁状态
     */
    private boolean unlock = true;
    /**
     * 同步消息
     */
    private boolean sync = false;
    /**
     * 转办消息
     */
    private boolean forward = true;
    /**
     * 退回消息
     */
    private boolean back = true;
    /**
     *申请领办
     */
    private boolean claim = true;
    /**
     * 任务委托代理开启的消息
     */
    private boolean delegation = true;
    /**
     * 督导任务
     */
    private boolean taskSupervise = true;

    /**
     * Defaults to true. Under Spring Boot relaxed binding it is set by
     * message.workflow.process-end or message.workflow.processEnd.
     */
    private boolean processEnd = true;

    /**
     * Defaults to true. It binds from message.workflow.time-out or timeOut, because relaxed
     * binding splits the camel-case name at the capital O.
     */
    private boolean timeOut = true;



    /**
     * Bound from message.workflow.task-supervise and true unless configured otherwise, like most
     * switches here.
     */
    public boolean isTaskSupervise() {
        return taskSupervise;
    }

    public void setTaskSupervise(boolean taskSupervise) {
        this.taskSupervise = taskSupervise;
    }

    /**
     * Sync is the only switch that starts false, so this returns false unless
     * message.workflow.sync=true is configured.
     */
    public boolean isSync() {
        return sync;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    public boolean isClaim() {
        return claim;
    }

    public void setClaim(boolean claim) {
        this.claim = claim;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public boolean isClose() {
        return close;
    }

    public void setClose(boolean close) {
        this.close = close;
    }

    public boolean isAbandoned() {
        return abandoned;
    }

    public void setAbandoned(boolean abandoned) {
        this.abandoned = abandoned;
    }

    public boolean isHang() {
        return hang;
    }

    public void setHang(boolean hang) {
        this.hang = hang;
    }

    public boolean isActivation() {
        return activation;
    }

    public void setActivation(boolean activation) {
        this.activation = activation;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public boolean isUnlock() {
        return unlock;
    }

    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }

    public boolean isForward() {
        return forward;
    }

    public void setForward(boolean forward) {
        this.forward = forward;
    }

    public boolean isBack() {
        return back;
    }

    public void setBack(boolean back) {
        this.back = back;
    }

    public boolean isDelegation() {
        return delegation;
    }

    public void setDelegation(boolean delegation) {
        this.delegation = delegation;
    }

    public boolean isProcessEnd() {
        return processEnd;
    }

    public void setProcessEnd(boolean processEnd) {
        this.processEnd = processEnd;
    }

    public boolean isTimeOut() {
        return timeOut;
    }

    public void setTimeOut(boolean timeOut) {
        this.timeOut = timeOut;
    }
}
