/*
 * Comparison operators that a query condition can use, each known by the short code value()
 * returns, such as eq, like, in, gt or is_null. The or_ codes are OR-joined forms of eq, like and
 * in.
 */
package com.torrerio.scp.cbb.bpm.common.enums.manage;

public enum QueryJudge {

    EQUALS("eq", "相等查询"),

    NOT_EQUALS("notEq","不相等查询"),

    LIKE("like","相似查询"),

    IN("in", "范围查询"),

    /**
     * The codes gt, egt, lt and elt carry no date marker, even though the constant names do.
     */
    DATE_GT("gt","大于查询"),

    DATE_EGT("egt", "大于等于"),

    DATE_LT("lt", "小于"),

    DATE_ELT("elt","小于等于"),

    ORDER("order", "排序"),

    NOT_IN("not_in", "排除范围内"),

    OR_EQUALS("or_eq", "或条件的相等查询"),

    OR_LIKE("or_like", "或条件的相似查询"),

    OR_IN("or_in", "或条件的范围查询"),

    COLLECTION_OR("collection_or", "集合or"),

    SPECIAL("special","特殊处理"),
	IS_NULL("is_null","是null值");


    private final String value;
    private final String remark;


    private QueryJudge(
            String value,
            String remark) {
        this.value = value;
        this.remark = remark;
    }

    public String value() {
        return value;
    }

}
