/*
 * Keeps one ExecuteHandleResult per thread in a static TransmittableThreadLocal, which also passes
 * the value to threads created afterward, so callers should set it, read it, then clear it.
 */
package com.torrerio.scp.cbb.bpm.common.rule.handler;

import com.alibaba.ttl.TransmittableThreadLocal;

/**
 * 场景规则bean关联结果当前线程上下文
 * <p>
 * RuleBpmnExeResultThreadContext
 *
 */
public class RuleBpmnExeResultThreadContext {
    private static final TransmittableThreadLocal<ExecuteHandleResult> EXECUTEHANDLERESULT_THREAD_LOCAL = new TransmittableThreadLocal<>();

    public static void setThreadExecuteHandleResult(ExecuteHandleResult executeHandleResult) {
        EXECUTEHANDLERESULT_THREAD_LOCAL.set(executeHandleResult);
    }

    public static ExecuteHandleResult getThreadExecuteHandleResult() {
        return EXECUTEHANDLERESULT_THREAD_LOCAL.get();
    }

    /**
     * Call when done so a reused pool thread does not keep the old value; get then returns null.
     */
    public static void clearThreadExecuteHandleResul() {
        EXECUTEHANDLERESULT_THREAD_LOCAL.remove();
    }
}
