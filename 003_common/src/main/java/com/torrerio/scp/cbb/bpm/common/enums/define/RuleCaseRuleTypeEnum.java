/*
 * Distinguishes the two ways a rule can be designed: as a business rule (type 0) or as a group
 * rule (type 1). getByType maps a stored integer back to its constant.
 */
package com.torrerio.scp.cbb.bpm.common.enums.define;

/**
 * 规则的设计规则类型，比如规则有设计成：业务规则，组合规则，
 */
public enum  RuleCaseRuleTypeEnum {
    BUSSINESS_RULE(0,"业务规则"),
    GROUP_RULE(1,"组合规则");
    private int type;
    private String name;
    /**
     * Does a linear scan over values(), so any type other than 0 or 1 gives null and callers must
     * check for it.
     */
    public static RuleCaseRuleTypeEnum getByType(int type){
        for (RuleCaseRuleTypeEnum enumTemp : RuleCaseRuleTypeEnum.values()) {
            if(enumTemp.type==type){
                return enumTemp;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "RuleCaseRuleTypeEnum."+this.name()+"(type="+this.getType()+", name="+this.getName()+")";
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
    private RuleCaseRuleTypeEnum(int type, String name){
        this.type=type;
        this.name=name;
    }
}
