/*
 * Names four fixed project fields. Each pairs a camelCase alias with an upper-case, column-style
 * value, for example procInsId and PROC_INS_ID. alias() and value() expose the pair, and the
 * remark has no accessor.
 */
package com.torrerio.scp.cbb.bpm.common.enums.manage;

public enum ProjectFixedFIeld {

    ID("id", "ID", "唯一ID"),

    PROC_INS_ID("procInsId", "PROC_INS_ID", "流程实例ID"),

    PROJECT_ID("projectId", "PROJECT_ID", "项目ID"),

    PROJECT_NAME("projectName", "PROJECT_NAME", "项目名称");;

    private final String alias;
    private final String value;
    private final String remark;




    public String alias() {
        return alias;
    }

    public String value() {
        return value;
    }

    private ProjectFixedFIeld(
            String alias,
            String value,
            String remark) {
        this.alias = alias;
        this.value = value;
        this.remark = remark;
    }

}
