/*
 * Holds four boolean status flags, each with a plain getter and setter and no logic between them.
 */
package com.torrerio.scp.cbb.bpm.common.domain.manage;

public class TransmitStatusDTO {

    // 是否免传阅
    private boolean isTransmit = true;

    // 是否免结束
    private boolean isEnd = false;

    // 是否免终止
    private boolean isForceEnd = false;

    private boolean isFirstNode = false;

    /**
     * A fresh instance returns true here until setTransmit(false) is called, because the field is
     * initialised to true while the other three flags start false.
     */
    public boolean isTransmit() {
        return isTransmit;
    }

    public void setTransmit(boolean transmit) {
        isTransmit = transmit;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public boolean isForceEnd() {
        return isForceEnd;
    }

    public void setForceEnd(boolean forceEnd) {
        isForceEnd = forceEnd;
    }

    public boolean isFirstNode() {
        return isFirstNode;
    }

    public void setFirstNode(boolean firstNode) {
        isFirstNode = firstNode;
    }
}
