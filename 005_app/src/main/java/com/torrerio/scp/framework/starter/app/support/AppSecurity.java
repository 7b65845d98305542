/*
 * Holds three groups of security settings as mutable collections that applications extend by
 * adding entries through the getters. Each group object is created once and never replaced, so
 * every holder of this AppSecurity sees the same collections.
 */
package com.torrerio.scp.framework.starter.app.support;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * 应用安全设置：xss、接口、监控三部分，应用可定义自己的appSecurity bean或在现有集合中追加
 */
public class AppSecurity {

    private final XssSecurity xssSecurity = new XssSecurity();

    private final ApiSecurity apiSecurity = new ApiSecurity();

    private final MonitorSecurity monitorSecurity = new MonitorSecurity();

    public XssSecurity xssSecurity() {
        return xssSecurity;
    }

    public ApiSecurity apiSecurity() {
        return apiSecurity;
    }

    public MonitorSecurity monitorSecurity() {
        return monitorSecurity;
    }

    /**
     * xss、sql注入校验设置
     */
    public static class XssSecurity {
        /**
         * 校验的地址
         */
        private final Set<String> interceptors = new LinkedHashSet<>();
        /**
         * 不校验的地址(ant)
         */
        private final Set<String> ignores = new LinkedHashSet<>();
        /**
         * 不参与校验的关键字(小写)
         */
        private final Set<String> ignoreValues = new LinkedHashSet<>();
        /**
         * 不校验的参数名
         */
        private final Set<String> ignoreParams = new LinkedHashSet<>();
        /**
         * 是否校验POST、PUT请求的body
         */
        private boolean interceptorBody = false;

        /**
         * Returns this for chaining. Adding a path that is already present has no effect, and the
         * set keeps first-insertion order.
         */
        public XssSecurity addInterceptor(String path) {
            interceptors.add(path);
            return this;
        }

        /**
         * A live set; callers add ignore patterns to it directly.
         */
        public Set<String> getIgnores() {
            return ignores;
        }

        public Set<String> getIgnoreValues() {
            return ignoreValues;
        }

        public Set<String> getIgnoreParams() {
            return ignoreParams;
        }

        public boolean isInterceptorBody() {
            return interceptorBody;
        }

        /**
         * Returns this, so it can be chained with addInterceptor.
         */
        public XssSecurity setInterceptorBody(boolean interceptorBody) {
            this.interceptorBody = interceptorBody;
            return this;
        }
    }

    /**
     * 接口认证设置
     */
    public static class ApiSecurity {
        /**
         * 无需认证的地址(ant)
         */
        private final Set<String> ignores = new LinkedHashSet<>();

        /**
         * A live set that applications extend in place.
         */
        public Set<String> getIgnores() {
            return ignores;
        }
    }

    /**
     * 监控设置
     */
    public static class MonitorSecurity {
        /**
         * 不监控的地址(ant)
         */
        private final Set<String> ignores = new LinkedHashSet<>();
        /**
         * 需加密记录的参数，key为参数名
         */
        private final Map<String, ScpFieldSecurityI> sensitiveFields = new HashMap<>();

        public Set<String> getIgnores() {
            return ignores;
        }

        /**
         * A HashMap, so iteration order is not defined; putting an existing parameter name
         * replaces the earlier entry.
         */
        public Map<String, ScpFieldSecurityI> getSensitiveFields() {
            return sensitiveFields;
        }
    }
}
