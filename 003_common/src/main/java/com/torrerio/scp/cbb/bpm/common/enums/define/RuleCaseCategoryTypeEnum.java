/*
 * Enumerates the five categories of rule in the rule case library. Each has an integer type from 0
 * to 4, a display name and a default code, and getByType turns a stored integer back into its
 * constant.
 */
package com.torrerio.scp.cbb.bpm.common.enums.define;

/**
 * 规则案例库 的规则条目类型，比如规则是有：流程节点规则，表单验证规则，流程连线规则，流程全局规则，业务验证规则。。。。等等
 */
public enum  RuleCaseCategoryTypeEnum {
    /***流程节点规则 */
    BPMN_NODE_RULE(0,"流程节点规则","1100"),
    /***表单验证规则 */
    FORM_VALID_RULE(1,"表单验证规则","1101"),
    /***流程连线规则*/
    BPMN_LINE_RULE(2,"流程连线规则","1102"),
    /**流程全局规则 */
    BPMN_GLOBAL_RULE(3,"流程全局规则","1103"),
    /**业务验证规则 */
    BUSINESS_VALID_RULE(4,"业务验证规则","1104");
    private int type;
    private String name;

    //规则类型对应的默认编码
    private String defaultCode;

    /**
     * Scans values() in declaration order and returns the first constant whose type matches, or
     * null when none does. For example, getByType(2) returns BPMN_LINE_RULE, while getByType(7)
     * returns null.
     */
    public static RuleCaseCategoryTypeEnum getByType(int type){
        for (RuleCaseCategoryTypeEnum enumTemp : RuleCaseCategoryTypeEnum.values()) {
            if(enumTemp.type==type){
                return enumTemp;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "RuleCaseCategoryTypeEnum."+this.name()+"(type="+this.getType()+", name="+this.getName()+", defaultCode="+this.getDefaultCode()+")";
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getDefaultCode() {
        return defaultCode;
    }

    private RuleCaseCategoryTypeEnum(int type, String name,String defaultCode){
        this.type=type;
        this.name=name;
        this.defaultCode=defaultCode;
    }
}
