/*
 * Extends the process instance record HiProcInst with two display strings, the process definition
 * name and the process type name, held as plain mutable fields and set through ordinary setters.
 */
package com.torrerio.scp.cbb.bpm.common.domain.statistics;

import com.torrerio.scp.cbb.bpm.common.domain.manage.HiProcInst;

public class MyProcData extends HiProcInst {

    private String procDefName;

    private String procTypeName;

    public String getProcDefName() {
        return procDefName;
    }

    public void setProcDefName(String procDefName) {
        this.procDefName = procDefName;
    }

    public String getProcTypeName() {
        return procTypeName;
    }

    public void setProcTypeName(String procTypeName) {
        this.procTypeName = procTypeName;
    }
}
