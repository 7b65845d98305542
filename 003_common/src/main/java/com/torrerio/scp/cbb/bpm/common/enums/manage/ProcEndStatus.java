/*
 * Gives the completion status of a process, 0 for the default and 1 for a forced completion, each
 * with a label.
 */
package com.torrerio.scp.cbb.bpm.common.enums.manage;

/**
 * @ClassName ProcEndStatus
 * @Description  流程的办结状态值
 **/
public enum ProcEndStatus {
//默认值
    DEFAULT(0,"默认值"),
    //强制办结流程
    COMPULSORY_END(1,"强制办结");

    private Integer value;
    private String remark;

    public Integer getValue() {
        return value;
    }

    public String getRemark() {
        return remark;
    }

    ProcEndStatus(Integer value,String remark){
        this.value=value;
        this.remark=remark;
    }

    @Override
    public String toString() {
        // Renders value unquoted and remark in single quotes, for example ProcEndStatus{value=0,
        // remark='默认值'}. This replaces the plain constant name that Enum.toString would give.
        StringBuilder  builder=new StringBuilder ("ProcEndStatus{value=");
        builder.append(value)
                .append(", remark='")
                .append(remark)
                .append('\'')
                .append('}');
        return builder.toString();
    }
}
