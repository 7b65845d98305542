/*
 * Lists the ways a process model list can be sorted, each with a numeric code from 1 to 3 and a
 * display label.
 */
package com.torrerio.scp.cbb.bpm.common.enums.define;

/**
 * 流程模型排序条件
 */
public enum  ModelSortCondition {
    LastUpdateTime(1,"最后修改时间"),
    ModeLName(2,"名称"),
    ModelSort(3,"排序");
    private Integer value;
    private String SortCondition;

    ModelSortCondition(int value, String sortCondition) {
        this.value = value;
        SortCondition = sortCondition;
    }


    public int getValue() {
        return value;
    }

    /**
     * Changes the shared enum constant itself, so every later use of that constant in the JVM sees
     * the new value.
     */
    public void setValue(Integer value) {
        this.value = value;
    }

    public String getSortCondition() {
        return SortCondition;
    }

    public void setSortCondition(String sortCondition) {
        SortCondition = sortCondition;
    }
}
