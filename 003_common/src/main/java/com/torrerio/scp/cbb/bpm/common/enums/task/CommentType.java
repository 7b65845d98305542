/*
 * Names the kinds of opinion recorded against task actions, each mapped to the string stored for
 * it, with a reverse lookup from that string.
 */
package com.torrerio.scp.cbb.bpm.common.enums.task;

/**
 * 描述: 任务意见类型
 */
public enum CommentType {

    FORWARD_BEFORE_OPINION("forward_before_opinion"),
    FORWARD_OPINION("forward_opinion"),
    BACK_OPINION("back_opinion"),
    NEXT_BACK_OPINION("next_back_opinion"),
    SUSPEND_OPINION("suspend_opinion"),
    ACTIVITY_OPINION("activity_opinion"),
    TASK_URGENT_OPINION("task_urgent_opinion"),
    CLAIM_OPINION("claim_opinion"),
    UNCLAIM_OPINION("unclaim_opinion"),
    PROC_URGENT_OPINION("proc_urgent_opinion"),
    DELIVERY_OPINION("delivery_opinion"),
    JUMP_OPINION("jump_opinion"),
    JUMP_BACK_OPINION("jump_back_opinion"),
    DELEGATION_OPINION("delegation_opinion"),
    JUMP_BEFORE_OPINION("jump_before_opinion"),
    DELETE_REASON("delete_reason"),
    NEXT_JUMP_BACK_OPINION("next_jump_back_opinion"),
    PROCESS_END_OPINION("process_end_opinion"),
    FIRST_NODE_NEW_TASK_OPTION("first_node_new_task_option"),
    /**
     * The last two strings are camelCase while the rest are snake_case; matching is exact and
     * case-sensitive, so each must be passed in its own form.
     */
    PARALLEL_COMPLETE_SYNC_BACK_OPINION("parallelCompleteSyncBackOpinion"),
    FORWARD_PARALLEL_COMPLETE_SYNC_BACK_OPINION("forwardParallelCompleteSyncBackOpinion");



    private final String value;

    private CommentType(String v) {
        value = v;
    }




    public String value() {
        return value;
    }

    /**
     * Linear search over values() that returns the constant whose string equals type, or null when
     * type is null or matches none; for example, "back_opinion" gives BACK_OPINION but
     * "BACK_OPINION" gives null.
     */
    public static CommentType enumValue(String type) {
        for (CommentType t : values()){
            if (t.value.equals(type)){
                return t;
            }
        }
        return null;
    }
}
