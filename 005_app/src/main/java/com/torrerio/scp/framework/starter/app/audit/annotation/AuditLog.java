package com.torrerio.scp.framework.starter.app.audit.annotation;

import com.torrerio.scp.framework.starter.app.audit.support.AuditPeriodEnum;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 这个注解是用来记录审计日志的。
 * 被这个注解修饰的方法正常返回后，方法的参数（以及可选的返回值）会被作为记录的data内容记录
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface AuditLog {
    /**
     * 审计对应的event标签内容
     *
     * @return logEvent标签，如USERLOGOUT
     */
    String event() default "";

    /**
     * 记录传入参数对应的的key名称，表明参数的含义(参数的顺序，也就是名称数组的下标，必须和参数的下标一致)
     *
     * @return 日志记录中arg的key名称
     */
    String[] names() default {};


    /**
     * 是否记录请求参数信息
     *
     * @return true/false
     */
    boolean request() default true;

    /**
     * 是否记录返回值信息
     *
     * @return true/false
     */
    boolean response() default false;

    /**
     * 用来标识方法是否需要开启一个新的业务span
     *
     * @return true/false
     */
    boolean newSpan() default false;

    /**
     * 日志保留周期设置
     *
     * @return 日志保留周期
     */
    AuditPeriodEnum period() default AuditPeriodEnum.LONGTIME;


}
