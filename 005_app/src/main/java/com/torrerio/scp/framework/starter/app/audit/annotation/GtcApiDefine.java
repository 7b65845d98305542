/*
 * Marks a method at runtime with three string attributes, system name, function name and function
 * type, each empty by default.
 */
package com.torrerio.scp.framework.starter.app.audit.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface GtcApiDefine {

    String sysName() default "";

    String funcName() default "";

    String funcType() default "";
}
