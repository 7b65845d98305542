package com.torrerio.scp.framework.starter.app.audit.annotation;

import com.torrerio.scp.framework.starter.app.audit.support.AuditPeriodEnum;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method whose call is logged by CollectLogAspect whether it returns or throws. The fields
 * fill the sysName, funcName, funcType and event tags, and period sets how long the record is
 * kept.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface CollectLog {
    /**
     * 业务所属系统名称
     *
     * @return 所属系统名称
     */
    String sysName() default "";

    /**
     * 函数名称
     *
     * @return 函数名称
     */
    String funcName() default "";

    /**
     * 函数类型
     *
     * @return 函数类型
     */
    String funcType() default "";

    /**
     * 审计标签
     *
     * @return 审计标签
     */
    String event() default "";

    /**
     * 记录请求参数
     *
     * @return true/false
     */
    boolean request() default true;

    /**
     * 记录响应值
     *
     * @return true/false
     */
    boolean response() default false;

    /**
     * 是否记录异常信息
     *
     * @return true/false
     */
    boolean error() default true;

    /**
     * 日志保留时间
     *
     * @return AuditPeriodEnum value
     */
    AuditPeriodEnum period() default AuditPeriodEnum.LONGTIME;

}
