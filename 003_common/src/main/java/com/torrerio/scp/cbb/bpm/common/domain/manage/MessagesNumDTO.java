/*
 * Carries counts of to-do notices by level, the claim task count and a total. All are Integer
 * fields that stay null until set.
 */
package com.torrerio.scp.cbb.bpm.common.domain.manage;

import java.io.Serializable;

/**
 *待办事宜-超级消息，普通消息，全部的总数
 */
public class MessagesNumDTO implements Serializable{

    /**
     * Fixed stream id, so serialized instances keep matching this class while its fields stay
     * compatible.
     */
    private static final long serialVersionUID = -53928404951994001L;
    /**
     * 超级消息数目
     */
    private Integer noticeSuperNum;
    /**
     * 普通消息数目
     */
    private Integer noticeUrgentNum;
    /**
     * 一般消息数目
     */
    private Integer noticeCommonNum;
    /**
     * 自由节点签收数
     */
    private Integer claimTaskNum;
    /**
     * 消息总数目
     */
    private Integer noticeTotal;


    public Integer getNoticeSuperNum() {
        return noticeSuperNum;
    }
    public void setNoticeSuperNum(Integer noticeSuperNum) {
        this.noticeSuperNum = noticeSuperNum;
    }
    public Integer getNoticeUrgentNum() {
        return noticeUrgentNum;
    }
    public void setNoticeUrgentNum(Integer noticeUrgentNum) {
        this.noticeUrgentNum = noticeUrgentNum;
    }
    public Integer getNoticeCommonNum() {
        return noticeCommonNum;
    }
    public void setNoticeCommonNum(Integer noticeCommonNum) {
        this.noticeCommonNum = noticeCommonNum;
    }
    public Integer getClaimTaskNum() {
        return claimTaskNum;
    }
    public void setClaimTaskNum(Integer claimTaskNum) {
        this.claimTaskNum = claimTaskNum;
    }
    /**
     * noticeTotal is stored, not computed. Setting the three notice counts does not change it, so
     * a caller must set it separately, and nothing here adds the parts or treats a null part as
     * zero.
     */
    public Integer getNoticeTotal() {
        return noticeTotal;
    }
    public void setNoticeTotal(Integer noticeTotal) {
        this.noticeTotal = noticeTotal;
    }
}
