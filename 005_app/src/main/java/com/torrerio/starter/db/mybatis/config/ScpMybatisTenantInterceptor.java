/*
 * Fills in the tenant on rows inserted through MyBatis. The plugin wraps Executor.update, which
 * carries inserts, updates and deletes. Only inserts with a single entity parameter are touched,
 * and the value comes from the injected strategy. The statement always proceeds, whether or not it
 * was changed.
 */
package com.torrerio.starter.db.mybatis.config;

import java.util.Collection;
import java.util.Map;

import org.apache.ibatis.executor.Executor;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.SqlCommandType;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Signature;
import org.apache.ibatis.reflection.MetaObject;

/**
 * 租户拦截器：新增实体时，实体的tenantId为空则填入当前租户
 */
@Intercepts({@Signature(type = Executor.class, method = "update", args = {MappedStatement.class, Object.class})})
public class ScpMybatisTenantInterceptor implements Interceptor {

    public static final String TENANT_FIELD = "tenantId";

    private final TenantEntityStrategy tenantEntityStrategy;

    public ScpMybatisTenantInterceptor(TenantEntityStrategy tenantEntityStrategy) {
        this.tenantEntityStrategy = tenantEntityStrategy;
    }

    @Override
    public Object intercept(Invocation invocation) throws Throwable {
        MappedStatement ms = (MappedStatement) invocation.getArgs()[0];
        Object parameter = invocation.getArgs()[1];
        // Map and Collection parameters are skipped, so multi-argument or batch inserts keep
        // whatever tenantId they hold.
        if (SqlCommandType.INSERT == ms.getSqlCommandType() && parameter != null
                && !(parameter instanceof Map) && !(parameter instanceof Collection)) {
            MetaObject metaObject = ms.getConfiguration().newMetaObject(parameter);
            if (metaObject.hasSetter(TENANT_FIELD) && metaObject.hasGetter(TENANT_FIELD)
                    && String.class.equals(metaObject.getSetterType(TENANT_FIELD))
                    && metaObject.getValue(TENANT_FIELD) == null) {
                metaObject.setValue(TENANT_FIELD, tenantEntityStrategy.selfTenantContext());
            }
        }
        return invocation.proceed();
    }
}
